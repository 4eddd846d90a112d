/*
 * Callbacks a notice dialog view gets for a send success or rejected text.
 */
package com.vellara.app.gift.notice.dialog;

public interface NoticeDialogView {
    void showSendSuccess();

    void showInvalidContent(String word);
}
