/*
 * Callbacks InvitePresenter uses to read the current page and to show invite bills or a load
 * error.
 */
package com.vellara.app.user.ui.invite;

import com.garradex.miya.service.user.bean.InviteBillBean;

import java.util.List;

public interface InviteView {

    void showLoadError();

    void showInviteBills(List<InviteBillBean> earnings);

    int getCurrentPage();
}
