/*
 * Callbacks the nickname presenter uses after a save and on audit changes.
 */
package com.vellara.app.user.ui.personal.name;

public interface NameView {

    void onNameSaved();

    void refreshAuditState();
}
