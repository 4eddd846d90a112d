package com.vellara.app.im.ui.commonmsg.add;

/**
 * The page adding a quick phrase as its presenter sees it.
 */
public interface AddCommonMsgView {
    void onSaveSuccess();
}
