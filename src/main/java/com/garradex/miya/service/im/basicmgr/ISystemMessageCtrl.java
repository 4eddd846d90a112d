/*
 * Declares system-message operations: deleting, adding bijou and black-gold notices, ignoring all
 * messages and counting unread ones. Two of the count methods deliver a Long through
 * OnChatUnReadMsgListener, while getSystemUnRegMsgCount returns an int for each type directly.
 */
package com.garradex.miya.service.im.basicmgr;

import com.garradex.miya.service.im.bean.SysMsgBean;

public interface ISystemMessageCtrl {
  void delSysMessage(int id);

  void addOnlyBijouMessage(String title, String notifyText);

  void addBlackGoldMessage(String title, String text, long bijouGain, long blackGoldGain);

  void ignoreAllMessage();

  void uploadLastMailTime(SysMsgBean message);

  void getUnRegMsgCount(OnChatUnReadMsgListener listener);

  void getChatUnRegMsgCount(OnChatUnReadMsgListener listener);

  void cleanUnReadSysMsgCount(int type);

  int getSystemUnRegMsgCount(int type);

  void start();

  interface OnChatUnReadMsgListener {
    void onUnReadCount(Long count);
  }
}
