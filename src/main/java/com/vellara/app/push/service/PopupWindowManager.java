package com.vellara.app.push.service;

import proto.nano.PushNoticeModel;

public interface PopupWindowManager {
    void setPopupEnabled(boolean enabled);

    void setPopupDelay(long delayDuration);

    void dismissAllPopups();

    void loadDialogList(Integer popType, boolean force);

    void closePopupWindow(int type);

    void showNoticePopup(PushNoticeModel.NoticeInfo dialogNotice);

    void showPopupWindow(int type, boolean closeCurrentNotice);

    /** The sign-in popup, once the sign configs are at hand. */
    void showSignDialog(int businessType);

    /** A popup of the list is on screen: it leaves the queue, so it is not picked again. */
    void onPopupShow(int id);

    /** The popup on screen went away: the next one for displayAddr (0: the last address) follows. */
    void onPopupDismiss(int displayAddr, boolean closeCurrentNotice);


    /**
     * Bridges for calls that rely on default argument values; bits of the mask mark omitted arguments.
     */
    final class PopupWindowManagerDefaults {
        /**
         * Bit 1 replaces popType with null and bit 2 replaces force with false. For example, mask
         * 3 calls loadDialogList(null, false).
         */
        public static void loadDialogList(PopupWindowManager popupWindowManager, Integer popType, boolean force, int mask, Object superHandler) {
            // A non-null superHandler always throws.
            if (superHandler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadDialogList");
            }
            popupWindowManager.loadDialogList((mask & 1) != 0 ? null : popType, (mask & 2) != 0 ? false : force);
        }

        /**
         * Only bit 2 is read, replacing closeCurrentNotice with false. type has no default, so bit
         * 1 has no effect.
         */
        public static void showPopupWindow(PopupWindowManager popupWindowManager, int type, boolean closeCurrentNotice, int mask, Object superHandler) {
            if (superHandler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPopupWindow");
            }
            popupWindowManager.showPopupWindow(type, (mask & 2) != 0 ? false : closeCurrentNotice);
        }
    }
}
