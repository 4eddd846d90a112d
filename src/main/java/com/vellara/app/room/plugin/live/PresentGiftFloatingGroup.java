/*
 * Floating room panel that promotes one gift: showGift fills in the background, text, gift icon,
 * name, price and a count of other seated users, or hides the panel when the notice does not
 * apply. Tapping the click area gathers the seated players other than the current user into the
 * presenter's selected list and asks the presenter to send the stored gift id. The panel can also
 * be dragged within screen margins. Drag deltas come from raw screen coordinates and are applied
 * as translation, clamped against the on-screen position recorded at the first size change.
 */
package com.vellara.app.room.plugin.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomOwnerInfo;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.util.DensityUtil;

import com.dalvenix.core.log.Logger;

import app.proto.ChairMessages;
import app.proto.GiftMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName PresentGiftFloatingGroup
 * @Des 显示使用礼物
 */
public final class PresentGiftFloatingGroup extends BaseMvpCustomView<PresentGiftView, PresentGiftFloatingPresenter> implements PresentGiftView {

    /**
     * True until the first onSizeChanged, which records the untranslated screen position once and
     * then flips it.
     */
    private boolean firstLayout = true;

    /**
     * Raw screen coordinates of the previous touch event; every event overwrites them, so the
     * first move after a press is measured from the press point.
     */
    private int lastX, lastY;
    private int screenWidth;
    private int screenHeight;
    private int groupHeight;
    /**
     * Screen x and y of the view before any translation, filled once in onSizeChanged; every drag
     * limit is measured from it.
     */
    private int[] location = new int[2];
    private int onlineCount;
    /**
     * Gift id from the last accepted notice; the click handler sends this id.
     */
    private int giftId;

    public final int getOnlineCount() {
        return onlineCount;
    }

    public final void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public final int getGiftId() {
        return giftId;
    }

    public final void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    @Override
    protected PresentGiftFloatingPresenter createPresenter() {
        return newPresenter();
    }

    protected PresentGiftFloatingPresenter newPresenter() {
        return new PresentGiftFloatingPresenter();
    }

    public PresentGiftFloatingGroup(Context context) {
        super(context);
    }

