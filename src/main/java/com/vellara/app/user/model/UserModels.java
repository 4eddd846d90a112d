/*
 * Groups small value holders as static nested classes; three are empty and the rest hold a few
 * private fields set by constructors or read by getters.
 */
package com.vellara.app.user.model;

import com.garradex.miya.service.user.IUserBean;

public class UserModels {

    /**
     * Pairs a user id with its user bean; only the bean has a getter.
     */
    public static class UserRecord {

        public UserRecord(long userId, IUserBean user) {
            this.userId = userId;
            this.user = user;
        }

        public IUserBean getUser() {
            return user;
        }

        private long userId;
        private IUserBean user;
    }

    /**
     * No constructor or setter here assigns these fields, so if nothing else sets them the getters
     * return 0, 0 and null.
     */
    public static class GiftItem {

        public long getId() {
            return id;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        private long id;
        private int count;
        private String name;
    }

    public static class EmptyResult {

    }

    public static class ShareParams {

    }

    public static class SessionParams {

        /**
         * This constructor leaves isFriend at its default of false.
         */
        public SessionParams(long userId, boolean isFirst) {
            this.userId = userId;
            this.isFirst = isFirst;
        }

        public SessionParams(long userId, boolean isFirst, boolean isFriend) {
            this.userId = userId;
            this.isFirst = isFirst;
            this.isFriend = isFriend;
        }

        public long getUserId() {
            return userId;
        }

        private long userId;

        private boolean isFirst = false;
        private boolean isFriend = false;
    }

    public static class EmptyPayload {

    }

    /**
     * Holds only a shown flag from its constructor and has no getter.
     */
    public static class ToggleState {

        public ToggleState(boolean shown) {
            this.shown = shown;
        }

        private boolean shown;
    }
}
