package com.vellara.app.room.plugin.vote;

import java.util.List;

/**
 * The room's vote records page: the votes of a page, each with its candidates and counts.
 */
public interface RoomVoteRecordView {
    void showVoteList(List<VoteExpandlistGroupBean> voteList);

    void finishRefresh();
}
