/*
 * A bottom dialog that lists intimate-friend history records one page at a time. onUpdate wires up
 * the views and requests the current page; each page comes back as an IntimateHistoryEvent on the
 * event bus. The dialog is registered on the bus only while its window is attached. Auto load-more
 * asks for the next page, while pull-to-refresh only ends the loading state without fetching.
 * Dismissing resets the page to 1, so the next onUpdate starts from the first page. Tapping a row
 * posts a user-select event carrying that record's user id.
 */
package com.vellara.app.user.ui.mewo.bestFriendHistory;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.refresh.RefreshLayout;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import proto.friend.FriendRelationProtos;
import com.vellara.app.user.api.event.GreetUserSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BestFriendHistoryDialog extends BottomDialog {

    /**
     * The number of the last page requested; it starts at 1 and goes back to 1 on dismiss.
     */
    private int page = 1;
    private TextView historyTip;
    private ListView historyList;
    private View footerView;

    private BaseListAdapter historyAdapter;
    private RefreshLayout refreshLayout;

    /**
     * Null until the first page arrives; the adapter is first built with this null value, then
     * given the list in onIntimateRecords.
     */
    private List<FriendRelationProtos.IntimateRecord> records;

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets paging so that reopening the dialog requests page 1 again.
        page = 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_history_list;
    }

    @Override
    public void onUpdate(DialogHolder holder) {

        refreshLayout = (RefreshLayout) holder.getView(R.id.refresh_view);
        historyTip = (TextView) holder.getView(R.id.his_tip);
        historyList = (ListView) holder.getView(R.id.history_list);
        footerView = View.inflate(getContext(), com.vellara.app.R.layout.list_foot, null);
        // Hides the footer's divider line.
        footerView.findViewById(com.vellara.app.R.id.footer_line).setVisibility(View.GONE);

        refreshLayout.setCustomHeaderView(new com.vellara.app.widgets.refresh.RefreshHeaderView(getContext()));
        refreshLayout.setMoveHeadWhenDisablePullRefresh(false);
        refreshLayout.setCustomFooterView(new com.vellara.app.widgets.refresh.RefreshFooterView(getContext()));
        refreshLayout.setMoveForHorizontal(true);
        refreshLayout.setPullLoadEnable(false);
        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(boolean refreshing) {
                // Refresh does not fetch again; it only marks loading complete and stops the
                // refresh animation.
                finishLoad();
            }

            @Override
            public void onLoadMore(boolean refreshing) {
                // The counter moves before the request goes out. For example, from page 1 a
                // load-more requests page 2, and page then stays 2 whatever the reply is.
                ++page;
                loadIntimateRecord(page);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        holder.getView(R.id.his_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.his_help_layout).
                        setVisibility(View.GONE);
            }
        });
        holder.getView(R.id.his_help).setOnTouchListener(
                new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The help layout is shown only while the finger is down and hidden on
                        // release or cancel. Returning false lets the click listener still receive
                        // the tap, and that listener hides the layout as well.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                findViewById(R.id.his_help_layout).
                                        setVisibility(View.VISIBLE);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                findViewById(R.id.his_help_layout).
                                        setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }

                        return false;
                    }

                });

        // Built with the current records reference, which is null on first display; rows come in
        // later through setData.
        historyAdapter = new BestFriendHistoryAdapter(getContext(), R.layout
                .history_list_item, records);
        historyList.setAdapter(historyAdapter);
        historyList.setHeaderDividersEnabled(false);
        historyList.setFooterDividersEnabled(true);

        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight to list indexes, since only the footer view is ever
                // removed and none is added at the top.
                FriendRelationProtos.IntimateRecord record = records.get(position);

                if (record != null) {
                    CoreEventBus.post(new GreetUserSelectEvent(
                            record.userId, false, false));
                }

            }
        });

        // The first request uses page, which is 1 on first display and again after any dismiss.
        loadIntimateRecord(page);
    }

    private void finishLoad() {
        historyList.removeFooterView(footerView);
        refreshLayout.setLoadComplete(true);
        stopRefreshing();
    }

    /**
     * Only sends the request. The page comes back through onIntimateRecords.
     */
    private void loadIntimateRecord(int page) {
        IIntimateService service = ServiceLocator2.getService(IIntimateService.class);
        service.getIntimateRecord(page);
    }

    private void stopRefreshing() {
        refreshLayout.stopRefresh();
    }

    /**
     * A page of records: page 1 starts the list again, a later page adds to it. An empty page ends
     * loading more, and with no record held the tip shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateRecords(IntimateEvent.IntimateHistoryEvent event) {
        // A reply for page 1 replaces the list, so a reload does not duplicate rows. For example,
        // page 1 with 10 records and then page 2 with 5 gives 15 rows, and a later page 1 reply
        // starts over from its own records.
        if (records == null || event.getCurrentPage() == 1) {
            records = new ArrayList<>();
        }
        records.addAll(event.getBestFriendHistoryList());
        historyAdapter.setData(records);
        historyTip.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Loading is complete only when the reply itself is empty, not when the total list is
        // empty; a non-empty reply only stops the current load-more.
        if (event.getBestFriendHistoryList().isEmpty()) {
            refreshLayout.setLoadComplete(true);
        } else {
            refreshLayout.stopLoadMore(false);
        }
    }

    protected BestFriendHistoryDialog(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered for as long as the window is attached, which is when IntimateHistoryEvent
        // replies can reach the list; onDetachedFromWindow unregisters it.
        CoreEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

}
