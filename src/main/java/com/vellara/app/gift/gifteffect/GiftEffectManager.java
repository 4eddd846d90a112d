/*
 * Turns gift, broadcast, intimacy and notice events, received on the main thread through EventBus,
 * into on-screen effects over the container given to the constructor. Big and gem gift animations
 * are handed to a RoomGiftDistributor, and seat-to-seat float animations are built here by
 * playChairAnim, then resolveChairsAndPlay, then launchFloatAnims. Fly-screen banners go to the
 * gift service's track manager, gift 108 broadcasts pass through a one-at-a-time black gold queue,
 * and intimacy seat notices go to a lazily created NoticeQueue. currentBigGift, set and cleared by
 * big-gift events, gates the float animations through shouldShowGift. The constructor registers
 * for events, so release must be called to free the layers and unregister.
 */
package com.vellara.app.gift.gifteffect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.ITrackManager;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.common.data.notice.NoticeBean;
import com.vellara.app.common.data.notice.NoticeQueue;
import com.vellara.app.gift.R;
import com.vellara.app.gift.gifteffect.blackgold.BlackGoldAnimManager;
import com.vellara.app.gift.service.GiftModuleService;
import com.vellara.app.gift.service.event.BlackGoldAnimRunningEvent;
import com.vellara.app.gift.service.event.ChairAnimEndEvent;
import com.vellara.app.gift.service.event.GiftAnimFinishEvent;
import com.vellara.app.gift.service.event.GiftGemAnimFinishEvent;
import com.vellara.app.gift.service.event.OpenBoxGiftEvent;
import com.vellara.app.gift.util.CurrentUserIdHolder;
import com.vellara.app.gift.view.GiftAnimContainerView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.event.notice.TipShowFinishEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;
import proto.data.intimate.IntimateConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>礼物动画、飞屏、黑金动画等礼物特效管理器
 */
public class GiftEffectManager {

    /**
     * Created on the first black gold broadcast, reused for later ones and destroyed in release.
     */
    private BlackGoldAnimManager blackGoldAnim;
    /**
     * Big gift named by the last CurrentBigGift event, null once a GiftSendBigFinish arrives;
     * shouldShowGift reads it to drop other senders' float animations.
     */
    private GiftAnimBean currentBigGift;
    /**
     * Black gold broadcasts waiting for the running one, oldest first; release sets it to null.
     */
    private List<FlyScreenBean> flyScreenQueue = new ArrayList<>();
    /**
     * Set true by showBlackGoldAnim and overwritten by each BlackGoldAnimRunningEvent; while true,
     * enqueueBlackGold only queues.
     */
    private boolean blackGoldRunning = false;

    private ViewGroup container;
    private Context context;
    private RoomGiftDistributor giftEffectLayer;
    private IRoomSession roomSession;
    private IUserSession userSession;
    /**
     * Index of the last GiftAnimContainerView child found by launchFloatAnims; being a field, a
     * scan that finds none leaves the earlier value in place.
     */
    private int giftViewIndex;
    /**
     * Overlay shared with BlackGoldAnimManager; added to the container once and left hidden at
     * first.
     */
    private BigGiftBackgroundLayout shadowLayout;
    /**
     * Created on the first seat notice and advanced by tipShowFinish.
     */
    private NoticeQueue noticeManager;

    /**
     * The sessions fetched here are reused by dispatchAnim and playChairAnim, while several
     * handlers look the room session up again on each call.
     */
    public GiftEffectManager(ViewGroup container) {
        this.container = container;
        context = container.getContext();
        giftEffectLayer = new RoomGiftDistributor(container);
        roomSession = ServiceLocator.getService(IRoomService.class).getRoomSession();
        userSession = ServiceLocator.getService(IUserService.class).getUserSession();
        ServiceLocator.getService(IGiftService.class).getGiftDataManager().getStores();
        // 注册EventBus事件分发
        EventBus.register(this);
    }

