/*
 * Plays a short flying-icon animation between two seats whenever a publish result event arrives.
 * The constructor registers the instance on the event bus. onPublishEffectEvent hands the result
 * to handlePublishResult, which maps each player and their target player to chair ids.
 * animateBetweenChairs then fetches both chairs' screen coordinates, and playFlyAnimation adds an
 * icon to the view group and runs the set built by buildAnimatorSet. The icon removes itself when
 * the set ends, and release must be called to stop receiving events.
 */
package com.talrelin.miya.module.cp.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.skin.R;
import com.talrelin.miya.module.cp.event.PublishEvents;
import com.talrelin.miya.module.cp.service.CPService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import proto.cp.CpProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChairMoveEffect {
    /**
     * Taken from the view group once in the constructor; used to create the icon and to convert
     * its 20dp size to pixels.
     */
    private Context context;
    private ViewGroup viewGroup;

    public ChairMoveEffect(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        this.viewGroup = viewGroup;
        ViewGroup vg = this.viewGroup;
        this.context = vg != null ? vg.getContext() : null;
        // Registration happens here, so publish events reach this instance as soon as it is built
        // and keep reaching it until release is called.
        EventBus.register(this);
    }

    /**
     * Thin wrapper; launchPos is the moving player's chair and ownerPos is the target's chair.
     */
    private final void moveBetweenChairs(int launchPos, int ownerPos) {
        this.animateBetweenChairs(launchPos, ownerPos);
    }

    /**
     * The annotation requests main-thread delivery, which the view work further down relies on.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPublishEffectEvent(PublishEvents.PublishResultEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.handlePublishResult(event.getPublishResult());
    }

    /**
     * 处理播放动画
     */
    public final void handlePublishResult(CpProto.PublishResultRes res) {
        Intrinsics.checkNotNullParameter(res, "res");
        IGiftModuleService giftModuleService = ServiceLocator.get(IGiftModuleService.class);
        Intrinsics.checkNotNullExpressionValue(giftModuleService, "SC.get(IGiftModuleService::class.java)");
        // When the gift service reports chair gift animation as off, no player in the result is
        // animated.
        if (!giftModuleService.isChairGiftAnimation()) {
            return;
        }
        IRoomService roomService;
        // Each DateUser yields one flight, from the chair of playerId to the chair of
        // targetPlayerId, so a result with three players can start three overlapping animations.
        for (CpProto.DateUser player : res.players) {
            roomService = ServiceLocator.get(IRoomService.class);
            Intrinsics.checkNotNullExpressionValue(roomService, "SC.get(IRoomService::class.java)");
            IRoomSession roomSession = roomService.getRoomSession();
            Intrinsics.checkNotNullExpressionValue(roomSession, "SC.get(IRoomService::class.java).roomSession");
            int playerChairId = roomSession.getChairsInfo().findChairIdByPlayerId(player.playerId);
            roomService = ServiceLocator.get(IRoomService.class);
            Intrinsics.checkNotNullExpressionValue(roomService, "SC.get(IRoomService::class.java)");
            IRoomSession targetRoomSession = roomService.getRoomSession();
            Intrinsics.checkNotNullExpressionValue(targetRoomSession, "SC.get(IRoomService::class.java).roomSession");
            int targetChairId = targetRoomSession.getChairsInfo().findChairIdByPlayerId(player.targetPlayerId);
            // A negative id from either lookup skips only this player; players later in the
            // list are still animated.
            if (playerChairId < 0 || targetChairId < 0) {
                continue;
            }

            this.moveBetweenChairs(playerChairId, targetChairId);
        }
    }

    /**
     * 执行从移动动画
     */
    private final void animateBetweenChairs(int launchPos, int ownerPos) {
        // Coordinates come from the dating session's per-chair registry. If either chair has no
        // registered coordinate, the lookup gives null and the flight is skipped without any log.
        ChairCoordinateBean ownerCoor = ServiceLocator.getImpl(CPService.class)
                .getCpDatingSession().getChairCoordinates(ownerPos);
        ChairCoordinateBean launchCorr = ServiceLocator.getImpl(CPService.class)
                .getCpDatingSession().getChairCoordinates(launchPos);
        if (ownerCoor != null && launchCorr != null) {
            this.playFlyAnimation(launchCorr, ownerCoor);
        }

    }

    /**
     * 开始飞行动画
     */
    private final void playFlyAnimation(ChairCoordinateBean launchCoor, ChairCoordinateBean ownerCoor) {
        Context anchorCon = this.context;
        final ImageView icon = new ImageView(anchorCon);
        icon.setImageResource(R.drawable.cp_icon_move_selected);
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context iconContext = this.context;
        // A null context throws here, before the icon is added to the view group.
        if (iconContext == null) {
            Intrinsics.throwNpe();
        }

        int iconWidth = displayUtils.dp2px(iconContext, 20.0F);
        displayUtils = DisplayUtils.INSTANCE;
        iconContext = this.context;
        if (iconContext == null) {
            Intrinsics.throwNpe();
        }

        int iconHeight = displayUtils.dp2px(iconContext, 20.0F);
        final FrameLayout.LayoutParams lParam = new FrameLayout.LayoutParams(iconWidth, iconHeight);

        ViewGroup v;
        // The icon's laid-out position is the origin for the translation values below, so chair
        // coordinates act as offsets from where the view group places it.
        if ((v = this.viewGroup) != null) {
            v.addView((View) icon, lParam);
        }
        // 设置移动的起始点
        LogUtil.info("publishEffect", "launchCoor.x %f  ownerCoor.x %f  launchCoor.y %f ownerCoor.y %f",
                new Object[]{launchCoor.getX(), ownerCoor.getX(), launchCoor.getY(), ownerCoor.getY()});
        AnimatorSet animatorSet = this.buildAnimatorSet((View) icon, launchCoor.getX(), ownerCoor.getX(), launchCoor.getY(), ownerCoor.getY());
        if (animatorSet != null) {

         animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removal is posted to the icon's queue, so the view is detached after the end
                // callback returns rather than inside it. Any exception during removal is only
                // printed.
                icon.post((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            ViewGroup v;
                            if ((v = ChairMoveEffect.this.viewGroup) != null) {
                                v.removeView((View) icon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        });

        }

        // The set is started only after the listener is attached, so the removal callback is
        // already in place.
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Builds a 2.1 second timeline. From 0 to 500ms the icon scales from 0 to 1 with both
     * translations pinned to the start point, and from 500 to 1700ms it moves from start to end.
     * From 1700 to 1900ms it swells to 1.5x, and from 1900 to 2100ms it shrinks through 1.0 to
     * 0.8x.
     */
    private final AnimatorSet buildAnimatorSet(View icon, float startTransX, float endTransX, float startTransY, float endTransY) {
        ObjectAnimator a1x = ObjectAnimator.ofFloat(icon, "ScaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator a1y = ObjectAnimator.ofFloat(icon, "ScaleY", new float[]{0.0F, 1.0F});
        // Both keyframes equal the start value, so during the scale-in the icon sits at the launch
        // point instead of at its layout origin.
        ObjectAnimator a1tx = ObjectAnimator.ofFloat(icon, "translationX", new float[]{startTransX, startTransX});
        ObjectAnimator a1ty = ObjectAnimator.ofFloat(icon, "translationY", new float[]{startTransY, startTransY});
        Intrinsics.checkNotNullExpressionValue(a1x, "a1x");
        a1x.setDuration(500L);
        Intrinsics.checkNotNullExpressionValue(a1y, "a1y");
        a1y.setDuration(500L);
        Intrinsics.checkNotNullExpressionValue(a1tx, "a1tx");
        a1tx.setDuration(500L);
        Intrinsics.checkNotNullExpressionValue(a1ty, "a1ty");
        a1ty.setDuration(500L);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(icon, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationX", new float[]{startTransX, endTransX}), PropertyValuesHolder.ofFloat("translationY", new float[]{startTransY, endTransY})});
        Intrinsics.checkNotNullExpressionValue(animator2, "animator2");
        animator2.setDuration(1200L);
        ObjectAnimator a3y = ObjectAnimator.ofFloat(icon, "ScaleY", new float[]{1.0F, 1.5F});
        ObjectAnimator a3x = ObjectAnimator.ofFloat(icon, "ScaleX", new float[]{1.0F, 1.5F});
        Intrinsics.checkNotNullExpressionValue(a3x, "a3x");
        a3x.setDuration(200L);
        Intrinsics.checkNotNullExpressionValue(a3y, "a3y");
        a3y.setDuration(200L);
        ObjectAnimator a4y = ObjectAnimator.ofFloat(icon, "ScaleY", new float[]{1.5F, 1.0F, 0.8F});
        ObjectAnimator a4x = ObjectAnimator.ofFloat(icon, "ScaleX", new float[]{1.5F, 1.0F, 0.8F});
        Intrinsics.checkNotNullExpressionValue(a4x, "a4x");
        a4x.setDuration(200L);
        Intrinsics.checkNotNullExpressionValue(a4y, "a4y");
        a4y.setDuration(200L);
        AnimatorSet set = new AnimatorSet();
        set.play((Animator) a1x).with((Animator) a1y).with((Animator) a1tx).with((Animator) a1ty);
        // Chaining after a1y works because a1y has the same start and 500ms duration as the other
        // first-stage animators. For a launch at (100, 300) and an owner at (400, 300), the icon
        // slides 300px along x over 1200ms.
        set.play((Animator) animator2).after((Animator) a1y);
        set.play((Animator) a3x).with((Animator) a3y).after((Animator) animator2);
        // Anchored to a3y, which ends together with a3x, so the shrink starts at 1900ms; the icon
        // finishes at 0.8x and is then removed by the listener.
        set.play((Animator) a4x).with((Animator) a4y).after((Animator) a3y);
        return set;
    }

    /**
     * Must be called when the view group goes away; otherwise this instance keeps receiving
     * publish events and adding icons.
     */
    public final void release() {
        EventBus.unregister(this);
    }
}
