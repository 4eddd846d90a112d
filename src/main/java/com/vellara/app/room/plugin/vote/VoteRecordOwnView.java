package com.vellara.app.room.plugin.vote;

import java.util.List;

/**
 * The user's own vote records page: whom the user voted for, in which vote, when.
 */
public interface VoteRecordOwnView {
    void showVoteRecords(List<VoteRecordOwnItemBean> voteList);

    void finishRefreshing();
}
