/*
 * Client operations to start, cast, publish and query votes, and to page through room or user vote
 * records.
 */
package com.garradex.miya.service.vote;

public interface IVoteService {
    void startVote(String voteName, int limitTime, long[] seatNumList);

    void vote(long targetId);

    void publishVote();

    void getVoteInfo();

    void getRoomVoteRecord(long roomId, int start, int count);

    void getUserVoteRecord(int start, int count);
}
