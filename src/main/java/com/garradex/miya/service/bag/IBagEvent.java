/*
 * Defines the bag-related events as static nested classes of one holder class. The empty ones
 * carry no data and only signal a change to the bag, asset configuration, time-limited gifts or
 * addition cards, or a failed new-user gift check. The two with fields get their values only in
 * their constructors and expose them through getters, with no setters.
 */
package com.garradex.miya.service.bag;

import java.util.ArrayList;

public class IBagEvent {
    public static class BagUpdateEvent {

    }

    public static class AssetsConfUpdateEvent {

    }

    public static class LimitTimeGiftUpdateEvent {
    }

    public static class LimitTimeAdditionCardUpdateEvent {
    }


    public static class NewUserGiftAlreadyGetErrorEvent{
    }


    public static class NewUserGiftAlreadyGetEvent {
        private long registeredTime;
        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getAlreadyGetGiftList.
         */
        private ArrayList<Integer> mAlreadyGetGiftList;

        public NewUserGiftAlreadyGetEvent(long registeredTime, ArrayList<Integer> mAlreadyGetGiftList) {
            this.registeredTime = registeredTime;
            this.mAlreadyGetGiftList = mAlreadyGetGiftList;
        }

        public long getRegisteredTime() {
            return registeredTime;
        }

        public ArrayList<Integer> getAlreadyGetGiftList() {
            return mAlreadyGetGiftList;
        }
    }


    /**
     * mIsSuccess  领取结果
     * mMsg        描述
     * mGiftType   礼包类型
     */
    public static class GetNewUserRewardResultEvent {
        private boolean mIsSuccess;
        private String mMsg;
        private int mGiftType;

        /**
         * The outcome is fixed here; no setter exists, so an instance keeps the same result for
         * its whole life.
         */
        public GetNewUserRewardResultEvent(boolean mIsSuccess, String mMsg,int mGiftType) {
            this.mIsSuccess = mIsSuccess;
            this.mMsg = mMsg;
            this.mGiftType = mGiftType;

        }

        public boolean isSuccess() {
            return mIsSuccess;
        }

        public String getMsg() {
            return mMsg;
        }

        public int getGiftType(){
            return mGiftType;
        }
    }
}
