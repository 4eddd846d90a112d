/*
 * Contract for push-driven dialogs: a switch for popups over the hall, plus one entry point each
 * for the sign-in, follow, open-push, common-notice and young-mode dialogs.
 */
package com.vellara.app.push.service;

import app.proto.GoodsProto;
import proto.nano.PushNoticeModel;

public interface PushDialogController {

    void setHallPopupEnabled(boolean enabled);

    void showSignDialog(int amount);

    void showFollowDialog(GoodsProto.FollowPushMessage body);

    void showOpenPushDialog(PushNoticeModel.NoticeInfo notice);

    void showCommonNotice(PushNoticeModel.NoticeInfo notice);

    void showYoungModeDialog(PushNoticeModel.NoticeInfo body);
}
