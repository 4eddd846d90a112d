/*
 * Requests one page of the user's own vote records through the vote service, then handles the
 * matching event on the main thread by mapping each record into an item bean and passing the list
 * to the view. A missing list or a failed result only stops the view's refresh indicator.
 */
package com.vellara.app.room.plugin.vote;

import com.garradex.miya.service.vote.IVoteService;
import com.garradex.miya.service.vote.VoteEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VoteRecordPresenter extends BasePresenter<VoteRecordOwnView> {

    /**
     * 获取投票记录
     */
    public final void requestVoteRecord(int page, int pageSize) {
        // The result comes back as a UserVoteRecord event, not as a return value.
        ServiceLocator.getService(IVoteService.class).getUserVoteRecord(page, pageSize);
    }

    /**
     * 投票记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserVoteRecord(VoteEvent.UserVoteRecord event) {
        // A null list returns before the success check, after stopping the refresh indicator.
        if (event.getVoteRecordList() == null) {
            VoteRecordOwnView view = getView();
            if (view != null) {
                view.finishRefreshing();
            }

            return;
        }

        if (!event.isSuccess()) {
            VoteRecordOwnView view = getView();
            if (view != null) {
                view.finishRefreshing();
            }

            return;
        }

        // A new list per event, so the view receives only the records of this response.
        List voteRecordLst = new ArrayList();
        voteRecordLst.clear();
        int n = event.getVoteRecordList().length;
        for (int i = 0; i < n; i++) {
            VoteRecordOwnItemBean voteRecordOwn = new VoteRecordOwnItemBean();
            voteRecordOwn.setNickName(event.getVoteRecordList()[i].nickName);
            voteRecordOwn.setVoteName(event.getVoteRecordList()[i].voteName);
            voteRecordOwn.setTime(event.getVoteRecordList()[i].time);
            // The numeric player ID is stored as text in the bean.
            voteRecordOwn.setPlayerId(String.valueOf(event.getVoteRecordList()[i].playerId));
            voteRecordLst.add(voteRecordOwn);

        }

        VoteRecordOwnView view =getView();
        // With no attached view the mapped records are dropped.
        if (view != null) {
            view.showVoteRecords(voteRecordLst);
        }

    }
}
