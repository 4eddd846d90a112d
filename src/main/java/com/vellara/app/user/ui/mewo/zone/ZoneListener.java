/*
 * Callbacks that receive a user zone's data for display: identity and online status, profile,
 * gifts, medals, friends, effects, tags, photos and room, plus loading, refresh, paging and
 * network-error states. The interface itself fixes no call order and holds no shared state, so
 * each implementation decides how repeated or interleaved calls combine.
 */
package com.vellara.app.user.ui.mewo.zone;

import com.garradex.miya.service.effect.bean.EffectBean;
import com.garradex.miya.service.gift.data.GiftWallBean;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserBean;

import common.status.StatusInfo;
import app.proto.ChairMessages;
import proto.message.ConfigProto;
import proto.friend.FriendRelationProtos;
import proto.trend.TrendProtos.Trend;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间对应回调
 */

public interface ZoneListener {
  void refreshAll();

  // 更新访客数、粉丝数
  void updateCounts(int visitorCount, int fansCount);

  // 显示用户昵称
  void showUserName(long uid, String name);

  // 显示用户昵称、在线状态
  void showUserDetail(long uid, String name, int onlineState, int roomId);

  // 设置在线状态
  void showStatus(StatusInfo.Status status);

  void showIntimateRecord(IntimateEvent.IntimateRecordEvent event);

  // 显示用户性别、年龄、等级、头像
  void showUser(IUserBean user);

  // 显示头像等
  void showProfile(ConfigProto.Profile profile);

  void showTitle(String titleName);

  void showGiftWall(ArrayList<GiftWallBean> giftWallBeans);

  void showMedals(List<Trend> trends);

  /**
   * configLabelCount is passed alongside the list rather than derived from it, so it need not
   * equal the list size.
   */
  void showItems(List<FriendRelationProtos.FriendInfo> friendInfoList, int configLabelCount);

  /**
   * currentUsing is passed separately from data, so it may refer to an effect that is not in the
   * list.
   */
  void showEffects(List<? extends EffectBean> data, EffectBean currentUsing);

  void setMessageState(boolean reach, String tips);

  void showTags(ChairMessages.GiftData[] tags);

  void showEmptyState();

  void showPhotos(ArrayList<String> images);

  void showRoomName(long roomId, String name);

  void hideLoading();

  void showLoading();

  void onRefreshFinish();

  void clearList();

  void onLoadMore();

  void refreshBadge();

  void showNetworkError();


}
