/*
 * The calls MyZonePresenter2 makes on the zone's personal tab, each taking data already loaded or
 * a result to show. They cover the profile and wealth, pictures, media and effects, gifts and the
 * gift wall, intimate friends with their slot count and records, best-friend remarks, types and
 * deletion, the upload loading state, and background art. Several calls carry no data and only ask
 * the tab to refresh or reload a part.
 */
package com.vellara.app.user.ui.mewo.zone;

import com.garradex.miya.service.effect.bean.EffectBean;
import com.garradex.miya.service.gift.data.GiftWallBean;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserBean;

import java.util.ArrayList;
import java.util.List;

import app.proto.ChairMessages;
import app.proto.GoodsProto;
import app.proto.PushProto;
import proto.community.CommunityMsgProto;

/** What MyZonePresenter2 shows on the zone's personal tab (ZoneFragment). */
public interface ZoneInfoView {
    void onUserInfoLoaded(IUserBean userBean);

    void refreshWealth();

    void onPicsLoaded(PushProto.ImageInfoList infoList);

    void onMediaLoaded(List<CommunityMsgProto.Trend> list);

    void onEffectsLoaded(List<EffectBean> effectList, EffectBean useEffect);

    void onDecorateResult(int position, int result);

    void onLatestGiftLoaded(ChairMessages.GiftRecord[] records);

    void onGiftWallLoaded(ArrayList<GiftWallBean> giftList);

    void resetProfileCards();

    void onIntimateFriendsLoaded(List<GoodsProto.IntimateFriend> intimates, int slot);

    void onIntimateDismissed();

    void onTransferResult(boolean success, String msg);

    void dismissBestFriendDialog();

    void showBestFriendRemark(long friendId, String friendName, int x, int y);

    void showDeleteFriendTip(long friendId, String friendName);

    void refreshIntimateTitle();

    void refreshIntimateList();

    void onBestFriendTypeChanged(long friendId, String title);

    void refreshBestFriendTypes();

    void reloadIntimateFriends();

    void hideUploadLoading();

    void onBackgroundUrls(ArrayList<String> urlList);

    void onIntimateUpdated(String url);

    void onIntimateRecord(IntimateEvent.IntimateRecordEvent event);
}
