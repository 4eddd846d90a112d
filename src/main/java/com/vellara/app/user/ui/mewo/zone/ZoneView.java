package com.vellara.app.user.ui.mewo.zone;

import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.me.bean.ImageBean;

import app.proto.CommonProtos;
import app.proto.PushProto;

import java.util.ArrayList;

/**
 * Operations the zone page exposes for one user, identified by getPlayerId.
 */
public interface ZoneView {
  // 获取用户id
  long getPlayerId();

  // 设置用户信息
  void onUserLoaded(IUserBean user);

  // 访客数量
  void onVisitorCount(PushProto.VisitNumResponse visitorNum, long vId);

  // 设置是否关注过
  void setFollowStatus(boolean status);

  // 显示轮番图图片
  void setBannerImages(ArrayList<ImageBean> covers);

  // 删除轮番图的一张
  void removeBannerImage(int index);

  // 访客是否可用
  void setVisitorVisible(boolean visible);

  void setFeatureOpen(boolean open);

  void setTrendOpen(boolean open);

  // 进房后刷新房间入口
  void refreshRoomInfo();

  // 陪伴榜
  void onAccompanyRank(pb.nano.friend.GetPlayerAccompanyRankRes accompanyRankResp);

  // 技能
  void onSkillInfo(proto.api.order.Player playerInfo2);

  void onOrderOpen();

  void onCommunityCheck();

  // 显示用户信息中动态数字
  void setTrendCount(int count);

  void addAdditionIconDummy();

  boolean isTabPresent(String title);

  // 关注按钮
  void setFollowButton(boolean isFollow);

  void refreshUserView();
}
