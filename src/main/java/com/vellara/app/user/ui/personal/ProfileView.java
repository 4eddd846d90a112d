/*
 * Callbacks a personal-profile screen implements so a presenter can show profile images, avatar
 * and nickname changes, location, save results, loading state and user status.
 */
package com.vellara.app.user.ui.personal;

import com.garradex.miya.service.user.event.EventProfile;

import proto.message.ConfigProto;

public interface ProfileView {

    void showMessage(String msg);

    void showProfileInfo(ConfigProto.ImageInfoList imageInfoList);

    void showAvatar(String url);

    void showNickname(String nickname);

    void showLocation(String Country, String Province);

    void showSaveSuccess();

    void showLoading();

    void hideLoading();

    void onAvatarModified(EventProfile.ModifyIconRsp modifyIconRsp);

    void dismissDialog();

    void updateUserStatus(long uid, int status);
}
