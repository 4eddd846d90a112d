/*
 * Display callbacks the presenter uses: a charge dialog for a profile, or a player list tagged by
 * type.
 */
package com.vellara.app.user.ui.present;

import com.garradex.miya.service.user.session.IMasterProfile;

import proto.model.HallModels.PlayerInfo;

import java.util.ArrayList;

public interface PresentView {
    void showChargeDialog(IMasterProfile iMasterProfile);

    void showFriendList(int i, ArrayList<PlayerInfo> arrayList);
}
