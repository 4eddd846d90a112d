/*
 * Callbacks the signature presenter uses to report a save and audit-state changes.
 */
package com.vellara.app.user.ui.personal.autograph;

import com.garradex.miya.service.user.event.EventProfile;

public interface AutographView {

    void onSignatureModified(EventProfile.ModifySignatureRsp rsp);

    void refreshAuditState();

}
