/*
 * Drives a player's zone screen: it asks the user, effect, gift, intimate, hall and community
 * services for data and handles their replies as EventBus events on the main thread before passing
 * the results to the attached ZoneInfoView. The shared field playerId ties requests to replies.
 * loadProfile, loadPlayerPhoto and queryIntimates3 set it, and most handlers drop events about
 * other players, so one of those must run before replies arrive. Effect replies are turned into
 * cached decorate and medal lists, which getUsingEffect reads later. Intimate config events store
 * title limits that the getters return. Every view call is guarded because the view may be
 * detached.
 */
package com.vellara.app.user.ui.mewo.zone;

import android.content.Intent;
import android.text.TextUtils;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.effect.IEffectEvent;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.effect.bean.EffectBean;
import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftWallBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.shop.ShopEvent;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.mall.api.event.BuyResultEvent;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.event.data.RoomJoinEvent;
import com.vellara.skin.R;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;

import common.user.event.UserInfoEvent;

import kotlin.jvm.internal.Intrinsics;

import proto.message.ConfigProto;
import proto.friend.FriendRelationProtos;
import app.proto.CommonProtos.EffectConfig;
import proto.model.HallModels.EffectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyZonePresenter2 extends BasePresenter<ZoneInfoView> {
    /**
     * Rebuilt by buildDecorateList from playerEffects, keeping only effects that have a type 3
     * config. It stays empty until an effect event for the shown player arrives, so getUsingEffect
     * returns null before then.
     */
    private final ArrayList<EffectBean> decorateEffects = new ArrayList<>();
    /**
     * Filled through addMedal by buildMedalList. In this class only its size is read, for the log
     * line.
     */
    private final ArrayList<EffectBean> medalEffects = new ArrayList<>();
    /**
     * Replaced by a fresh copy on each matching effect event. If the service returns null, the
     * previous list is kept and rebuilt again.
     */
    private ArrayList<EffectItem> playerEffects = new ArrayList<>();
    /**
     * Id of the player this screen shows. It is 0 until loadProfile, loadPlayerPhoto or
     * queryIntimates3 sets it, and the reply handlers compare incoming ids against it.
     */
    private long playerId;
    /**
     * Together with the two fields below, copied from IntimateConfigChangeEvent. All three stay 0
     * until the reply to queryIntimateConfig arrives.
     */
    private int titleGold;
    private int titleMaxLen;
    private int titleMinLevel;
    /**
     * Starts empty and is overwritten only by a successful title change event.
     */
    private String currentBestFriendType = "";
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The bag and store queries start as soon as the presenter is built, before any view is
     * attached; their replies are not handled in this class.
     */
    public MyZonePresenter2() {
        ServiceLocator.get(IBagService.class).queryBag();
        ServiceLocator.get(MallDataManager.class).queryStoreData();
    }

    /**
     * The switch is read from the app session on each call, so a later OnOffEvent is seen without
     * any caching here.
     */
    public final boolean isZoneOnOffOpen() {
        Object service = ServiceLocator.get(IAppService.class);
        // Intrinsics throws IllegalStateException if the locator returns null, instead of letting
        // a NullPointerException happen later.
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
        // On/off switch 21 from the app session
        return ((IAppService) service).getAppSession().getOnOffStatus(21);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPlayerInfoRsp(final EventProfile.GetProfileRsp res) {
        // Only replies tagged with query source 8 pass, which is the source loadProfile sends with
        // asyncGetProfile. Profile replies requested elsewhere with another source are ignored.
        if (res == null || res.getQueryFrom() != 8 || res.getUserProfile() == null) {
            return;
        }
        // The id must be positive and equal playerId. While playerId is still 0, every reply is
        // rejected, because an id of 0 fails the first test.
        if (res.getId() > 0 && getView() != null && this.playerId == res.getId()) {
            ZoneInfoView view = getView();
            if (view != null) {
                IUserBean userProfile = res.getUserProfile();
                Intrinsics.checkExpressionValueIsNotNull(userProfile, "res.userProfile");
                view.onUserInfoLoaded(userProfile);
            }
        }
    }

    /**
     * Any non-null UserInfoEvent leads to onIntimateUpdated(null), and the event's contents are
     * never read. onModifyTagEvent calls the same view method with the new tag info instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateUserInfo(UserInfoEvent event) {
        if (event != null) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onIntimateUpdated(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifyMindRsp(EventProfile.ModifyMindRsp res) {
        // checkParameterIsNotNull throws IllegalArgumentException for a null event before anything
        // else runs.
        Intrinsics.checkParameterIsNotNull(res, "res");
        if (res.isSucceed()) {
            Object service = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
            IUserSession userSession = ((IUserService) service).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile masterProfile = userSession.getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            // The toast depends on the logged-in user's mind audit status: 1 shows the auditing
            // text, 2 shows the refused text, and any other value, such as 0, shows the updated
            // text.
            switch (masterProfile.getUserAuditDetail().mindAuditStatus) {
                case 1:
                    ToastUtil.show(BaseApp.getContext().getString(R.string.user_mind_is_auditing));
                    break;
                case 2:
                    ToastUtil.show(BaseApp.getContext().getString(R.string.user_mind_audit_refuse));
                    break;
                default:
                    ToastUtil.show(BaseApp.getContext().getString(R.string.user_mind_have_updata));
                    break;
            }
            // On success the profile cards are reset whatever the audit status is. On failure only
            // the server's error message is shown and the cards are left as they are.
            ZoneInfoView view = getView();
            if (view != null) {
                view.resetProfileCards();
                return;
            }
            return;
        }
        ToastUtil.show(res.getErrorMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserAuditDetailChange(EventProfile.UserAuditDetailChangedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Audit changes belong to the logged-in user, so the cards are reset only when the shown
        // player is that user.
        if (isMe(this.playerId) && getView() != null) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.resetProfileCards();
            }
        }
    }

    /**
     * Compares the given id with the master profile id, which is the logged-in user's id in the
     * user session.
     */
    public final boolean isMe(long playerId) {
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        return playerId == masterProfile.getId();
    }

    /**
     * Returns the logged-in user's icon. It throws rather than returning null if the profile has
     * no icon.
     */
    public final String getMasterIcon() {
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        String icon = masterProfile.getIcon();
        Intrinsics.checkExpressionValueIsNotNull(icon, "SC.get(IUserService::cla\u2026ession.masterProfile.icon");
        return icon;
    }

    public final void loadPlayerPhoto(long playerId) {
        // playerId is set before the request so that showMasterPhoto accepts the reply for this
        // player.
        this.playerId = playerId;
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) service).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getProfileManager().getPlayerPhotoData(playerId);
    }

    public final void loadTrendData(long playerId) {
        // The trend list is requested from index 0. playerId is not changed, and onGetTrendData
        // does not filter by player.
        ServiceLocator.get(ICommunitySvr.class).getTrendCtrl().getPlayerTrendData(playerId, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showMasterPhoto(final UserEvent.UserImageDataEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (getView() != null) {
            // The reply must be for the shown player and must carry a non-null image list with
            // non-null imageInfos; otherwise it is dropped.
            if (event.getPlayerId() == this.playerId && event.getImageInfoList() != null && event.getImageInfoList().imageInfos != null) {
                ZoneInfoView view = getView();
                if (view != null) {
                    app.proto.PushProto.ImageInfoList imageInfoList = event.getImageInfoList();
                    Intrinsics.checkExpressionValueIsNotNull(imageInfoList, "event.imageInfoList");
                    view.onPicsLoaded(imageInfoList);
                }
            }
        }
    }

    public final void addImageInfo(List<ImageBean> imageInfos, ConfigProto.ImageInfo imageInfo) {
        Intrinsics.checkParameterIsNotNull(imageInfos, "imageInfos");
        Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
        // The proto fields go into the ImageBean constructor in the order id, width, height, flag,
        // url, type.
        imageInfos.add(new ImageBean(imageInfo.id, imageInfo.width, imageInfo.height, imageInfo.flag, imageInfo.url, imageInfo.type));
    }

    public final void addUrlImage(List<ImageBean> imageInfos, String imageInfo) {
        Intrinsics.checkParameterIsNotNull(imageInfos, "imageInfos");
        Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
        // A bean built from a URL alone, with id 0, zero size, flag false and type 0, so it
        // differs from the -1 placeholder made by addEmptyImage.
        imageInfos.add(new ImageBean(0L, 0, 0, false, imageInfo, 0));
    }

    public final void addEmptyImage(List<ImageBean> imageInfos) {
        Intrinsics.checkParameterIsNotNull(imageInfos, "imageInfos");
        // Placeholder entry marked with id -1
        ImageBean imageBean = new ImageBean();
        imageBean.setId(-1L);
        imageInfos.add(imageBean);
    }

    /**
     * The reply comes back as UserHighQualityAuthEvent, which updateUserHighQualityAuth handles
     * without checking the player id.
     */
    public final void queryHighQualityAuth(long playerId) {
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) service).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getProfileManager().queryUserHighQualityAuth(playerId);
    }

    public final void queryPlayerEffect2(long playerId) {
        // With no view attached the query is dropped, not queued, so callers must attach first.
        if (getView() == null) {
            return;
        }
        ServiceLocator.get(IEffectService.class).queryPlayerEffect(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetPlayerEffect(IEffectEvent.PlayerEffectEvent event) {
        // getPlayerId returns a boxed Long, so it is checked for null before being unboxed for the
        // comparison.
        if (event != null && getView() != null && event.getPlayerId() != null && this.playerId == event.getPlayerId().longValue()) {
            List playerEffect = ServiceLocator.get(IEffectService.class).getPlayerEffects(event.getPlayerId());
            // A null result leaves playerEffects as it was, so both lists below are rebuilt from
            // the previous effects.
            if (playerEffect != null) {
                this.playerEffects = new ArrayList(playerEffect);
            }
            // Both builders read the same playerEffects. The medal list is built first, and only
            // the decorate builder calls the view.
            buildMedalList();
            buildDecorateList();
        }
    }

    /**
     * For each player effect, asks the effect service for a config of type 3 and skips effects
     * without one. For example, three player effects where only the second has a type 3 config
     * give one entry. The end time and decorate flag come from the player's item; name, URLs and
     * time type come from the config.
     */
    private final void buildDecorateList() {
        int i = 0;
        this.decorateEffects.clear();
        // A fresh, empty EffectBean that is passed to the view as its second argument.
        EffectBean superCircleEffect = new EffectBean();
        int size = this.playerEffects.size();
        while (i < size) {
            EffectConfig config = ServiceLocator.get(IEffectService.class).getEffectByType(this.playerEffects.get(i).effectId, 3);
            if (config != null) {
                EffectBean decorateEffect = new EffectBean();
                decorateEffect.setId(String.valueOf(config.id));
                decorateEffect.setName(config.name);
                decorateEffect.setIconUrl(config.url);
                decorateEffect.setEndTime(this.playerEffects.get(i).endTime);
                decorateEffect.setShowUrl(config.showUrl);
                decorateEffect.setSvgaUrl(config.svgaUrl);
                decorateEffect.setTimeType(config.timeType);
                decorateEffect.setDecorate(this.playerEffects.get(i).decorate);
                this.decorateEffects.add(decorateEffect);
            }
            i++;
        }
        ZoneInfoView view = getView();
        if (view != null) {
            // The view receives the field itself, not a copy, so the next rebuild clears and
            // refills the same list object.
            List<EffectBean> list = this.decorateEffects;
            view.onEffectsLoaded(list, superCircleEffect);
        }
    }

    /**
     * Works like the decorate builder but looks up configs of type 8. Here the medal id comes from
     * the player's effectId, whereas decorate ids come from config.id.
     */
    private final void buildMedalList() {
        this.medalEffects.clear();
        int size = this.playerEffects.size();
        for (int i = 0; i < size; i++) {
            EffectConfig config = ServiceLocator.get(IEffectService.class).getEffectByType(this.playerEffects.get(i).effectId, 8);
            if (config != null) {
                String medalId = String.valueOf(this.playerEffects.get(i).effectId);
                String name = config.name;
                Intrinsics.checkExpressionValueIsNotNull(name, "config.name");
                long endTime = this.playerEffects.get(i).endTime;
                String url = config.url;
                Intrinsics.checkExpressionValueIsNotNull(url, "config.url");
                addMedal(medalId, name, endTime, url);
            }
        }
        LogUtil.i("MyZonePresenter", "MedalView getEffectMedalList size : " + this.medalEffects.size());
    }

    /**
     * Wraps one medal's id, name, end time and icon URL in an EffectBean and appends it to
     * medalEffects.
     */
    private final void addMedal(String medalId, String medalName, long endTime, String url) {
        EffectBean bean = new EffectBean();
        bean.setId(medalId);
        bean.setName(medalName);
        bean.setEndTime(endTime);
        bean.setIconUrl(url);
        this.medalEffects.add(bean);
    }

    public final void queryGiftWall(long playerId) {
        // playerId is not changed here, so the gift wall reply is accepted only if the same id was
        // already set by another load call.
        ServiceLocator.get(IGiftService.class).getGiftWall(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetGiftWallEvent(IGiftEvent.GetGiftWallEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Gifts unknown to the gift data manager are dropped, so a wall of 5 entries with 2
        // unknown gift ids shows 3. A null list still sends an empty list to the view.
        if (getView() != null && this.playerId == event.getPlayerId()) {
            ArrayList<GiftWallBean> finalGiftWall = new ArrayList<>();
            List<GiftWallBean> giftWallBeans = event.getGiftWallList();
            if (giftWallBeans != null) {
                int size = giftWallBeans.size();
                for (int i = 0; i < size; i++) {
                    GiftWallBean giftWallBean = giftWallBeans.get(i);
                    Object service = ServiceLocator.get(IGiftService.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IGiftService::class.java)");
                    IGiftDataManager giftDataManager = ((IGiftService) service).getGiftDataManager();
                    Intrinsics.checkExpressionValueIsNotNull(giftWallBean, "item");
                    if (giftDataManager.getGiftItem(giftWallBean.getGiftId()) != null) {
                        finalGiftWall.add(giftWallBean);
                    }
                }
            }
            ZoneInfoView view = getView();
            if (view != null) {
                view.onGiftWallLoaded(finalGiftWall);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateSelfGoldInfo(EventProfile.MoneyChangeEvent event) {
        // Every money change refreshes the wealth row, whichever player is shown.
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneInfoView view = getView();
        if (view != null) {
            view.refreshWealth();
        }
    }

    /**
     * Sets playerId and requests the profile with source 8, which is the only source
     * getPlayerInfoRsp accepts.
     */
    public final void loadProfile(long playerId) {
        this.playerId = playerId;
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) service).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getProfileManager().asyncGetProfile(8, playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnOffStatusAction(AppEvent.OnOffEvent event) {
        // Only on/off events of type 40 refresh the intimate title; all other types are ignored.
        if (getView() != null && event != null && event.getType() == 40) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.refreshIntimateTitle();
            }
        }
    }

    /**
     * Only the first path picked with Matisse is uploaded. A null intent, an empty result or an
     * empty path does nothing, and no loading state is changed.
     */
    public final void uploadPhoto(Intent data) {
        if (data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() > 0) {
                String path = list.get(0);
                if (!TextUtils.isEmpty(path)) {
                    Object service = ServiceLocator.get(IUserService.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
                    IUserBasicMgr userBasicMgr = ((IUserService) service).getUserBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
                    userBasicMgr.getProfileManager().uploadZonePhoto(path);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUploadPhoto(EventProfile.UploadZonePicRsp event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // On success the logged-in user's photos are reloaded. Because loadPlayerPhoto also sets
        // playerId, the shown player becomes the logged-in user.
        if (event.isSucceed()) {
            Object service = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
            IUserSession userSession = ((IUserService) service).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile masterProfile = userSession.getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            loadPlayerPhoto(masterProfile.getId());
        } else {
            ToastUtil.show(event.getMsg());
        }
        // The loading indicator is hidden after both success and failure.
        ZoneInfoView view = getView();
        if (view != null) {
            view.hideUploadLoading();
        }
    }

    public final void queryIntimates3(long playerId) {
        // Sets playerId so that onPlayerIntimateFriend accepts the reply for this player.
        this.playerId = playerId;
        ServiceLocator.get(IIntimateService.class).queryIntimates(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerIntimateFriend(IntimateEvent.OnPlayerIntimateFriendEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Replies for other players are ignored. A failure for the shown player only shows a
        // toast, and a success passes a copy of the friend list together with the slot.
        if (this.playerId == event.getPlayerId()) {
            if (!event.isSuccess()) {
                ToastUtil.show(event.getMsg());
                return;
            }
            ZoneInfoView view = getView();
            if (view != null) {
                view.onIntimateFriendsLoaded(new java.util.ArrayList<>(event.getIntimateFriends()), event.getSlot());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBuyGoodsEvent(BuyResultEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Every purchase result shows a toast, whether it succeeded or not.
        ToastUtil.show(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDismissIntimate(IntimateEvent.DismissIntimateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        LogUtil.d("MyZonePresenter", "onDismissIntimate");
        // Only a successful dismissal with type 0 updates the view; other types are left to other
        // handlers.
        if (event.isSuccess() && event.getmType() == 0) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onIntimateDismissed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTransferGift(IGiftEvent.ShowTransferGiftEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneInfoView view = getView();
        if (view != null) {
            boolean isSuccess = event.isSuccess();
            String msg = event.getMsg();
            Intrinsics.checkExpressionValueIsNotNull(msg, "event.msg");
            view.onTransferResult(isSuccess, msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimateUpdate(IntimateEvent.IntimateConfigChangeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The intimate list is refreshed first. The best friend types are refreshed only after the
        // three title values are stored, so anything read during that refresh sees the new limits.
        ZoneInfoView view = getView();
        if (view != null) {
            view.refreshIntimateList();
        }
        this.titleMaxLen = event.getTitleMaxLen();
        this.titleGold = event.getTitleGold();
        this.titleMinLevel = event.getTitleMinLevel();
        ZoneInfoView view1 = getView();
        if (view1 != null) {
            view1.refreshBestFriendTypes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onaddIntimateSlot(IntimateEvent.AddIntimateSlotEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The server message is shown and the friends are reloaded whatever the outcome.
        ToastUtil.show(event.getMsg());
        ZoneInfoView view = getView();
        if (view != null) {
            view.reloadIntimateFriends();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDismissFriendDetailDialog(IntimateEvent.IntimateDetailDismissDialogEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneInfoView view = getView();
        if (view != null) {
            view.dismissBestFriendDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showDeleteFriendPopup(IntimateEvent.IntimateDeletePopupEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only events with view type 0 open the remark popup, at the x and y position the event
        // carries.
        if (event.getViewType() == 0) {
            ZoneInfoView view = getView();
            if (view != null) {
                long friendId = event.getFriendId();
                String friendName = event.getFriendName();
                Intrinsics.checkExpressionValueIsNotNull(friendName, "event.friendName");
                view.showBestFriendRemark(friendId, friendName, event.getX(), event.getY());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOpenDeleteIntimateDialog(IntimateEvent.IntimateDeleteDialogEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // As with the popup, only view type 0 opens the delete confirmation.
        if (event.getViewType() == 0) {
            ZoneInfoView view = getView();
            if (view != null) {
                long friendId = event.getFriendId();
                String friendName = event.getFriendName();
                Intrinsics.checkExpressionValueIsNotNull(friendName, "event.friendName");
                view.showDeleteFriendTip(friendId, friendName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateIntimateFriend(ShopEvent.BuyShopEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Any shop purchase queries the intimates again for the current playerId, which is 0 if no
        // load call has run yet.
        ServiceLocator.get(IIntimateService.class).queryIntimates(this.playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimateTitleChange(IntimateEvent.IntimateTitleChange event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Error 0 means success. The title is stored before the view is told, so
        // getCurrentBestFriendType already returns the new value inside the view callback.
        if (event.getError() == 0) {
            ZoneInfoView view = getView();
            currentBestFriendType = event.getTitle();
            if (view != null) {
                long friendId = event.getFriendId();
                String title = event.getTitle();
                Intrinsics.checkExpressionValueIsNotNull(title, "event.title");
                view.onBestFriendTypeChanged(friendId, title);
            }
        } else {
            event.getError();
        }
    }

    public final void queryIntimateConfig() {
        // The reply arrives as IntimateConfigChangeEvent, which fills titleMaxLen, titleGold and
        // titleMinLevel.
        ServiceLocator.get(IIntimateService.class).getIntimateConfig();
    }

    /**
     * 0 until the intimate config has been received.
     */
    public final int getTitleMaxLen() {
        return this.titleMaxLen;
    }

    /**
     * 0 until the intimate config has been received.
     */
    public final int getTitleGold() {
        return this.titleGold;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDecorateEffect(IEffectEvent.DecorateEffectEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Event type 0 is passed on as result 0, and any other type as result 1; for example, type
        // 2 gives 1. The event's position is passed through unchanged.
        if (event.getType() == 0) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onDecorateResult(event.getPosition(), 0);
                return;
            }
            return;
        }
        ZoneInfoView view2 = getView();
        if (view2 != null) {
            view2.onDecorateResult(event.getPosition(), 1);
        }
    }

    public final void queryHallRecord(long playerId) {
        Object service = ServiceLocator.get(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IHallService::class.java)");
        ((HallService) service).getHallManager().queryRecord(5, playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLatestGiftRecord(RoomJoinEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Room events of other types, or with no data, are ignored.
        if (event.type == 5 && event.getData() != null) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onLatestGiftLoaded(event.getData().records);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModifyTagEvent(EventProfile.ModifyTagInfoRsp rsp) {
        Intrinsics.checkParameterIsNotNull(rsp, "rsp");
        // Only a successful tag change passes the new tag info on; failures are silent.
        if (rsp.isSucceed()) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onIntimateUpdated(rsp.getTagInfo());
            }
        }
    }

    public final void queryIntimateApplyLog(int slotId, int slot) {
        // Both arguments are passed to the intimate service unchanged, and the reply is handled by
        // onIntimateList.
        ServiceLocator.get(IIntimateService.class).getIntimateApplyLog(slotId, slot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimateList(IntimateEvent.IntimateRecordEvent event) {
        if (event != null) {
            ZoneInfoView view = getView();
            if (view != null) {
                // The whole record event is passed to the view without any filtering by player.
                view.onIntimateRecord(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showIntimate(IntimateEvent.IntimateFriendEvent event) {
        LogUtil.i("Intimate_event", "showIntimate");
        if (!(event == null || event.getData() == null)) {
            app.proto.GoodsProto.IntimateFriendMsg data = event.getData();
            // The intimates are queried again when the shown player is on either side of the
            // friendship message, as the owner or as the friend.
            if (data.playerId == this.playerId) {
                queryIntimates3(this.playerId);
            } else if (data.friendId == this.playerId) {
                queryIntimates3(this.playerId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateUserHighQualityAuth(UserEvent.UserHighQualityAuthEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Collects the non-empty image URLs from the response map's values. For example, a map
        // holding "u1" and "" gives ["u1"]. A null response or map still sends an empty list, and
        // the URL order follows the map's iteration order.
        ArrayList imgList = new ArrayList();
        app.proto.PushProto.UserHighQualityAuthResponse res = event.getRes();
        if (res != null) {
            Map map = res.images;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String value = (String) entry.getValue();
                    if (value != null && value.length() > 0) {
                        imgList.add(entry.getValue());
                    }
                }
            }
        }
        ZoneInfoView view = getView();
        if (view != null) {
            view.onBackgroundUrls(imgList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetTrendData(CommunityEvent.CommunityTrendDataEvent event) {
        // Trend replies are accepted only when nextIndex is non-null; the player id is not
        // checked.
        if (event != null && getView() != null && event.getNextIndex() != null) {
            ZoneInfoView view = getView();
            if (view != null) {
                view.onMediaLoaded(event.getTrendList());
            }
        }
    }

    /** The balance row is kept out of the limited (review) mode, like the other money entries. */
    public final boolean canShowWealth() {
        return !CoreValue.isLimitedMode();
    }

    public final void loadWealthInfo() {
        // Asks the view to redraw the wealth row; no data is queried here.
        ZoneInfoView view = getView();
        if (view != null) {
            view.refreshWealth();
        }
    }

    /** The decorate effect the player wears, or null. */
    public final EffectBean getUsingEffect() {
        // Returns the first entry flagged as decorate, in the order the effects came from the
        // service.
        for (EffectBean effect : this.decorateEffects) {
            if (effect.isDecorate()) {
                return effect;
            }
        }
        return null;
    }

    /** The names of the intimate kinds of the shown player's friends, each once. */
    public final List<String> getBestFriendTypes() {
        // Friend entries come from the intimate service's friend list, and entries whose type has
        // no config are skipped.
        IIntimateService service = ServiceLocator.get(IIntimateService.class);
        List<String> types = new ArrayList<>();
        for (app.proto.GoodsProto.IntimateFriend friend : service.getIntiFriendList()) {
            app.proto.GoodsProto.Intimate conf = service.getIntimateByType(friend.intimateType);
            // Names are deduplicated in first-seen order, so friend types A, A, B give [A, B].
            if (conf != null && !types.contains(conf.name)) {
                types.add(conf.name);
            }
        }
        return types;
    }

    /** The title last set on a best friend. */
    public final String getCurrentBestFriendType() {
        return currentBestFriendType;
    }
}
