package com.vellara.app.user.ui.mewo.zone;

import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.me.bean.ImageBean;

import proto.nano.CommentProtos;
import proto.message.ConfigProto;
import proto.friend.FriendRelationProtos;

import java.util.ArrayList;

/**
 * Operations the zone page exposes for one user, identified by getZoneUserId.
 */
public interface ZoneView {
  // 获取用户id
  long getZoneUserId();

  // 设置轮番图当前位置
  void setPageIndex(int current);

  // 设置用户信息
  void showUserInfo(IUserBean user);

  // 显示用户关系
  void showRelation(CommentProtos.Player relation);

  // 加载关系
  void showHomeInfo(FriendRelationProtos.AccompanyRankResp resp);

  // 显示用户信息中趋势数字
  void showTrendDetail(ConfigProto.VisitorNum bean, long size);

  // 显示轮番图图片
  void showImages(ArrayList<ImageBean> accompanyRankRespArrayList);

  // 显示加载中、空数据
  void showRefreshState(boolean isEmpty);

  /**
   * Checks the given content and returns the result as a boolean.
   */
  boolean checkContent(String content);

  void onRefreshComplete();

  void setCurrentTab(int index);

  // 设置是否访问过
  void setFollowed(boolean visitor);

  void finishPage();

  // 显示空
  void showEmpty();

  // 访客是否可用
  void setVisitorEnabled(boolean enable);

  // 加载失败
  void onLoadFailed();

  void setEditable(boolean editable);

  void showLoading();

  // 显示用户在线状态。
  void setOnline(boolean online);
}
