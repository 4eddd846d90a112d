/*
 * Right-side mic-rank entrance of the anchor room: it reuses the dating widgets of
 * RoomRightToolEntranceView to show a mic-rank icon, a label and a count that depend on the
 * viewer's role. setDatingVisibility shows the layout and then calls refreshDatingView, which
 * reads the role and queue size from the presenter and, for a queued viewer, that viewer's rank
 * from the room session. openRankMic opens a new RankMicDialogFragment at the given position.
 */
package com.talrelin.miya.anchorroom.view.anchorroomrighttoolentranceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolPresenter;
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolEntranceView;
import com.vellara.app.room.home.operation.rankmic.RankMicDialogFragment;
import com.vellara.skin.R;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AnchorRoomRightToolEntranceView extends RoomRightToolEntranceView {
    private HashMap _$_findViewCache;

    @Override
    public void setDatingVisibility(boolean show) {
        // The layout is made visible whenever it exists, for either value of show, and the labels
        // are refreshed in both cases.
        ConstraintLayout constraintLayout = this.datingLayout;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        refreshDatingView();
    }

    @Override
    protected void refreshDatingView() {
        // The icon is set on every refresh, before any branch, so all three cases below show the
        // mic-rank icon.
        this.heartEntranceView.setImageResource(R.drawable.anchor_icon_mic_rank);
        RoomRightToolPresenter presenter = getPresenter();
        // Each Intrinsics check throws if its value is null, so a null presenter or view fails at
        // once rather than later.
        Intrinsics.checkExpressionValueIsNotNull((Object) presenter, "presenter");
        // Three cases: the owner or a super admin sees the queue size; another viewer on a rank
        // chair sees their own place; everyone else sees the join-mic label with no number.
        if (!presenter.isMeRoomOwner()) {
            presenter = getPresenter();
            Intrinsics.checkExpressionValueIsNotNull((Object) presenter, "presenter");
            if (!presenter.isSuperRoomAdmin()) {
                RoomRightToolPresenter entrancePresenter = this.mPresenter;
                Intrinsics.checkExpressionValueIsNotNull((Object) entrancePresenter, "mPresenter");
                if (entrancePresenter.isMasterOnRankChair()) {
                    TextView textView = this.datingEntranceView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mTvDatingEntrance");
                    textView.setText((CharSequence) "排队人数");
                    textView = this.datingNumView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mTv_dating_num");
                    textView.setVisibility(View.VISIBLE);
                    textView = this.datingNumView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mTv_dating_num");
                    Object roomService = ServiceLocator2.get(IRoomService.class);
                    Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
                    IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
                    Intrinsics.checkExpressionValueIsNotNull((Object) roomSession, "SC.get(IRoomService::class.java).roomSession");
                    MasterInfo masterInfo = roomSession.getMasterInfo();
                    Intrinsics.checkExpressionValueIsNotNull((Object) masterInfo, "SC.get(IRoomService::cla…a).roomSession.masterInfo");
                    // The session's rank index starts at zero, so it is shown plus one: index 0
                    // displays 1, index 4 displays 5.
                    textView.setText((CharSequence) String.valueOf(masterInfo.getSelfRankIndex() + 1));
                    return;
                }
                // A viewer who is neither owner, super admin nor on a rank chair gets no count,
                // only the join-mic label.
                TextView numView = this.datingNumView;
                Intrinsics.checkExpressionValueIsNotNull((Object) numView, "mTv_dating_num");
                numView.setVisibility(View.GONE);
                TextView entranceView = this.datingEntranceView;
                Intrinsics.checkExpressionValueIsNotNull((Object) entranceView, "mTvDatingEntrance");
                entranceView.setText((CharSequence) "我要上麦");
                return;
            }
        }
        TextView entranceView = this.datingEntranceView;
        Intrinsics.checkExpressionValueIsNotNull((Object) entranceView, "mTvDatingEntrance");
        entranceView.setText((CharSequence) "排队人数");
        TextView numView;
        presenter = getPresenter();
        Intrinsics.checkExpressionValueIsNotNull((Object) presenter, "presenter");
        // An empty queue hides the count instead of showing 0; with three entries the count reads
        // 3.
        if (presenter.getRankingSize() == 0) {
            numView = this.datingNumView;
            Intrinsics.checkExpressionValueIsNotNull((Object) numView, "mTv_dating_num");
            numView.setVisibility(View.GONE);
            return;
        }
        numView = this.datingNumView;
        Intrinsics.checkExpressionValueIsNotNull((Object) numView, "mTv_dating_num");
        numView.setVisibility(View.VISIBLE);
        numView = this.datingNumView;
        Intrinsics.checkExpressionValueIsNotNull((Object) numView, "mTv_dating_num");
        presenter = getPresenter();
        Intrinsics.checkExpressionValueIsNotNull((Object) presenter, "presenter");
        numView.setText((CharSequence) String.valueOf(presenter.getRankingSize()));
    }

    @Override
    public void openRankMic(int position) {
        // A fresh dialog is built on each call; the position is handed to it before it is shown on
        // the activity returned by getActivity.
        RankMicDialogFragment rankMicDialogFragment = new RankMicDialogFragment();
        rankMicDialogFragment.setRankPosition(position);
        rankMicDialogFragment.showRankDialog(getActivity());
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Same per-id view cache as in the operation view: the map is made on first use and each id is
     * searched once while its view is non-null.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public AnchorRoomRightToolEntranceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AnchorRoomRightToolEntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnchorRoomRightToolEntranceView(Context context) {
        super(context);
    }
}