    /**
     * 记录当前的大礼物
     *
     * @param animEvent 大礼物消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayBigGiftAnim(IGiftEvent.CurrentBigGift animEvent) {
        // Runs on the main thread, like giftSendBigFinish and the second showGlobalBroadcast,
        // which clear this same field.
        LogUtil.info("GiftEffectManager", "receive big gift");
        // Only the latest big gift is kept; a second one arriving before a finish event replaces
        // the first.
        currentBigGift = animEvent.getmGiftBean();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftSendBigFinish(IGiftEvent.GiftSendBigFinish animEvent) {
        // Clearing the field lets shouldShowGift pass every float animation again.
        currentBigGift = null;
    }

    /**
     * 显示礼物的座位动画、普通动画等特效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(IGiftEvent.GiftAnimEvent animEvent) {
        LogUtil.info("GiftEffectManager", "showGiftAnimation");
        // Null events, null lists and empty lists are ignored, so get(0) below always has an
        // element.
        if ((animEvent != null) && (animEvent.getAnimBeans() != null) && !animEvent.getAnimBeans().isEmpty()) {
            // The first bean decides the path for the whole batch: gem batches are dispatched one
            // by one so each sender gets its own timing, while other batches share one chair
            // animation.
            if (animEvent.getAnimBeans().get(0).isGemAnim()) {
                for (GiftAnimBean bean : animEvent.getAnimBeans()) {
                    dispatchAnim(bean);
                }
            } else {
                showGiftList(animEvent.getAnimBeans());
            }
        }
    }

    /**
     * Egg and PK-result broadcasts skip every room check and go straight to the fly-screen queue,
     * differing only in the constructor argument and the type they set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalEggBroadcast(IGiftEvent.GlobalEggBroadcastEvent animEvent) {
        FlyScreenBean flyScreenBean = new FlyScreenBean(animEvent.getmAnimBean());
        flyScreenBean.setType(3);
        showFlyScreen(flyScreenBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPkResultBroadcast(IGiftEvent.GlobalPkResultBroadcastEvent animEvent) {
        FlyScreenBean flyScreenBean = new FlyScreenBean(animEvent.getRoomPkFinishbean());
        flyScreenBean.setType(4);
        showFlyScreen(flyScreenBean);
    }

    /**
     * 显示全站礼物广播动画
     *
     * @param animEvent 广播礼物动画消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(IGiftEvent.GlobalBroadcastEvent animEvent) {
        LogUtil.info("GiftEffectManager", "showGlobalBroadcast event");
        if ((animEvent == null) || (animEvent.getAnimBean() == null))
            return;

        // The in-room animation and the banner below are independent: a broadcast from another
        // room still gets a banner unless its category or id stops it.
        GiftAnimBean giftAnimBean = animEvent.getAnimBean();
        final FlyScreenBean flyScreenBean = new FlyScreenBean(giftAnimBean);

        // 本房间的礼物播放动画
        if (giftAnimBean.getRoomId() == ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            // Gem gifts go through dispatchAnim for sender-dependent timing; others are added to
            // the effect layer and fly between seats at once.
            if (giftAnimBean.isGemAnim())
                dispatchAnim(giftAnimBean);
            else
                showSingleGift(giftAnimBean);
        }
        // Category 11 stops only the banner; the in-room animation above has already started.
        if (animEvent.getAnimBean().getGiftCategory() == 11) {
            // 该类别的礼物不显示飞屏
            return;
        }
        // Gift 108 banners are not sent to the track manager here but queued for the black gold
        // animation, which plays one at a time.
        if (giftAnimBean.getGiftId() == 108) {
            enqueueBlackGold(flyScreenBean);
        } else {
            if (giftAnimBean.isGemAnim()) {
                // The banner waits boxCountDown milliseconds, the same delay dispatchAnim gives
                // other senders' gem gifts; it also waits when the sender is the current user,
                // whose in-room gem animation starts at once.
                BaseApp.gMainHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFlyScreen(flyScreenBean);
                    }
                }, giftAnimBean.getBoxCountDown());
            } else {
                showFlyScreen(flyScreenBean);
            }

        }
    }

    /**
     * 显示赠送高级礼物跑道消息通知
     *
     * @param animEvent 赠送高级礼物消息内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoticeGiftTrack(IGiftEvent.NoticeGiftBroadcastEvent animEvent) {
        // 判断礼物是否可以跑道广播
        LogUtil.info("GiftEffectManager", "showNoticeGiftTrack event");

        // Continues only when the gift is from this room or flagged global; a gift from another
        // room that is not global returns here.
        if ((animEvent.getAnimBean().getRoomId() != ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) && !animEvent.isGlobalBroadcast()) {
            LogUtil.info("GiftEffectManager", "the gift isn't global");
            return;
        }
        GiftAnimBean giftAnimBean = animEvent.getAnimBean();
        GiftsBean giftBean = ServiceLocator.getService(IGiftService.class).getIdGiftBean(giftAnimBean.getGiftId());
        // The gift's notice config picks the banner: a missing gift or config, or noticeType 0,
        // shows nothing; 2 sets type 2; any other value leaves the type unset here.
        if ((giftBean != null) && (giftBean.getNoticeData() != null) && (giftBean.getNoticeData().noticeType != 0)) {
            FlyScreenBean flyScreenBean = new FlyScreenBean(animEvent.getAnimBean());
            if (giftBean.getNoticeData().noticeType == 2)
                flyScreenBean.setType(2);

            showFlyScreen(flyScreenBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationFinish(GiftGemAnimFinishEvent event) {
        LogUtil.info("GiftEffectManager", "giftGemAnimationFinish");
        // Chains gem playback: each finish event asks the effect layer to try the next gem.
        if (giftEffectLayer != null)
            giftEffectLayer.tryShowGem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftReloadFinishAction(IGiftEvent.GiftReloadFinishAction action) {
        if (giftEffectLayer != null)
            giftEffectLayer.removeHeadGift(action.getGiftId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBoxGiftAction(OpenBoxGiftEvent action) {
        LogUtil.debug("GiftEffectManager", "OpenBoxGiftAction");
        if (action == null) return;
        if (action.getAnimBean() != null) {
            final GiftAnimBean bean = action.getAnimBean();
            // Only box openings in the current room that were sent by the current user animate
            // here.
            if (bean.getRoomId() != ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId())
                return;
            if ((bean.getSenderId() == userSession.getMasterProfile().getId())) {
                LogUtil.info("GiftEffectManager", "OpenBoxGiftAction  addGiftToView ");
                // The gem flag is cleared on the event's own bean before addGem, so any later
                // reader of this bean sees false.
                bean.setIsGemAnim(false);
                showOwnGemAnim(bean);
            }
        }
    }

    /**
     * 显示鲜花的座位动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlowerAnimation(IGiftEvent.FlowerBroadcastEvent animEvent) {
        LogUtil.info("GiftEffectManager", "showFlowerAnimation");
        if ((animEvent != null) && (animEvent.getAnimBean() != null)) {
            GiftAnimBean giftAnimBean = animEvent.getAnimBean();
            // Wrapped in a one-element list because playChairAnim works on batches and takes
            // sender and price from the first bean.
            List<GiftAnimBean> bannerList = new ArrayList<>();
            bannerList.add(giftAnimBean);
            playChairAnim(bannerList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftAnimationFinish(GiftAnimFinishEvent event) {
        LogUtil.info("GiftEffectManager", "giftAnimationFinish");
        if (giftEffectLayer != null)
            giftEffectLayer.tryShowBigGift();
    }

    /**
     * 显示亲密礼物的动画、座位动画和飞屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBijouAnimation(IntimateEvent.IntimateAnimEvent animEvent) {
        LogUtil.info("GiftEffectManager", "showBijouAnimation");
        if ((animEvent != null) && (animEvent.getAnimBean() != null)) {
            GiftAnimBean giftAnimBean = animEvent.getAnimBean();
            // Only the big animation is limited to this room; the chair animation and banner below
            // run for an intimacy event from any room.
            if (giftAnimBean.getRoomId() == ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
                addGemAnim(giftAnimBean);
            }
            ArrayList<GiftAnimBean> giftAnimBeans = new ArrayList<>();
            giftAnimBeans.add(giftAnimBean);
            playChairAnim(giftAnimBeans);
            // The gift id is used as the intimacy type for the config lookup; a missing config or
            // broadcast turned off means no banner.
            app.proto.GoodsProto.Intimate config = ServiceLocator.getService(IIntimateService.class).getIntimateByType(giftAnimBean.getGiftId());
            if ((config != null) && config.broadcastEnabled) {
                // The banner is filled field by field from the bean, with the count fixed at 1 and
                // the specific room id stored as the room cornet.
                final FlyScreenBean flyScreenBean = new FlyScreenBean();
                flyScreenBean.setRoomCornet(giftAnimBean.getSpecificRoomId());
                flyScreenBean.setSceneId(giftAnimBean.getRoomId());
                flyScreenBean.setFromName(giftAnimBean.getSenderName());
                flyScreenBean.setToId(giftAnimBean.getReceiverId());
                flyScreenBean.setToName(giftAnimBean.getReceiverName());
                flyScreenBean.setGiftName(giftAnimBean.getGiftName());
                flyScreenBean.setGiftNumber(1);
                flyScreenBean.setGiftIcon(giftAnimBean.getGiftIconUrl());
                showFlyScreen(flyScreenBean);
            }
        }
    }

    /**
     * 显示亲密关系的顶部提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimateToSeatAnimation(IntimateEvent.IntimateChairEvent animEvent) {
        // 显示动画
        LogUtil.info("Intimate_event", "showIntimate");
        if ((animEvent != null) && (animEvent.getData() != null)) {
            ChairMessages.ChairNotify data = animEvent.getData();
            int type = data.type;
            long oneId = data.oneId;
            long twoId = data.twoId;
            String oneName = data.oneName;
            String twiName = data.twoName;
            String publicText = data.publicText;
            // Type 2000 produces no notice; every other type is queued in arrival order.
            if (type == 2000) {
                // 该类型不在顶部提示
            } else {
                NoticeBean noticeBean = new NoticeBean();
                noticeBean.setType(type);
                noticeBean.setOneId(oneId);
                noticeBean.setTwoId(twoId);
                noticeBean.setOneName(oneName);
                noticeBean.setTwiName(twiName);
                noticeBean.setPublicText(publicText);
                // Created on first use with the container as host; tipShowFinish does nothing
                // until then.
                if (noticeManager == null)
                    noticeManager = new NoticeQueue(container);
                noticeManager.enqueue(noticeBean);
            }

        }

    }

    /**
     * Flies one copy of the gift icon from ownerCoor to each coordinate in launchCoors, one target
     * per receiver as supplied by resolveChairsAndPlay. Any exception inside is logged and
     * reported instead of reaching the event handler.
     */
    public void launchFloatAnims(GiftAnimBean giftAnimBean, ChairCoordinateBean ownerCoor, List<ChairCoordinateBean> launchCoors) {
        try {
            // While the current user's big gift is playing, other senders' float animations are
            // dropped here, not deferred.
            if (!shouldShowGift(giftAnimBean)) {
                return;
            }
            // ownerCoor comes from getChairCoordinates or getScreenBottoomCoordinate; a null there
            // cancels the flight to every target.
            if (ownerCoor == null) {
                LogUtil.warn("launchCoor is null");
                return;
            }

            // Animators are collected and started only after every view is added, so all flights
            // begin together.
            List<ObjectAnimator> animators = new ArrayList<>();
            for (ChairCoordinateBean chairCoordinateBean : launchCoors) {

                // Inflated without a parent, so the FrameLayout params below apply when it is
                // added.
                View rl_gift_anim = LayoutInflater.from(context).inflate(R.layout.gift_float_anim_view, null);
                ImageView iv_gift = rl_gift_anim.findViewById(R.id.ivGiftIcon);
                ImageView ivGiftNum = rl_gift_anim.findViewById(R.id.ivGiftNum);

                // 礼物数量不大于1时不显示数量图片
                if (giftAnimBean.getGiftNum() <= 1 ) {
                    // A count of 0 or 1 hides the number image; larger counts get one from
                    // setGiftNumImage.
                    ivGiftNum.setVisibility(View.GONE);
                } else {
                    ivGiftNum.setVisibility(View.VISIBLE);
                    setGiftNumImage(ivGiftNum, giftAnimBean.getGiftNum());
                }

                // 增加View到Layout
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Keeps the index of the last GiftAnimContainerView. Example: children [A, B, gift
                // container] give index 2, the view is inserted at 1 to make [A, view, B, gift
                // container], so it draws under B and the gift container; with the gift container
                // at index 0 the view is appended and drawn above all children.
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof GiftAnimContainerView)
                        giftViewIndex = i;
                }
                if (giftViewIndex > 0)
                    container.addView(rl_gift_anim, giftViewIndex - 1, layoutParams);
                else
                    container.addView(rl_gift_anim, layoutParams);

                // Gift id 8 uses a bundled flower drawable; every other id loads the small
                // animation URL, with the mysterious drawable passed to the loader.
                if (giftAnimBean.getGiftId() == 8) {
                    iv_gift.setImageDrawable(ResourcesCompat.getDrawable(iv_gift.getContext().getResources(), com.vellara.skin.R.drawable.gift_flower, null));
                } else {
                    // 加载礼物图片
                    LogUtil.info("GiftEffectManager", "startSmallGift, playerId = " + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId() + ", giftId = " + giftAnimBean.getGiftId() + ", giftIconUrl = " + giftAnimBean.getImgSmallAnimUrl());
                    ImageLoader.loadImage(iv_gift.getContext(), giftAnimBean.getImgSmallAnimUrl(), com.vellara.skin.R.drawable.mysterious, iv_gift);
                }

                // The screen centre is read once per target; when it or the target is null the
                // view is removed at once and gets no animator.
                ChairCoordinateBean screenCenterCoor = ServiceLocator.getImpl(GiftModuleService.class).getmScreenCenterCoordinateBean();
                if ((screenCenterCoor != null) && (chairCoordinateBean != null)) {
                    // 动画 PropertyValuesHolder
                    PropertyValuesHolder pvhTransX = PropertyValuesHolder.ofFloat("translationX", ownerCoor.getX(), screenCenterCoor.getX(), screenCenterCoor.getX(), chairCoordinateBean.getX());
                    // Four keyframes split the 1500 ms run into three equal fractions: start seat
                    // to screen centre, a hold at the centre, then centre to the target seat.
                    PropertyValuesHolder pvhTransY = PropertyValuesHolder.ofFloat("translationY", ownerCoor.getY(), screenCenterCoor.getY(), screenCenterCoor.getY(), chairCoordinateBean.getY());

                    // Alpha rises from 0.3 to full on the way to the centre and drops to 0.5 on
                    // the way to the target, while scale doubles at the centre over the same
                    // keyframes.
                    PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("Alpha", 0.3f, 1f, 1f, 0.5f);

                    PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f, 2f, 1f);
                    PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f, 2f, 1f);

                    // 属性动画
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rl_gift_anim, pvhTransX, pvhTransY, pvhAlpha, pvhScaleX, pvhScaleY);

