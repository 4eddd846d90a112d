/*
 * Shows how many entries a RankMicInfo list holds, with a "more" link that closes the dialog and
 * then runs a callback the caller sets. setRankMicList may run before the view exists, so refresh
 * skips while countView is null. setView then calls refresh again to fill in the count.
 */
package com.vellara.app.room.home.operation.tips;

import android.view.View;
import android.widget.TextView;

import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.proto.OrderProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The mic queue an order room kept for the user: how many wait, and "more" opens the full queue.
 */
public final class RankListDialogFragment extends BaseDialogFragment {
    /**
     * A copy that setRankMicList clears and refills; only its size is shown.
     */
    private final List<OrderProto.RankMicInfo> rankMicList = new ArrayList<>();
    private Function0<Unit> onMoreClickListener;
    private TextView countView;

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_list_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        countView = (TextView) findViewById(R.id.tv_rank_count);
    }

    @Override
    public void setView() {
        refresh();
    }

    @Override
    public void setListener() {
        View more = findViewById(R.id.tv_rank_more);
        if (more != null) {
            more.setOnClickListener(v -> {
                // Dismisses even after state is saved, then runs the callback; with no callback
                // the link only closes the dialog.
                dismissAllowingStateLoss();
                if (onMoreClickListener != null) {
                    onMoreClickListener.invoke();
                }
            });
        }
    }

    public void setOnMoreClickListener(Function0<Unit> listener) {
        this.onMoreClickListener = listener;
    }

    public void setRankMicList(List<OrderProto.RankMicInfo> list) {
        rankMicList.clear();
        // A null list leaves the copy empty, so the count shows zero.
        if (list != null) {
            rankMicList.addAll(list);
        }
        refresh();
    }

    private void refresh() {
        if (countView != null) {
            countView.setText(getString(R.string.room_rank_list_count, rankMicList.size()));
        }
    }
}
