/*
 * Declares friend, fan, follow and greeting operations, plus int message-type codes. The is*
 * queries answer directly with a boolean. The other methods are void and report back through
 * IMGreetCallBack, IMGreetAddBack or not at all.
 */
package com.garradex.miya.service.im.basicmgr;

import com.garradex.miya.service.im.callback.IMGreetAddBack;
import com.garradex.miya.service.im.callback.IMGreetCallBack;

import java.util.Set;

public interface IFriendShipCtrl {

  /**
   * Interface fields are implicitly public static final. The codes are 1, 5 to 12, 30, 31 and 35,
   * all distinct, so a new code must avoid these values.
   */
  int ENTER_ROOM_INVITE = 1;


  int ENTER_ROOM_GREET = 5;

  int CLEAR_MESSAGE = 6;

  int COMMUNITY_INVITE = 7;
  int COMMUNITY_SHARE = 8;

  int COMMUNIT_GROUP_SHARE = 10;

  int FOLLOW_GREET = 9;

  int KDYIMCustomMsgShareRoom = 35;
  int PLAYER_INFO = 11;
  int ORDER_SKILL = 12;

  int PLAYER_LABEL = 30;

  int KDYIMCustomMsgTypeBlindDatePIC = 31;

  void modifyFriendShip(long userId, int fui);

  void replyGreet(long userId, IMGreetCallBack callBack);

  void delGreetContent(int id, IMGreetCallBack callBack);

  void querySocialList(int friendShipType, int userType);

  /**
   * Batch form: several user IDs with one uFui value, where modifyFriendShip takes a single user.
   */
  void requestPatchFllow(long[] uidList, int uFui);

  void requestSearchFriend(int userType, int sequence, String search);

  void modifyFriendShip(long userId, int fui, String wish, String status);

  void start();


  void addGreetContent(int greetId, String content, IMGreetAddBack callBack);

  void getGreetContentList();

  void acceptGreet(String greetId, IMGreetCallBack callBack);

  void cancelGreet();

  void requestFansList(long userId);

  void requestFansNum();

  void modifyFriendName(long userId, String remark);

  boolean isFriend(long roomPlayerId);

  boolean isBan(long roomPlayerId);

  boolean isFocus(long userId);


  boolean isOrderContact(long userId);

  @Deprecated
  void modifyFriendsUnFollow(Set<Long> userIds);

  void getOnlineRoomFriend();

}