                    animators.add(animator);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Removal is posted to the view's queue, so it runs after the
                            // animator's end callback returns; each target view posts its own
                            // ChairAnimEndEvent, so a batch of three receivers posts three.
                            rl_gift_anim.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        EventBus.post(new ChairAnimEndEvent());
                                        container.removeView(rl_gift_anim);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    LogUtil.warn("chairCoordinateBean or ownerCoor = null");
                    container.removeView(rl_gift_anim);
                }
            }

            // Start order follows launchCoors; each animator runs 1500 ms.
            for (ObjectAnimator animator : animators) {
                animator.setDuration(1500).start();
            }
        } catch (Exception e) {
            // If an exception is thrown inside the loop, the animators collected so far are never
            // started, since starting happens only after the loop.
            EventBus.logError("GiftEffectManager", new Object[]{e});
            CrashProxy.postCatchedException(e);
        }
    }

    /**
     * <p> 设置礼物数量动画图片
     * @param ivGiftNum 礼物数量
     * @param num 数量
     */
    private void setGiftNumImage(ImageView ivGiftNum, int num) {
        // Only these counts have images; any other count above 1, such as 5, leaves the number
        // view visible with no image set here.
        switch (num) {
            case 1:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_one);
                break;
            case 10:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_ten);
                break;
            case 30:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_30);
                break;
            case 66:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_six_six);
                break;
            case 188:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_one_eight_eight);
                break;
            case 520:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_five_two_zero);
                break;
            case 1314:
                ivGiftNum.setImageResource(com.vellara.skin.R.drawable.gift_num_one_three_one_four);
                break;
        }
    }

    /**
     * 自己的礼物立即播放，他人的礼物延迟到倒计时结束后播放
     */
    private void dispatchAnim(final GiftAnimBean bean) {
        // 不在同一个房间的直接返回
        if (bean.getRoomId() != roomSession.getRoomBaseInfo().getRoomId())
            return;
        // The current user's gem plays at once through addGem and gets no chair animation; another
        // sender's gem waits boxCountDown milliseconds, then plays as a normal big gift with a
        // chair animation.
        if (bean.getSenderId() == userSession.getMasterProfile().getId()) {
            showOwnGemAnim(bean);
        } else {
            // postDelayed takes milliseconds: a countdown of 3000 fires three seconds later, and 0
            // fires on the next main-loop pass.
            BaseApp.gMainHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSingleGift(bean);
                }
            }, bean.getBoxCountDown());
        }
    }

    /**
     * Sends a single bean through showGiftList, so it gets both the big animation and a chair
     * animation.
     */
    private void showSingleGift(GiftAnimBean animBean) {
        List<GiftAnimBean> animBeans = new ArrayList<>();
        animBeans.add(animBean);
        showGiftList(animBeans);
    }


    /**
     * Each bean is queued on the effect layer separately, but the chair animation plays once for
     * the whole batch.
     */
    private void showGiftList(List<GiftAnimBean> animBeans) {
        for (GiftAnimBean bean : animBeans) {
            addGemAnim(bean);
        }
        playChairAnim(animBeans);
    }

    private void playChairAnim(List<GiftAnimBean> beans) {
        // The module's chair-animation switch is checked first; when it is off, no gift gets a
        // float animation.
        boolean enable = ServiceLocator.getImpl(GiftModuleService.class).isChairGiftAnimation();
        if (!enable) {
            return;
        }
        GiftAnimBean bean = beans.get(0);
        // Cheap gifts fly only in rooms that show small gifts: with the room flag off, price 5200
        // stays still and 5201 flies. Only the first bean's price is checked.
        boolean showSmall = ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().isShowSmallGift() || (bean.getPrice() > 5200);
        if (!showSmall) {
            LogUtil.debugFormat("GiftEffectManager", "gift %d price smaller than 5200 , no show animation  ", new Object[]{bean.getGiftId()});
            return;
        }
        // One chair id per receiver, in bean order; a receiver listed twice gives two flights.
        List<Integer> targetChairIds = new ArrayList<>();
        for (GiftAnimBean animBean : beans) {
            targetChairIds.add(roomSession.getChairsInfo().findChairIdByPlayerId(animBean.getReceiverId()));
        }
        // The sender's chair is taken from the first bean, and the whole batch flies from there
        // with the first bean's icon and count.
        int chairId = roomSession.getChairsInfo().findChairIdByPlayerId(beans.get(0).getSenderId());
        resolveChairsAndPlay(beans.get(0), chairId, targetChairIds);
    }


    /**
     * 判断是否应该显示特定的礼物动画
     *
     * @param bean 动画配置对象
     * @return true 展示动画；false 不展示动画
     */
    private boolean shouldShowGift(GiftAnimBean bean) {
        // With no big gift in progress, every animation passes.
        if (currentBigGift == null)
            return true;
        // The current user's own gifts always pass; otherwise the result is false only when the
        // current big gift was sent by the current user. Example: self 10 with a big gift from 10
        // and bean sender 20 gives false; the same bean against a big gift from 30 gives true.
        long selfId = CurrentUserIdHolder.getCurrentUserId();
        // 当前是自己送礼物的过程
        if (selfId == bean.getSenderId())
            return true;
        // 当前的大礼物是自己送出的，则不显示他人礼物的动画
        return !((selfId == bean.getSenderId()) || (selfId == currentBigGift.getSenderId()));
    }

    /**
     * 显示自己打开盲盒的礼物动画
     *
     * @param bean 礼物动画配置实体
     */
    private void showOwnGemAnim(GiftAnimBean bean) {
        // Uses addGem rather than addBigGift; this path serves the current user's gem gifts and
        // box openings.
        if (giftEffectLayer != null) {
            giftEffectLayer.addGem(bean);
        }
    }

    /**
     * 添加礼物动画到礼物特效层
     */
    public void addGemAnim(GiftAnimBean giftAnimBean) {
        // Public entry used by showGiftList and showBijouAnimation; does nothing once release has
        // cleared the layer.
        if (giftEffectLayer != null) {
            giftEffectLayer.addBigGift(giftAnimBean);
        }
    }

    /**
     * Turns chair ids into screen coordinates for launchFloatAnims.
     */
    private void resolveChairsAndPlay(GiftAnimBean giftAnimBean, int startChairId, List<Integer> targetChairIds) {
        List<ChairCoordinateBean> targetChairs = new ArrayList<>();

        for (Integer id : targetChairIds) {
            // Ids from 0 to getMaxChairIndex map to seat coordinates; anything else, such as -1 or
            // an id past the template's chairs, flies to the online coordinate.
            if ((id >= 0) && (id <= getMaxChairIndex()))
                targetChairs.add(ServiceLocator.getImpl(GiftModuleService.class).getChairCoordinates(id));
            else
                targetChairs.add(ServiceLocator.getImpl(GiftModuleService.class).getOnlineCoordinateBean());
        }

        if (targetChairs.isEmpty()) return;

        // A sender id outside the same range starts from the screen-bottom coordinate instead.
        ChairCoordinateBean startCoordinate = (startChairId >= 0) && (startChairId <= getMaxChairIndex()) ? ServiceLocator.getImpl(GiftModuleService.class).getChairCoordinates(startChairId) : ServiceLocator.getImpl(GiftModuleService.class).getScreenBottoomCoordinate();

        launchFloatAnims(giftAnimBean, startCoordinate, targetChairs);
    }

    private int getMaxChairIndex() {
        int count = ServiceLocator.getService(IRoomService.class).getRoomTemplate().getTemplateChairCount();
        // The last valid index is count minus 1, so 8 chairs give 7; a count of 0 or less gives
        // -1, so no id passes the range check.
        return count > 0 ? --count : -1;
    }

    /**
     * Every banner is added to the track manager's queue and showAward is called after each add;
     * blackGoldRunning is only logged here and holds nothing back.
     */
    private void showFlyScreen(FlyScreenBean trackInfor) {
        LogUtil.debugFormat("GiftEffectManager", "mBlackGoldAnimRunning=%b， showAward data %s ", new Object[]{blackGoldRunning, trackInfor.toString()});
        ITrackManager trackManager = ServiceLocator.getService(IGiftService.class).getTrackManager();
        trackManager.addFlyQuery(trackInfor);
        trackManager.showAward();
    }


    /**
     * Appends first, then starts the head at once when idle, so an item arriving while idle goes
     * straight through and the queue holds only waiting broadcasts.
     */
    private void enqueueBlackGold(FlyScreenBean flyScreenBean) {
        flyScreenQueue.add(flyScreenBean);
        if (!blackGoldRunning)
            showBlackGoldAnim(flyScreenQueue.remove(0));
    }

    /**
     * Sets blackGoldRunning before playing, so broadcasts arriving meanwhile wait in
     * flyScreenQueue.
     */
    private void showBlackGoldAnim(FlyScreenBean flyScreenBean) {
        if (shadowLayout == null)
            shadowLayout = new BigGiftBackgroundLayout(container.getContext());
        // Added to the container on the first call and left GONE; later calls reuse the same
        // instance.
        if (shadowLayout.getParent() == null) {
            container.addView(shadowLayout);
            shadowLayout.setVisibility(View.GONE);
        }

        if (blackGoldAnim == null)
            blackGoldAnim = new BlackGoldAnimManager(container, shadowLayout);
        blackGoldRunning = true;
        blackGoldAnim.showTrack(flyScreenBean);
        LogUtil.info("showBlackGoldAnim %s", flyScreenBean.toString());
        // The track shows for a broadcast from any room; the black gold picture shows only when
        // the broadcast is from the current room.
        if (flyScreenBean.getRoomId() != ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId())
            return;
        blackGoldAnim.showBlackGoldPicture(flyScreenBean);
    }

    /**
     * Each report dequeues the next waiting broadcast, if any, whatever running value the event
     * carries, and showBlackGoldAnim then sets the flag true again; with an empty queue the flag
     * keeps the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackGoldAnimRunning(BlackGoldAnimRunningEvent event) {
        if (event != null) {
            blackGoldRunning = event.isRunning();
            // The null check covers a report arriving after release has dropped the queue.
            if ((flyScreenQueue != null) && (flyScreenQueue.size() > 0))
                showBlackGoldAnim(flyScreenQueue.remove(0));
            LogUtil.debugFormat("GiftEffectManager", "onBlackGoldAnimRunning %b ", new Object[]{blackGoldRunning});
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUniformFlowBannerBroadcast(IGiftEvent.UniformFlowBannerBroadcastEvent event) {
        FlyScreenBean data = new FlyScreenBean();
        // displayMode 1 maps to type 6, and any other mode maps to type 5.
        data.setType(event.uniformFlowBanner.displayMode == 1 ? 6 : 5);
        data.setUniformFlowBanner(event.uniformFlowBanner);
        showFlyScreen(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipShowFinish(TipShowFinishEvent event) {
        // Moves the notice queue to its next entry when a tip finishes.
        if (noticeManager != null) {
            noticeManager.showNext();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(IGiftEvent.GiftSendBigFinish animEvent) {
        currentBigGift = null;
    }

    /**
     * 释放相关资源
     */
    public void release() {
        // Nulling the layer turns later addGemAnim calls into no-ops.
        if (giftEffectLayer != null) {
            giftEffectLayer.release();
            giftEffectLayer = null;
        }
        if (blackGoldAnim != null) {
            blackGoldAnim.onDestroy();
        }
        // The queue is cleared and then set to null; onBlackGoldAnimRunning checks for null.
        if(flyScreenQueue != null){
            flyScreenQueue.clear();
            flyScreenQueue = null;
        }
        if (noticeManager != null) {
            noticeManager.release();
            noticeManager = null;
        }
        // Also releases the shared GiftPlaybackState instance; EventBus is unregistered last,
        // after every layer has been freed.
        GiftPlaybackState.getInstance().release();
        // 解除EventBus事件分发
        EventBus.unregister(this);
    }
}
