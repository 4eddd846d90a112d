/*
 * A bottom dialog that shows an hourly room ranking in a header item plus a scrolling list. When
 * the view is created, it binds the header to the current room, wires the more button to a tips
 * dialog, attaches the lazily built adapter, and asks the room service's rank control for the hour
 * rank. Results arrive as RoomEvent.GetRankHourRsp over EventBus on the main thread, from onCreate
 * until onDestroy. On each result the handler rebinds the header, switches between the list and
 * the empty text, and replaces the adapter contents. Views are looked up through a per-fragment id
 * cache that is cleared in onDestroyView.
 */
package com.vellara.app.room.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.vellara.app.widgets.dialog.BottomDialog2;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.proto.ChairMessages;
import proto.api.CommonMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HourRankListFragment extends BottomDialog2<HourRankListFragment> {

    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    /**
     * 463 dp converted to pixels, the same value that Companion.show passes to setHeightRes.
     */
    private final int dialogHeight = DisplayUtil.dip2px(463);
    /**
     * The adapter is created on the first getValue and then kept for the life of the fragment.
     */
    private final Lazy adapterHolder = LazyKt.lazy(AdapterFactory.INSTANCE);

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The subscription lasts from onCreate to onDestroy, which is longer than the view's life
        // from onViewCreated to onDestroyView.
        EventBus.register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    public int getLayoutResId() {
        return R.layout.fragment_hour_rank_list_layout;
    }

    @Override
    public void onUpdate(com.vellara.app.widgets.dialog.ViewHolder holder) {
        // no-op
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
    }

    /**
     * The header is bound to the current room as a placeholder until a response rebinds it. The
     * list is given its adapter before the query is sent.
     */
    public final void setupViews() {
        HourRankItemView rankItem = (HourRankItemView) findViewCached(R.id.rankItem);
        rankItem.bindCurrentRoom();
        ImageView more = (ImageView) findViewCached(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ShowDialog dialog = new ShowDialog(HourRankListFragment.this.getContext()) {
                    @Override
                    public int getLayoutResId() {
                        return R.layout.room_dialog_hour_rank_tips;
                    }
                    @Override
                    public void onUpdate(com.vellara.app.widgets.dialog.DialogHolder helper) {
                        // Reapplies the same 0.8 width factor that is set on the dialog before
                        // show.
                        widthScale(0.8f);
                    }
                };
                dialog.widthScale(((float) 0.8d));
                dialog.show();
            }
        });
        initList();
        Object roomService = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
        // Its return value is not used; the list is filled only from onRoomHourRsp.
        roomBasicMgr.getRankCtrl().queryRoomHourRank();
    }

    private final void initList() {
        RecyclerView list = (RecyclerView) findViewCached(R.id.list);
        // Sets the layout manager before the adapter. The second lookup for the same id is served
        // from the view cache.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView list2 = (RecyclerView) findViewCached(R.id.list);
        list2.setAdapter(getAdapter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomHourRsp(RoomEvent.GetRankHourRsp rsp) {
        // Holds the header's score first, then is reused for each row's score.
        String myScore;
        if (rsp.isSuccess()) {
            ChairMessages.RoomInfo roomInfo = rsp.getResponse().c;
            ChairMessages.ChairNickInfo myPlayer = rsp.getResponse().d;
            app.proto.CommonProtos.RankInfo myRank = rsp.getResponse().b;
            // The header score always comes from b.g, whatever b.k is; list rows instead choose
            // between e and g.
            myScore = HourRankAdapter.Companion.format(rsp.getResponse().b.g);
            RankItem rank = new RankItem(roomInfo, myPlayer, myRank, myScore);
            HourRankItemView rankItem = (HourRankItemView) findViewCached(R.id.rankItem);
            int k = rsp.getResponse().b.k;
            // Converts the 1-based k into a position, so k = 3 binds at index 2.
            rankItem.bindItem(k - 1, rank, false);
            ChairMessages.RoomRankingHour[] list2 = rsp.getResponse().a;
            // The header is rebound before this branch, so it updates even when the list is empty.
            if (list2.length == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }
            // Clearing first makes each response replace the rows rather than add to them. The
            // rows are then appended in response order as one batch.
            getAdapter().clear2();
            List items = new ArrayList();
            for (ChairMessages.RoomRankingHour report : list2) {
                ChairMessages.RoomInfo roomInfo2 = report.a;
                ChairMessages.ChairNickInfo player = report.b;
                app.proto.CommonProtos.RankInfo rank2 = report.c;
                HourRankAdapter.Companion formatter = HourRankAdapter.Companion;

                // Entries with k <= 1 show e; others show g; a missing c shows no score.
                // For example, k = 1 shows e and k = 3 shows g.
                int rank1 = 0;
                // rank1 stays 0 when c is missing, but the score check below then takes the
                // empty-string branch anyway.
                if (report != null && report.c != null) {
                    rank1 = report.c.k;
                }
                if (report == null || report.c == null) {
                    myScore = "";
                } else if (rank1 <= 1) {
                    myScore = formatter.format(report.c.e);
                } else {
                    myScore = formatter.format(report.c.g);
                }
                // A row is still added when c is null, with a null rank2 and an empty score.
                items.add(new RankItem(roomInfo2, player, rank2, myScore));
            }
            getAdapter().appendItems(items);
            return;
        }
        ((HourRankItemView) findViewCached(R.id.rankItem)).bindCurrentRoom();
    }

    private final void showEmpty() {
        TextView empty = (TextView) findViewCached(R.id.empty);
        ViewVisibilityKt.show(empty);
        RecyclerView list = (RecyclerView) findViewCached(R.id.list);
        ViewVisibilityKt.gone(list);
    }

    private final void hideEmpty() {
        TextView empty = (TextView) findViewCached(R.id.empty);
        ViewVisibilityKt.gone(empty);
        RecyclerView list = (RecyclerView) findViewCached(R.id.list);
        ViewVisibilityKt.show(list);
    }

    private final HourRankAdapter getAdapter() {
        return (HourRankAdapter) this.adapterHolder.getValue();
    }

    /**
     * Caches views by id. It returns null without caching when the fragment has no view. A null
     * lookup result is stored, but it reads back as a miss, so that id is looked up again next
     * time.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View it = (View) this._$_findViewCache.get(i);
        if (it == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            it = view.findViewById(i);
            this._$_findViewCache.put(i, it);
        }
        return it;
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view from being handed references into the destroyed
        // one.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists only to build the static
         * Companion instance.
         */
        public Companion(Object marker) {
            this();
        }

        /**
         * Each call creates and shows a new fragment under the tag "HourRankListFragment", with
         * its height set to 463 dp in pixels.
         */
        public final void show(FragmentActivity activity) {
            HourRankListFragment it = new HourRankListFragment();
            it.setHeightRes(DisplayUtil.dip2px(463));
            it.show(activity.getSupportFragmentManager(), "HourRankListFragment");
        }
    }
}
