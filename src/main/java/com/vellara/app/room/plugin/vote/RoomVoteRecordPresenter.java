/*
 * Turns the current room's vote history into an expandable list for a view. loadRoomVoteRecord
 * reads the room id from the room session and asks the vote service for one page of records.
 * onRoomVoteRecord, an EventBus subscriber run on the main thread, maps each record in a
 * VoteEvent.RoomVoteRecord to a group bean with one child bean per player, then passes the groups
 * to the view. A failed event only ends the view's refresh, and every view call is null-checked
 * because the view may be absent.
 */
package com.vellara.app.room.plugin.vote;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.vote.IVoteService;
import com.garradex.miya.service.vote.VoteEvent;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomVoteRecordPresenter extends BasePresenter<RoomVoteRecordView> {

    /**
     * page and pageSize pass through unchanged and nothing is returned here; only the subscriber
     * below hands records to the view.
     */
    public final void loadRoomVoteRecord(int page, int pageSize) {
        long roomId = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        ServiceLocator.get(IVoteService.class).getRoomVoteRecord(roomId, page, pageSize);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRoomVoteRecord(VoteEvent.RoomVoteRecord event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ChairMessages.RoomVoteItem[] voteRecordList = event.getVoteRecordList();
        // When the record list is null, only the failure state reaches the view.
        if (voteRecordList != null || !event.isSuccess()) {
            // On failure only finishRefresh runs, so showVoteList is not called and the view gets
            // no new groups.
            if (!event.isSuccess()) {
                RoomVoteRecordView view = this.getView();
                if (view != null) {
                    view.finishRefresh();
                }
                return;
            }

            int recordIndex = 0;
            ArrayList list = new ArrayList();
            ChairMessages.RoomVoteItem[] records = event.getVoteRecordList();
            Intrinsics.checkExpressionValueIsNotNull(records, "event.voteRecordList");
            int recordCount = records.length;
            while (recordIndex < recordCount) {
                VoteExpandlistGroupBean bean = new VoteExpandlistGroupBean();
                ArrayList childList = new ArrayList();
                VoteExpandlistChildBean bean2;
                // An empty players array gives the range 0..-1, so the loop never runs and the
                // group gets an empty child list.
                IntRange indices = ArraysKt.getIndices(event.getVoteRecordList()[recordIndex].players);
                for (int index = indices.getFirst(); index <= indices.getLast(); ++index) {
                    bean2 = new VoteExpandlistChildBean();
                    bean2.setIcon(event.getVoteRecordList()[recordIndex].players[index].icon);
                    bean2.setNickName(event.getVoteRecordList()[recordIndex].players[index].nickName);
                    bean2.setPlayerId(event.getVoteRecordList()[recordIndex].players[index].playerId);
                    // The numeric vote, like count below, is stored as text, so 3 becomes "3".
                    bean2.setVote(String.valueOf(event.getVoteRecordList()[recordIndex].players[index].vote));
                    childList.add(bean2);
                }

                bean.setVote((List) childList);
                bean.setCount(String.valueOf(event.getVoteRecordList()[recordIndex].count));
                bean.setTime(event.getVoteRecordList()[recordIndex].time);
                bean.setVoteName(event.getVoteRecordList()[recordIndex].voteName);
                list.add(bean);
                ++recordIndex;
            }

            // Groups keep the order of the received array, and a success with zero records still
            // calls showVoteList, with an empty list.
            RoomVoteRecordView view = this.getView();
            if (view != null) {
                view.showVoteList((List) list);
            }
        }
    }
}
