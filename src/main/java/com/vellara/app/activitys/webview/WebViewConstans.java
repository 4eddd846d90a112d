/*
 * Defines shared string constants for the web-view screens: six path strings in the
 * "/common/webview/..." form and fifteen keys for options such as title, url, toolbar visibility,
 * dialog height and share details. Every value appears twice, once as an interface field and once
 * in the nested Companion class, with identical text in both.
 */
package com.vellara.app.activitys.webview;

/**
 * Fields in an interface are implicitly public, static and final, so these are compile-time
 * constants readable through the interface name or by implementing it.
 */
public interface WebViewConstans {

    String XWebViewActivity = "/common/webview/XWebViewActivity";

    String WebViewFragment = "/common/webview/WebViewFragment";

    String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";

    String HalfWebViewActivity = "/common/webview/HalfWebViewActivity";

    String FullWebViewActivity = "/common/webview/FullWebViewActivity";

    String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";

    /**
     * Keys are compared as exact strings, so the code that writes an option and the code that
     * reads it must use the same constant, case included.
     */
    String TITLE = "title";
    String URL = "url";
    String CAN_LEAVE = "canLeave";
    String IS_SHOW_TOOLBAR = "isShowToolbar";
    String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
    /**
     * Its value is upper case while the other keys are camelCase, so it must be used through this
     * constant rather than retyped from the naming pattern.
     */
    String HIND_TITLE = "HIND_TITLE";
    String IS_SHOW_BACK_BTN = "isShowBackBtn";
    String DIALOG_HEIGHT = "dialogHeight";
    String IS_BACKGROUND_TRANSPARENT = "isBgTransparent";
    String MORE_BTN_RES = "moreRes";
    String SHARE_TYPE = "shareType";
    String SHARE_TITLE = "shareTitle";
    String CONTENT = "content";
    String THUMB = "thumb";
    String SHARE_URL = "shareUrl";


    /**
     * Repeats every interface constant under the same name; the two sets are not linked, so
     * editing a value in one place leaves the other unchanged.
     */
    final class Companion {
        /**
         * Private, so INSTANCE below is the only instance.
         */
        private Companion() {

        }

        static final Companion INSTANCE = new Companion();

        public static final String XWebViewActivity = "/common/webview/XWebViewActivity";

        public static final String WebViewFragment = "/common/webview/WebViewFragment";

        public static final String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";

        public static final String HalfWebViewActivity = "/common/webview/HalfWebViewActivity";

        public static final String FullWebViewActivity = "/common/webview/FullWebViewActivity";

        public static final String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";

        public static final String TITLE = "title";
        public static final String URL = "url";
        public static final String CAN_LEAVE = "canLeave";
        public static final String IS_SHOW_TOOLBAR = "isShowToolbar";
        public static final String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
        public static final String HIND_TITLE = "HIND_TITLE";
        public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";
        public static final String DIALOG_HEIGHT = "dialogHeight";
        public static final String IS_BACKGROUND_TRANSPARENT = "isBgTransparent";
        public static final String MORE_BTN_RES = "moreRes";
        public static final String SHARE_TYPE = "shareType";
        public static final String SHARE_TITLE = "shareTitle";
        public static final String CONTENT = "content";
        public static final String THUMB = "thumb";
        public static final String SHARE_URL = "shareUrl";

    }
}