    public PresentGiftFloatingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresentGiftFloatingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Screen size is read once here and serves as the fixed right and bottom drag limits.
     */
    protected void findView() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
        screenHeight = DensityUtil.getScreenHeight(getContext());
    }

    @Override
    public void showGift(GiftMessages.PresentGiftNotice gift) {
        IGiftService giftService;
        if (gift == null ||
                !gift.show ||
                (giftService = SC.get(IGiftService.class)).getIdGiftBean(gift.giftId) == null ||
                gift.roomId != SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), PathData.getCdnImagePath(gift.background), com.vellara.skin.R.drawable.bg_present_gift_live, (ImageView) _$_findCachedViewById(R.id.iv_bg));
        TextView tvContent = (TextView) _$_findCachedViewById(R.id.tv_content);
        tvContent.setText(gift.content);
        this.giftId = gift.giftId;
        giftService = SC.get(IGiftService.class);
        // Looked up again by the stored id; icon, name and price are updated only when a bean is
        // found.
        GiftsBean giftBean = giftService.getIdGiftBean(this.giftId);
        if (giftBean != null) {
            ImageLoader.loadImage(getContext(), PathData.getCdnImagePath(giftBean.getGiftIcon()), (ImageView) _$_findCachedViewById(R.id.iv_gift));
            TextView tvGiftName = (TextView) _$_findCachedViewById(R.id.tv_gift_name);
            tvGiftName.setText(giftBean.getName());
            TextView tvGiftPrice = (TextView) _$_findCachedViewById(R.id.tv_gift_price);
            tvGiftPrice.setText(String.valueOf(giftBean.getPrice()));
        }
        updateOnlineCount();
    }

    @Override
    public void updateOnlineCount() {
        this.onlineCount = 0;
        IRoomService roomService = SC.get(IRoomService.class);
        IRoomSession roomSession = roomService.getRoomSession();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        List<ChairBean> chairs = chairsInfo.getChairBeans();
        Iterator iterator = chairs.iterator();
        while (iterator.hasNext()) {
            ChairBean it = (ChairBean) iterator.next();
            // count seated players other than the current user
            if ((it.getChair().player != null && it.getChair().player.id != 0L) && it.getChair().player.id != SC.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
                onlineCount++;
            }
        }
        TextView tvOnlineNum = (TextView) _$_findCachedViewById(R.id.tv_online_num);
        tvOnlineNum.setText("(" + onlineCount + ')');
    }

    @Override
    public void setShowStatus(int visible) {
        setVisibility(visible);
    }

    protected void setListener() {
        // Taps are handled by the layout_click child, while the group's own onTouchEvent is used
        // for dragging.
        _$_findCachedViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The selected list is rebuilt first, so it holds the players seated at the moment
                // of the tap when sendGift is called.
                fillPlayerList();
                getPresenter().sendGift(getGiftId());
            }
        });
    }

    /**
     * Clears the presenter's selected list and adds one PlayerBean per chair whose player id is
     * positive and differs from the current user's; with no such chair the list stays empty.
     */
    private final void fillPlayerList() {
        getPresenter().getSelectedPlayers().clear();
        IRoomService roomService = SC.get(IRoomService.class);
        IRoomSession roomSession = roomService.getRoomSession();
        ChairsInfo chairsInfo = roomSession.getChairsInfo();
        Iterator chairsInfoIterator = chairsInfo.getChairBeans().iterator();
        Object next;
        ChairBean chairBean;
        PlayerBean playerBean;
        while (chairsInfoIterator.hasNext()) {
            next = chairsInfoIterator.next();
            chairBean = (ChairBean) next;
            ChairMessages.ChairInfo chair = chairBean.getChair();
            ChairMessages.ChairNickInfo chairNickInfo = chair.player;
            // For each match, the room owner info is read again to flag whether that player owns
            // the room.
            if (chairNickInfo != null && chairNickInfo.id > 0L && chairNickInfo.id != SC.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
                int chairId = chair.id;
                IRoomService roomService2 = SC.get(IRoomService.class);
                IRoomSession roomSession2 = roomService2.getRoomSession();
                RoomOwnerInfo roomOwnerInfo = roomSession2.getRoomOwnerInfo();
                playerBean = this.buildPlayerBean(chairId, chairNickInfo, roomOwnerInfo);
                getPresenter().getSelectedPlayers().add(playerBean);
            }
        }
    }

    protected void setView() {
        // Starts hidden until showGift accepts a notice or setShowStatus is called.
        setVisibility(View.GONE);
    }

    public int getContentViewId() {
        return R.layout.group_present_gift_floating;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = this.getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once, so later size changes do not refresh location and the drag limits stay tied
        // to the first laid-out position.
        if (firstLayout) {
            this.getLocationOnScreen(location);
            this.groupHeight = this.getMeasuredHeight();
            this.firstLayout = !this.firstLayout;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                int translationX = (int) (ViewHelper.getTranslationX(this) + deltaX);
                int translationY = (int) (ViewHelper.getTranslationY(this) + deltaY);
                // keep the dragged view inside the screen bounds
                if (translationX < -location[0]) {
                    translationX = -location[0];
                }

                if (translationX > this.screenWidth - location[0] - this.getMeasuredWidth()) {
                    translationX = this.screenWidth - location[0] - this.getMeasuredWidth();
                }

                // The top edge may rise to 75dp below the screen top: on a 3x screen 75dp is
                // 225px, so with location[1]=1500 topZone is -1275 and the top stops at y=225.
                int topZone = DensityUtil.dp2px(getContext(), 75.0F) - location[1];
                if (translationY < topZone) {
                    translationY = topZone;
                }

                // The bottom edge stops 34dp above the screen bottom, since location[1] + lowZone
                // + height equals screenHeight minus 34dp.
                int lowZone = this.screenHeight - location[1] - DensityUtil.dp2px(getContext(), 34.0F) - this.getMeasuredHeight();
                if (translationY > lowZone) {
                    translationY = lowZone;
                }

                Logger.debug("x=" + currentX + ",y=" + currentY + ", deltaX = " + deltaX + ",deltaY = " + deltaY + ",translationX=" + translationX + ",translationY=" + translationY);
                ViewHelper.setTranslationX(this, (float) translationX);
                ViewHelper.setTranslationY(this, (float) translationY);
            // Down and up fall through and only record the position below; move records it after
            // applying the translation.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
        }

        this.lastX = currentX;
        this.lastY = currentY;
        return true;
    }

    /**
     * Copies the nick info into a new PlayerBean, together with the chair id and a room owner flag
     * from RoomOwnerInfo.
     */
    private final PlayerBean buildPlayerBean(int chairId, ChairMessages.ChairNickInfo it, RoomOwnerInfo roomOwnerInfo) {
        PlayerBean playerBean = new PlayerBean();
        playerBean.setChairId(chairId);
        playerBean.setId(it.id);
        playerBean.setName(it.name);
        playerBean.setCharmLevel(it.charmLevel);
        playerBean.setWealthLevel(it.wealthLevel);
        playerBean.setIcon(it.icon);
        playerBean.setRoomOwner(roomOwnerInfo.isRoomOwner(it.id));
        return playerBean;
    }

    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A found view is reused on later calls; a null result is stored too, but the next call reads
     * null and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
