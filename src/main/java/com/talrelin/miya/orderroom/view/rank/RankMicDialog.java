/*
 * Shows a bottom-sheet dialog listing a room's mic waiting queue, in one of two modes chosen by
 * the "type" argument: type 2 shows the boss queue from getBossRankChairs, and any other type
 * shows the player rank queue from getRankQueue. A BossRankQueuePresenter supplies the data and
 * the role checks, and calls back through showSeats, hideLoading, refresh, onSitSuccess and
 * showError, most of which end in refreshList. refreshList fills the adapter, then updates the
 * title count, the empty state, the boss profile card, the clear button and the main action
 * button, whose label decides what a tap does. Row actions either seat a player on a preset chair
 * or open a RankMicOperation, and removal and clear-all go through NormalTip confirmations.
 */
package com.talrelin.miya.orderroom.view.rank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.home.operation.rankmic.RankMicOperation;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.talrelin.miya.orderroom.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ClickThrottle;

import app.proto.ChairMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class RankMicDialog extends BaseMvpDialogFragment<RankMicView, BossRankQueuePresenter> implements RankMicView {
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to looked-up views for _$_findCachedViewById; it is emptied in onDestroyView
     * so that views from a destroyed layout are not reused.
     */
    private HashMap _$_findViewCache;
    /**
     * Shared by the action button's click handler to drop repeated taps.
     */
    private final ClickThrottle clickFilter = new ClickThrottle();
    /**
     * -1 means no target chair: a row's operate action then opens a RankMicOperation instead of
     * seating the player. A real index set through setChairIndex is used for seating and is passed
     * along when the online-user list is opened.
     */
    private int chairIndex = -1;
    private final RankListAdapter rankAdapter = new RankListAdapter();
    /**
     * Read from the "type" argument in onCreate; 2 selects boss mode, and 1 is the default.
     */
    private int type = 1;
    /**
     * Created lazily by the operate action when chairIndex is -1, or supplied from outside through
     * setRankMic.
     */
    private RankMicOperation rankMic;

    /**
     * Static bridges through which the anonymous listeners below reach this dialog's private
     * methods and fields.
     */
    public static final void access$showClearConfirm(RankMicDialog rankMicDialog) {
        rankMicDialog.showClearConfirm();
    }

    public static final void access$showRemoveRankConfirm(RankMicDialog rankMicDialog, String playerName, long playerId) {
        rankMicDialog.showRemoveRankConfirm(playerName, playerId);
    }

    public static final ClickThrottle access$getClickFilter(RankMicDialog rankMicDialog) {
        return rankMicDialog.clickFilter;
    }

    public static final int access$getChairIndex(RankMicDialog rankMicDialog) {
        return rankMicDialog.chairIndex;
    }

    public static final BossRankQueuePresenter access$getPresenter$p(RankMicDialog rankMicDialog) {
        return rankMicDialog.getPresenter();
    }

    public static final boolean access$isBossMode(RankMicDialog rankMicDialog) {
        return rankMicDialog.isBossMode();
    }

    public final void setRankMic(RankMicOperation rankMicOperation) {
        this.rankMic = rankMicOperation;
    }

    public final RankMicOperation getRankMic() {
        return this.rankMic;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window spans full width at a fixed 371dp height and
                // sits at the bottom on a transparent background. Clearing
                // FLAG_DIM_BEHIND removes the dim behind the sheet.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(371.0F));
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setWindowAnimations(com.vellara.skin.R.style.visitingAnim);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, com.vellara.skin.R.style.Visiting_Bottom_Theme);
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing "type" key both leave type at 1, the rank-queue
        // mode.
        this.type = arguments != null ? arguments.getInt("type", 1) : 1;
    }

    /**
     * Set before showing so that row actions and the online-user list target this chair; -1
     * restores the no-chair behaviour.
     */
    public final void setChairIndex(int chairIndex) {
        this.chairIndex = chairIndex;
    }

    /**
     * Shows the dialog only while the activity is alive and this fragment is not already added, so
     * repeated calls do not stack copies. The tag includes type, for example "rankDialog2" in boss
     * mode.
     */
    public final void showRankDialog(SupportActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isActivityDestroyed()) {
            // Any exception thrown while showing is caught and ignored, which leaves the dialog
            // unshown without reaching the caller.
            try {
                if (!isAdded()) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    show(supportFragmentManager, "rankDialog" + this.type);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wires the action button and the clear text through the view cache, so it needs the content
     * view to exist; with no root view the lookups return null.
     */
    public void setListener() {
        ((Button) _$_findCachedViewById(R.id.btnOpt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickThrottle clickFilter = RankMicDialog.access$getClickFilter(RankMicDialog.this);
                Button btnOpt = (Button) RankMicDialog.this._$_findCachedViewById(R.id.btnOpt);
                // Taps that the throttle flags as too quick for this button's id are dropped; 300
                // is passed as the interval.
                if (clickFilter.isFastClick(Integer.valueOf(btnOpt.getId()), 300)) {
                    return;
                }
                Button button = (Button) RankMicDialog.this._$_findCachedViewById(R.id.btnOpt);
                // The label written by updateOptButton decides the action: "抱在线用户", which is given
                // to owners and admins, opens the online-user list for chairIndex and does not
                // touch any queue.
                if (Objects.equals(button.getText(), "抱在线用户")) {
                    EventBus.post(new RoomEvent.ShowRoomUserDialogEvent(RankMicDialog.access$getChairIndex(RankMicDialog.this)));
                    return;
                }
                BossRankQueuePresenter presenter = RankMicDialog.access$getPresenter$p(RankMicDialog.this);
                // A user who is already on a chair cannot join or leave a queue from here.
                if (presenter.isOnChair()) {
                    return;
                }
                // Both branches toggle membership by passing the opposite of the current state: a
                // user in the queue is taken out, and a user outside it is put in. Only the
                // rank-queue branch also sends the click report.
                if (RankMicDialog.access$isBossMode(RankMicDialog.this)) {
                    presenter.orderChairQueue(!presenter.isMeInBossQueue(), presenter.getMyUserId());
                } else {
                    presenter.applyChairQueue(!presenter.isApplying(), presenter.getMyUserId());
                    Report.INSTANCE.onClickOptChairQueueRank();
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvClear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RankMicDialog.access$showClearConfirm(RankMicDialog.this);
            }
        });
    }

    /**
     * Asks for confirmation before clearing; on sure, boss mode calls clearChairQueue and rank
     * mode calls clearRankQueue. Nothing is shown if there is no context or its activity is
     * finishing.
     */
    private final void showClearConfirm() {
        Activity activity = (Activity) getContext();
        if (activity != null && !activity.isFinishing()) {
            NormalTip normalTip = new NormalTip(activity);
            String string = activity.getResources().getString(com.vellara.skin.R.string.room_remove_all);
            normalTip.setTitle(string);
            normalTip.setCancleListener(new CancelTipListener(normalTip));
            normalTip.setSureListener(new SureListener() {
                @Override
                public final void onSure() {
                    if (RankMicDialog.access$isBossMode(RankMicDialog.this)) {
                        RankMicDialog.access$getPresenter$p(RankMicDialog.this).clearChairQueue();
                    } else {
                        RankMicDialog.access$getPresenter$p(RankMicDialog.this).clearRankQueue();
                    }
                }
            });
            normalTip.show();
        }
    }

    // Type 2 shows the boss queue, any other type the player rank queue.
    private final boolean isBossMode() {
        return this.type == 2;
    }

    public int getContentViewId() {
        return R.layout.dialog_order_room_mic_rank_list;
    }

    /**
     * Sets up the mode label, the list and its row listener, then calls refreshList so that the
     * first draw already reflects the presenter's data.
     */
    public void setView() {
        TextView tvType = (TextView) _$_findCachedViewById(R.id.tvType);
        tvType.setText(isBossMode() ? "老板" : "大神");
        RecyclerView rvPlayer = (RecyclerView) _$_findCachedViewById(R.id.rvPlayer);
        rvPlayer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlayer = (RecyclerView) _$_findCachedViewById(R.id.rvPlayer);
        rvPlayer.setAdapter(this.rankAdapter);
        // Row operation controls are shown only to the room owner or an admin.
        RankListAdapter rankListAdapter = this.rankAdapter;
        BossRankQueuePresenter presenter = getPresenter();
        boolean operationVisible;
        if (presenter.isMeRoomOwner()) {
            operationVisible = true;
        } else {
            presenter = getPresenter();
            operationVisible = presenter.isMeAdmin();
        }
        rankListAdapter.setOperationVisible(operationVisible);
        this.rankAdapter.setListener(new RankListAdapter.RankItemListener() {
            @Override
            public void onRemove(ChairMessages.ChairNickInfo scenePlayer) {
                RankMicDialog.access$showRemoveRankConfirm(RankMicDialog.this, scenePlayer.name, scenePlayer.id);
            }

            @Override
            public void onOperate(ChairMessages.ChairNickInfo scenePlayer) {
                // With no preset chair, the player's RankMicOperation opens. With a preset chair,
                // the presenter seats that player there. In both cases the dialog closes
                // afterwards.
                if (RankMicDialog.access$getChairIndex(RankMicDialog.this) == -1) {
                    if (RankMicDialog.this.getRankMic() == null) {
                        RankMicDialog.this.setRankMic(new RankMicOperation());
                    }
                    RankMicOperation rankMicOperation = RankMicDialog.this.getRankMic();
                    if (rankMicOperation != null) {
                        FragmentActivity activity = RankMicDialog.this.getActivity();
                        rankMicOperation.showFor(activity, scenePlayer.id, scenePlayer.name);
                    }
                } else {
                    RankMicDialog.access$getPresenter$p(RankMicDialog.this)
                            .sitChair(RankMicDialog.access$getChairIndex(RankMicDialog.this), scenePlayer.id);
                }
                RankMicDialog.this.dismiss();
            }
        });
        refreshList();
    }

    /**
     * Builds the title from room_remove_ranker formatted with playerName and rendered as HTML. API
     * 24 and later use the compact-mode overload, and older versions use the one-argument form.
     */
    private final void showRemoveRankConfirm(String playerName, final long playerId) {
        Spanned fromHtml;
        Activity activity = (Activity) getContext();
        if (activity != null && !activity.isFinishing()) {
            NormalTip normalTip = new NormalTip(activity);
            if (Build.VERSION.SDK_INT >= 24) {
                String string = activity.getResources().getString(com.vellara.skin.R.string.room_remove_ranker, playerName);
                fromHtml = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT);
            } else {
                String string2 = activity.getResources().getString(com.vellara.skin.R.string.room_remove_ranker, playerName);
                fromHtml = Html.fromHtml(string2);
            }

            normalTip.setTitle(fromHtml);
            normalTip.setTextSure(getString(com.vellara.skin.R.string.remove_rank_sure));
            normalTip.setCancleListener(new RemoveRankCancelListener(normalTip));
            // On sure, boss mode calls joinChairQueue and rank mode calls cancelChairQueue, both
            // with playerId.
            normalTip.setSureListener(new SureListener() {
                @Override
                public final void onSure() {
                    if (RankMicDialog.access$isBossMode(RankMicDialog.this)) {
                        RankMicDialog.access$getPresenter$p(RankMicDialog.this).joinChairQueue(playerId);
                    } else {
                        RankMicDialog.access$getPresenter$p(RankMicDialog.this).cancelChairQueue(playerId);
                    }
                }
            });
            normalTip.show();
        }
    }

    /**
     * Clear is shown only to owners and admins.
     */
    private final void updateClearButton() {
        BossRankQueuePresenter presenter = getPresenter();
        if (!presenter.isMeRoomOwner()) {
            presenter = getPresenter();
            if (!presenter.isMeAdmin()) {
                TextView textView = (TextView) _$_findCachedViewById(R.id.tvClear);
                textView.setVisibility(View.GONE);
                return;
            }
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvClear);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the action button's visibility, label and enabled state from the user's role and queue
     * state; setListener later reads the label back to decide what a tap does.
     */
    private final void updateOptButton() {
        Button button = (Button) _$_findCachedViewById(R.id.btnOpt);
        // Resets to enabled and full opacity first, because only the on-chair branch disables and
        // dims the button and no other branch undoes that.
        button.setEnabled(true);
        button = (Button) _$_findCachedViewById(R.id.btnOpt);
        button.setAlpha(1.0f);
        BossRankQueuePresenter presenter = getPresenter();
        // An admin, owner or room admin skips straight to the "抱在线用户" label at the end.
        if (!presenter.isMeAdmin()) {
            presenter = getPresenter();
            if (!presenter.isMeRoomOwner()) {
                presenter = getPresenter();
                if (!presenter.isRoomAdmin()) {
                    presenter = getPresenter();
                    // A seated user sees a disabled, dimmed button reading "已在麦上".
                    if (presenter.isOnChair()) {
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setVisibility(View.VISIBLE);
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setText("已在麦上");
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setEnabled(false);
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setAlpha(0.6f);
                        return;
                    }
                    presenter = getPresenter();
                    // The button is hidden when the user is queued in the other mode's queue:
                    // applying while the dialog is in boss mode, or in the boss queue while it is
                    // in rank mode. For example, with isApplying true in rank mode, this test
                    // fails and the user gets "取消排麦" below.
                    if ((presenter.isApplying() && isBossMode()) ||
                            getPresenter().isMeInBossQueue() && !isBossMode()) {
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setVisibility(View.GONE);
                        return;
                    }
                    button = (Button) _$_findCachedViewById(R.id.btnOpt);
                    button.setVisibility(View.VISIBLE);
                    presenter = (BossRankQueuePresenter) getPresenter();
                    // The label is "取消排麦" when the user is already in this mode's queue and "申请排麦"
                    // otherwise, which matches the toggles in setListener.
                    if ((presenter.isApplying() && !isBossMode()) ||
                            getPresenter().isMeInBossQueue() && isBossMode()) {
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setText("取消排麦");
                    } else {
                        button = (Button) _$_findCachedViewById(R.id.btnOpt);
                        button.setText("申请排麦");
                    }
                    return;
                }
            }
        }
        button = (Button) _$_findCachedViewById(R.id.btnOpt);
        button.setText("抱在线用户");
        button = (Button) _$_findCachedViewById(R.id.btnOpt);
        button.setVisibility(View.VISIBLE);
    }

    protected BossRankQueuePresenter newPresenter() {
        return new BossRankQueuePresenter();
    }

    /**
     * Seat updates redraw only in rank mode; boss mode redraws through refresh.
     */
    @Override
    public void showSeats(List<ChairMessages.ChairNickInfo> list) {
        if (isBossMode()) {
            return;
        }
        refreshList();
    }

    /**
     * The button is recomputed here only in rank mode.
     */
    @Override
    public void hideLoading() {
        if (isBossMode()) {
            return;
        }
        updateOptButton();
    }

    @Override
    public void showLoading() {
    }

    /**
     * A successful sit and an error both redraw the whole list from the presenter.
     */
    @Override
    public void onSitSuccess() {
        refreshList();
    }

    @Override
    public void onSitFailure() {
    }

    @Override
    public void showError() {
        refreshList();
    }

    @Override
    public void dismissView() {
        // Closes even if the fragment state has already been saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    /**
     * Redraws everything from the presenter. The adapter must be filled first, because
     * updateEmptyState checks its item count. The title is set before updateEmptyState because
     * updateBossInfo may replace it.
     */
    private final void refreshList() {
        if (isBossMode()) {
            this.rankAdapter.setItems(getPresenter().getBossRankChairs());
        } else {
            RankListAdapter rankListAdapter = this.rankAdapter;
            BossRankQueuePresenter presenter = getPresenter();
            rankListAdapter.setItems(presenter.getRankQueue());
        }

        // The title shows the waiting count; for example, three entries give "等待上座人数(3人)".
        TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
        tvTitle.setText("等待上座人数(" + this.getWaitingCount() + "人)");
        this.updateEmptyState();
        this.updateClearButton();
        this.updateOptButton();
    }

    /**
     * Boss mode counts the boss list size, and rank mode uses the presenter's getRankingSize.
     */
    private final int getWaitingCount() {
        return isBossMode() ? getPresenter().getBossRankChairs().size() : getPresenter().getRankingSize();
    }

    /**
     * In boss mode only, shows the current user's own profile card in place of the list when they
     * are a plain member who is not in the boss queue, not applying and not seated; every other
     * case hides the card.
     */
    private final void updateBossInfo() {
        if (!isBossMode()) {
            return;
        }
        BossRankQueuePresenter presenter = getPresenter();
        if (!presenter.isMeAdmin()) {
            presenter = getPresenter();
            if (!presenter.isMeRoomOwner()) {
                if (!getPresenter().isMeInBossQueue()) {
                    presenter = getPresenter();
                    if (!presenter.isApplying()) {
                        presenter = getPresenter();
                        if (presenter.isOnChair()) {
                            LinearLayout llBossInfo = (LinearLayout) _$_findCachedViewById(R.id.llBossInfo);
                            llBossInfo.setVisibility(View.GONE);
                            return;
                        }
                        LinearLayout llBossInfo = (LinearLayout) _$_findCachedViewById(R.id.llBossInfo);
                        llBossInfo.setVisibility(View.VISIBLE);
                        RecyclerView rvPlayer = (RecyclerView) _$_findCachedViewById(R.id.rvPlayer);
                        rvPlayer.setVisibility(View.GONE);
                        LinearLayout llEmpty = (LinearLayout) _$_findCachedViewById(R.id.llEmpty);
                        llEmpty.setVisibility(View.GONE);
                        // The avatar and name come from the logged-in master profile, and the
                        // avatar URL is built by PathData.getHeadImgUrl with a round placeholder
                        // set.
                        IUserService userService = (IUserService) ServiceLocator.get(IUserService.class);
                        IUserSession userSession = userService.getUserSession();
                        IMasterProfile masterProfile = userSession.getMasterProfile();
                        ImageLoader instance = ImageLoader.INSTANCE;
                        Context context = getContext();
                        instance.load(context, PathData.getHeadImgUrl(masterProfile.getIcon(), 0),
                                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder,
                                (ImageView) _$_findCachedViewById(R.id.ivBossPlayerIcon));
                        TextView tvBossPlayerName = (TextView) _$_findCachedViewById(R.id.tvBossPlayerName);
                        tvBossPlayerName.setText(masterProfile.getName());
                        // Replaces the count title and hides tvType, overriding what refreshList
                        // and updateEmptyState just set.
                        TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
                        tvTitle.setText("上麦点单");
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tvType);
                        textView.setVisibility(View.GONE);
                        return;
                    }
                }
                LinearLayout llBossInfo = (LinearLayout) _$_findCachedViewById(R.id.llBossInfo);
                llBossInfo.setVisibility(View.GONE);
                return;
            }
        }
        LinearLayout llBossInfo = (LinearLayout) _$_findCachedViewById(R.id.llBossInfo);
        llBossInfo.setVisibility(View.GONE);
    }

    /**
     * Switches between the list and the empty view by adapter count, then makes tvType visible
     * before updateBossInfo, which may hide it again in boss mode; keep this order so that the
     * hiding sticks.
     */
    private final void updateEmptyState() {
        if (this.rankAdapter.getItemCount() == 0) {
            RecyclerView rvPlayer = (RecyclerView) _$_findCachedViewById(R.id.rvPlayer);
            rvPlayer.setVisibility(View.GONE);
            LinearLayout llEmpty = (LinearLayout) _$_findCachedViewById(R.id.llEmpty);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            RecyclerView rvPlayer = (RecyclerView) _$_findCachedViewById(R.id.rvPlayer);
            rvPlayer.setVisibility(View.VISIBLE);
            LinearLayout llEmpty = (LinearLayout) _$_findCachedViewById(R.id.llEmpty);
            llEmpty.setVisibility(View.GONE);
        }

        TextView tvType = (TextView) _$_findCachedViewById(R.id.tvType);
        tvType.setVisibility(View.VISIBLE);
        this.updateBossInfo();
    }

    public void findView() {
    }

    /**
     * Redraw entry for boss mode; rank mode ignores it and relies on showSeats and hideLoading.
     */
    @Override
    public void refresh() {
        if (!isBossMode()) {
            return;
        }
        refreshList();
        this.rankAdapter.setItems(getPresenter().getBossRankChairs());
        updateOptButton();
    }

    public void initBefore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps a rebuilt view from being served views of the destroyed
        // one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the view for an id by looking it up once in the fragment's root view and caching it.
     * While there is no root view it returns null and caches nothing. A null result from
     * findViewById is cached too, but get then returns null again, so later calls repeat the
     * lookup.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public BossRankQueuePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Holder with a private constructor, reached through the static Companion field; it adds no
     * members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
