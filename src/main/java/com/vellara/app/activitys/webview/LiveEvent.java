/*
 * Holds small payload classes nested in LiveEvent, each carrying the data for one named action.
 * Most wrap the ArgList handed to their constructor and return that same reference from a getter,
 * so any later change to the list is seen by whoever reads it. GetPlayerDataEvent carries a long
 * id instead. Several classes have no fields at all, so an instance tells nothing beyond its own
 * type. Nothing here parses or checks the ArgList; reading its contents is left to the code that
 * receives the object.
 */
package com.vellara.app.activitys.webview;

import com.lansabex.bridge.ArgList;

/**
 * LiveEvent itself has no fields or methods and every nested class is static, so each can be
 * created without a LiveEvent instance.
 */
public class LiveEvent {
    public static class PlayerPayEvent {
        /**
         * Assigned once in the constructor and never reassigned; null is stored as given because
         * no check is made.
         */
        private ArgList aArgList;

        public PlayerPayEvent(ArgList argList) {
            aArgList = argList;
        }

        /**
         * Returns the stored reference, not a copy.
         */
        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class HtmlSendFollowEvent {
        private ArgList aArgList;

        public HtmlSendFollowEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class HtmlSendGiftEvent {
        private ArgList aArgList;

        public HtmlSendGiftEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Has no fields or constructor arguments, so all instances are interchangeable;
     * BindPhoneNumberEvent, ShareSuccessEvent, ClearHistoryEvent, GoChargeEvent and
     * FinishWebViewEvent have the same shape.
     */
    public static class ClientShareEvent {

    }

    /**
     * Unlike the ArgList wrappers, carries a single primitive id, so it can never hold null.
     */
    public static class GetPlayerDataEvent {
        private long mId;

        public GetPlayerDataEvent(long id) {
            this.mId = id;
        }

        public long getId() {
            return mId;
        }
    }

    public static class HtmlWebInfoOpenEvent {
        private ArgList aArgList;

        public HtmlWebInfoOpenEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class GetCardHeightEvent {
        private ArgList aArgList;

        public GetCardHeightEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class BindPhoneNumberEvent {

    }

    public static class VideoWindowSizeEvent {
        private ArgList aArgList;

        public VideoWindowSizeEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class VideoInitdataEvent {
        private ArgList aArgList;

        public VideoInitdataEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class ShareWebHtmlInfoEvent {
        private ArgList aArgList;

        public ShareWebHtmlInfoEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class ShareSuccessEvent {

    }

    public static class ShareUrlEvent {
        private ArgList aArgList;

        public ShareUrlEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class SharePlatformEvent {
        /**
         * Public, non-final and without a getter, so readers access aArgList directly and any
         * holder of the instance can replace it.
         */
        public ArgList aArgList;

        public SharePlatformEvent(ArgList argList) {
            aArgList = argList;
        }
    }

    public static class NativePayEvent {
        private ArgList aArgList;

        public NativePayEvent(ArgList argList) {
            aArgList = argList;
        }

        /**
         * Returns the same kind of stored ArgList as the other wrappers under a different getter
         * name, so callers written against getaArgList will not find it here.
         */
        public ArgList getNativePayParams() {
            return aArgList;
        }
    }

    public static class JumpInternalRouteEvent {
        private ArgList aArgList;

        public JumpInternalRouteEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class LeftButtonSwitchHiddenEvent {
        private ArgList aArgList;

        public LeftButtonSwitchHiddenEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class ClearHistoryEvent {

    }

    public static class GoChargeEvent {

    }

    public static class SetCanGoBackEvent {
        private ArgList aArgList;

        public SetCanGoBackEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class CloseVideoEvent {
        private ArgList aArgList;

        public CloseVideoEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class LogoutButtonDidClickEvent {
        private ArgList aArgList;

        public LogoutButtonDidClickEvent(ArgList argList) {
            aArgList = argList;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class FinishWebViewEvent {

    }
}
