/*
 * Lists a player's gift records. setView reads the player id from the arguments, builds a
 * GiftRecordAdapter for that player and asks the hall manager to query records of recordType().
 * Results come back to showRecvRecords, which turns each record into a row and shows the empty
 * text when there are none. A subclass can override recordType() and build itself through
 * withPlayer.
 */
package com.vellara.app.hall.friend.myRecord.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.hall.friend.myRecord.GiftRecordAdapter;
import com.vellara.app.hall.friend.myRecord.MyRecordView;
import com.vellara.app.hall.friend.myRecord.RecordPresenter;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.HallUserBean;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import app.proto.ChairMessages;

/**
 * 我的战绩, by date: the gifts the player gave and received, the newest first (GetGiftRecord type 3,
 * which RecordPresenter hands to showRecvRecords). Player 0 is the logged-in user.
 */
public class MyRecordFragment extends MvpFragment<MyRecordView, RecordPresenter> implements MyRecordView {
    private RecyclerView recyclerView;
    private TextView emptyText;
    private GiftRecordAdapter adapter;

    public static MyRecordFragment newInstance(long playerId) {
        return withPlayer(new MyRecordFragment(), playerId);
    }

    /**
     * Generic, so a subclass gets its own type back with the same "playerid" argument that setView
     * reads.
     */
    static <F extends MyRecordFragment> F withPlayer(F fragment, long playerId) {
        Bundle args = new Bundle();
        args.putLong("playerid", playerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both the presenter and the query take this value, so an override changes them together.
     */
    protected int recordType() {
        return 3;
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(getActivity(), recordType());
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_fragment_record;
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyText = (TextView) findViewById(R.id.tv_no_record);
    }

    @Override
    public void setView() {
        // Needs the arguments set by newInstance or withPlayer; a missing "playerid" reads as 0.
        long playerId = getArguments().getLong("playerid");
        adapter = new GiftRecordAdapter(playerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter must exist before this query, since its results end in showRecords.
        ServiceCenter.get(HallService.class).getHallManager().queryRecord(recordType(), playerId);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showRecvRecords(ChairMessages.GiftRecordRes result) {
        showRecords(result);
    }

    @Override
    public void showSendRecords(ChairMessages.GiftRecordRes result) {
    }

    /**
     * Each record becomes one row in the same order, with totalValue as the gold and lastTime as
     * the creation time; the sender and receiver fields map across one to one.
     */
    protected void showRecords(ChairMessages.GiftRecordRes result) {
        List<HallUserBean> rows = new ArrayList<>();
        for (ChairMessages.GiftRecord record : result.records) {
            HallUserBean row = new HallUserBean();
            row.setGiftId(record.giftId);
            row.setGiftNum(record.giftNum);
            row.setGold(record.totalValue);
            row.setCreateTime(record.lastTime);
            row.setSendId(record.senderId);
            row.setSendName(record.senderName);
            row.setSendIcon(record.senderIcon);
            row.setSendSex(record.senderSex);
            row.setRecvId(record.receiverId);
            row.setRecvName(record.receiverName);
            row.setRecvIcon(record.receiverIcon);
            row.setRecvSex(record.receiverSex);
            rows.add(row);
        }
        adapter.setItems(rows);
        // An empty result still hands the adapter an empty list and then shows the no-record text.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
