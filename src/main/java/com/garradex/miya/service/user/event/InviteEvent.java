/*
 * Wraps results of invite requests for listeners: a total-gold response and an invite log array,
 * each paired with a success flag set at construction.
 */
package com.garradex.miya.service.user.event;

import invite.proto.InviteMessages;

/**
 * 签到和邀请的EVENT通知
 */
public class InviteEvent {

    public static class InviteGoldTotaEvent {

        private InviteMessages.GetInviteGoldTotalResponse inviteGoldRes;
        private boolean isSuccess;

        public InviteGoldTotaEvent(InviteMessages.GetInviteGoldTotalResponse inviteGoldRes, boolean isSuccess) {
            this.inviteGoldRes = inviteGoldRes;
            this.isSuccess = isSuccess;
        }

        public InviteMessages.GetInviteGoldTotalResponse getInviteGoldRes() {
            return inviteGoldRes;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    public static class InviteLogListEvent {

        /**
         * The array is stored and returned as the same reference, so changing its elements changes
         * them for every reader, and it may be null if the sender passes null.
         */
        private InviteMessages.InviteLog[] inviteGolds;
        private boolean isSuccess;

        public InviteLogListEvent(InviteMessages.InviteLog[] inviteGolds, boolean isSuccess) {
            this.inviteGolds = inviteGolds;
            this.isSuccess = isSuccess;
        }

        public InviteMessages.InviteLog[] getInviteGolds() {
            return inviteGolds;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

}
