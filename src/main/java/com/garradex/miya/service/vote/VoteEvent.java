/*
 * Plain value holders that VoteService dispatches as events. They carry server pushes for a vote
 * starting or being published, the current vote info, whether casting a vote worked, and pages of
 * room or user vote records. Each class keeps exactly what its constructor receives and returns it
 * unchanged from a getter, with no copying or validation. The two record events pair the list with
 * a success flag.
 */
package com.garradex.miya.service.vote;

import app.proto.ChairMessages;

public class VoteEvent {
    public static class BroadcastStartVote {
        private ChairMessages.VoteInfo mVote;

        public BroadcastStartVote(ChairMessages.VoteInfo vote) {
            mVote = vote;
        }

        public ChairMessages.VoteInfo getVote() {
            return mVote;
        }
    }


    public static class BroadcastPublishVote {
        private ChairMessages.VoteItem[] mVoteList;

        public BroadcastPublishVote(ChairMessages.VoteItem[] voteList) {
            mVoteList = voteList;
        }

        public ChairMessages.VoteItem[] getVoteList(){
            return mVoteList;
        }
    }

    public static class GetVoteInfo {
        private ChairMessages.VoteInfo mVote;

        public GetVoteInfo(ChairMessages.VoteInfo vote) {
            mVote = vote;
        }

        public ChairMessages.VoteInfo getVote() {
            return mVote;
        }
    }

    /**
     * Carries only whether casting a vote succeeded; VoteService reads nothing from the response
     * body.
     */
    public static class VoteCallBack {
        private boolean isSuccess;

        public VoteCallBack(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * On failure VoteService builds this with an empty array rather than null and isSuccess false,
     * so listeners can loop over the list without a null check and still tell an error from an
     * empty page.
     */
    public static class RoomVoteRecord {
        private ChairMessages.RoomVoteItem[] voteRecord;
        private boolean isSuccess;

        public RoomVoteRecord(ChairMessages.RoomVoteItem[] voteRecord, boolean isSuccess) {
            this.voteRecord = voteRecord;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public ChairMessages.RoomVoteItem[] getVoteRecordList() {
            return voteRecord;
        }
    }

    /**
     * Same failure contract as RoomVoteRecord: an empty array with isSuccess false.
     */
    public static class UserVoteRecord {
        private ChairMessages.UserVoteItem[] voteRecord;
        private boolean isSuccess;

        public UserVoteRecord(ChairMessages.UserVoteItem[] voteRecord, boolean isSuccess) {
            this.voteRecord = voteRecord;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public ChairMessages.UserVoteItem[] getVoteRecordList() {
            return voteRecord;
        }
    }
}
