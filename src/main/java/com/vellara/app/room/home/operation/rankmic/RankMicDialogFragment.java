/*
 * Shows the room's mic queue as a bottom dialog and lets the user join or leave it, and lets the
 * room owner or admins remove entries, clear the queue or seat a queued user. A RankMicPresenter
 * owns the queue, the user's roles and chair state; this fragment reads them when it renders and
 * is called back through the RankMicView methods at the end, which route into updateRankList,
 * refreshRankButtonState, refreshAdminView and refreshRankList. findView must run before setView
 * and setListener, because both use the views it binds. rankPosition switches between queue-wide
 * mode (-1) and seat mode, where picking a queued user seats them at that index.
 */
package com.vellara.app.room.home.operation.rankmic;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.ConfigStore;

import app.proto.ChairMessages;

import java.util.List;

/**
 * 排麦窗口
 */
public class RankMicDialogFragment extends MVPBaseDialogFragment<RankMicView, RankMicPresenter<RankMicView>> implements RankMicView {

    /**
     * Bound views are null until findView binds them and null again after closeDialog unbinds
     * them.
     */
    @BindView(R.id.room_tv_rank_num)
    public TextView mTvRankNum;
    @BindView(R.id.btn_start_rank_mic)
    public TextView mBtnRank;
    @BindView(R.id.lv_rank_mike)
    public ListView mRankList;
    @BindView(R.id.guideOrderView)
    public TextView mGuideView;
    @BindView(R.id.room_llt_rank_admin_permission)
    public LinearLayout mRankAdminPerssions;
    @BindView(R.id.room_tv_clear_rank)
    public TextView mClearRankList;
    /**
     * Built once in setView over the presenter's queue list and reused when the view is set up
     * again.
     */
    BaseListAdapter<ChairMessages.ChairNickInfo> rankAdapter;
    /**
     * Created on the first tap of a row's operate button in queue-wide mode, then reused for later
     * taps.
     */
    MicSeatSelectionDialog rankActionDialog;
    private View emptyView;
    /**
     * -1 is queue-wide mode; any other value is the seat index passed to sitChair and to
     * ShowRoomUserDialogEvent.
     */
    private int rankPosition = -1;
    private Unbinder unbinder;
    /**
     * Only a request: setView also needs the stored guide flag to be true before it shows the
     * guide.
     */
    private boolean showGuide = false;
    /**
     * Keyed by the rank button's id, so only quick repeat taps on that button are filtered.
     */
    private ClickFilter clickFilter = new ClickFilter();

    @Override
    protected RankMicPresenter<RankMicView> createPresenter() {
        return newPresenter();
    }

    /**
     * 设置麦位，-1 表示不是麦位弹窗
     */
    public void setRankPosition(int rankPosition) {
        this.rankPosition = rankPosition;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    /**
     * The count shown afterwards is read from the presenter's queue, not from the list passed in.
     */
    public void updateRankList(List<ChairMessages.ChairNickInfo> chairNickInfos) {
        if (rankAdapter != null) {
            rankAdapter.setData(chairNickInfos);
        }
        updateEmptyView();
        updateRankCount();
    }

    /**
     * Chooses between the list and the empty layout by the adapter's data size; only the empty
     * branch refreshes the empty text.
     */
    private void updateEmptyView() {
        if (rankAdapter.getData().size() == 0) {
            mRankList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            updateEmptyText();
        } else {
            mRankList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Users on a chair get the second empty-queue message; everyone else gets the plain one.
     */
    private void updateEmptyText() {
       if (!getPresenter().isOnChair()){
           TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
           textView.setText(getContext().getResources().getString(com.vellara.skin.R.string.room_rank_empty));
       }else {
           TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
           textView.setText(getContext().getResources().getString(com.vellara.skin.R.string.room_rank_empty_opt));
       }
    }

    /**
     * Applying takes priority over being on a chair: a user who is both applying and on a chair
     * sees the cancel text.
     */
    private void updateRankButtonText() {
        if (getPresenter().isApplying()) {
            mBtnRank.setText("取消排麦");
        } else {
            if (getPresenter().isOnChair()) {
                mBtnRank.setText("已在麦上");
            } else {
                mBtnRank.setText("马上排麦");
            }
        }
    }

    /**
     * 刷新排麦Button的状态
     */
    public void refreshRankButtonState() {
        // Returns until findView has bound the button, and again after unbind has cleared it.
        if (mBtnRank == null) {
            return;
        }
        if (rankPosition == -1) {
            updateRankButtonText();
        } else {
            // Seat mode with an empty queue and any of the three roles turns the button into a
            // pull-online-user action; setListener matches this exact text, so the two strings
            // must stay the same.
            if (getPresenter().getRankQueue().size() == 0 && (getPresenter().isMeAdmin() || getPresenter().isMeRoomOwner() || getPresenter().isRoomAdmin())) {
                mBtnRank.setText("抱在线用户");
            }else {
                updateRankButtonText();
            }
        }
    }

    /**
     * 刷新排麦Button的状态
     */
    public void refreshRankButton() {
        updateRankButtonText();
    }

    /**
     * Returns if the activity is finishing or destroyed, loads the presenter's current queue into
     * any existing adapter, and does not show a second copy when the fragment is already added;
     * exceptions from show are dropped.
     */
    public void showRankDialog(SupportActivity mContext) {
        if (mContext.isFinishing() || mContext.isActivityDestroyed()) {
            return;
        }

        if (rankAdapter != null) {
            rankAdapter.setData(getPresenter().getRankQueue());
        }
        try {
            if (isAdded()) {
                return;
            }
            show(mContext.getSupportFragmentManager(), "rankDialog");
        } catch (Exception ignored) {
        }
    }

    public void onRankEmpty() {
    }

    protected RankMicPresenter<RankMicView> newPresenter() {
        return new RankMicPresenter<>();
    }

    public void initBefore() {

    }

    public int getContentViewId() {
        return R.layout.rank_mike_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, com.vellara.skin.R.style.Visiting_Bottom_Theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, 371 dp high, pinned to the bottom, with a transparent background so
                // the layout's own background shows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(371.0F));
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setWindowAnimations(com.vellara.skin.R.style.visitingAnim);

            }
            // Passing false clears the dim flag, so the room behind stays undimmed.
            setDimBehind(window, false);
        }
    }

    public void findView() {
        // The returned Unbinder is kept for closeDialog.
        unbinder = ButterKnife.bind(this, this.mContentView);
        emptyView = findViewById(R.id.layout_empty);
        // Kept hidden here; setView decides whether the guide appears.
        mGuideView.setVisibility(View.GONE);
    }

    public void setView() {
        refreshAdminView();
        if (mGuideView != null) {
            // The stored flag defaults to true and is set to false the first time the guide shows,
            // so the guide appears once per stored config even if showGuide is set again.
            if (showGuide && ConfigStore.getDefault(getContext()).getBoolean("GUILD_TYPE_ROOM_RANK_MIC", true)) {
                mGuideView.setVisibility(View.VISIBLE);
                ConfigStore.getDefault(getContext()).putBoolean("GUILD_TYPE_ROOM_RANK_MIC", false);
            } else {
                mGuideView.setVisibility(View.GONE);
            }
        }
        if (rankAdapter == null) {
            // The adapter renders rows from the presenter's queue; convert fills each row and
            // wires its click handlers to the entry it shows.
            rankAdapter = new BaseListAdapter<ChairMessages.ChairNickInfo>(getContext(), R.layout.rank_list_item, getPresenter().getRankQueue()) {
                @Override
                public void convert(ViewHolder holder, final ChairMessages.ChairNickInfo chairNickInfo, int pos) {
                    ((TextView) (holder.getView(R.id.room_rank_tv_rank_serial))).setText(String.valueOf(pos + 1));
                    holder.setText(R.id.tv_rank_name, chairNickInfo.name);
                    View viewLayoutRoot = holder.getView(R.id.layoutRoot);
                    // The current user's own row is highlighted by comparing its userId with the
                    // presenter's user id; other rows get a transparent background.
                    if (chairNickInfo.userId == getPresenter().getMyUserId()) {
                        viewLayoutRoot.setBackgroundColor(ColorUtil.parseColor("#21FF9E73"));
                    } else {
                        viewLayoutRoot.setBackgroundColor(ColorUtil.parseColor("#00000000"));
                    }
                    // A showId of 0 falls back to displaying the raw userId.
                    if (chairNickInfo.showId != 0) {
                        holder.setText(R.id.tv_rank_id, "ID: " + chairNickInfo.showId);
                    } else {
                        holder.setText(R.id.tv_rank_id, "ID: " + chairNickInfo.userId);
                    }

                    View ll_operation = holder.getView(R.id.ll_operation);
                    // Row tools appear only for the owner or an admin; the seat-mode check in
                    // refreshRankButtonState also accepts isRoomAdmin.
                    if (getPresenter().isMeRoomOwner() || getPresenter().isMeAdmin()) {
                        ll_operation.setVisibility(View.VISIBLE);
                    } else {
                        ll_operation.setVisibility(View.GONE);
                    }
                    TextView tv_opt_rank = (TextView) holder.getView(R.id.tv_opt_rank);
                    ((ImageView) holder.getView(R.id.room_rank_iv_remove)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRemoveRankerTip(chairNickInfo.name, chairNickInfo.userId);

                        }
                    });
                    tv_opt_rank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Queue-wide mode opens seat selection for this user; seat mode seats
                            // them straight at rankPosition. Either way this dialog then closes.
                            if (rankPosition == -1) {
                                if (rankActionDialog == null) {
                                    rankActionDialog = new MicSeatSelectionDialog();
                                }
                                rankActionDialog.showFor(getActivity(), chairNickInfo.userId, chairNickInfo.name);
                            } else {
                                getPresenter().sitChair(rankPosition, chairNickInfo.userId);
                            }
                            dismiss();
                        }
                    });

                    ImageView iv_rank_head = (ImageView) holder.getView(R.id.iv_rank_head);
                    ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(chairNickInfo.sex == 2 ? com.vellara.skin.R.drawable.skin_ic_dark_girl : com.vellara.skin.R.drawable.skin_ic_dark_boy);
                    com.vellara.app.glide.ImageLoader.load(getActivity(), chairNickInfo.icon, iv_rank_head, true);
                    iv_rank_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().showUserProfile(chairNickInfo.userId);
                        }
                    });
                    ImageView newUserTag = (ImageView) holder.getView(R.id.ivNewUserTag);
                    // The tag needs a non-empty icon path and a room pattern of 80; otherwise it
                    // is hidden so a recycled row does not keep an old tag.
                    if (!TextUtils.isEmpty(chairNickInfo.newUserIcon) && SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern() == 80) {
                        newUserTag.setVisibility(View.VISIBLE);
                        com.vellara.app.glide.ImageLoader.loadImage(getActivity(), PathData.getCdnImagePath(chairNickInfo.newUserIcon), com.vellara.skin.R.drawable.default_loadfail, newUserTag);
                    } else {
                        newUserTag.setVisibility(View.GONE);
                    }
                }
            };
        }
        // The adapter is reattached on every setView, then the empty state is refreshed.
        mRankList.setAdapter(rankAdapter);
        updateEmptyView();
    }

    /**
     * 显示清除ranker dialog
     */
    private void showRemoveRankerTip(String name, long uid) {
        // The context is cast to Activity and the method returns if it is null or finishing, so no
        // tip is built for a closing screen.
        Activity mContext = (Activity) getContext();
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        final NormalTip tip = new NormalTip(mContext);
        // 昵称需转义后再作为 HTML 解析
        String title = mContext.getResources().getString(com.vellara.skin.R.string.room_remove_ranker, TextUtils.htmlEncode(name));
        // On API N and above the two-argument fromHtml is used; older versions use the
        // one-argument form.
        tip.setTitle(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(title, 63) :
                        Html.fromHtml(title)
        );
        tip.setTextSure(getString(com.vellara.skin.R.string.remove_rank_sure));
        tip.setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
                tip.dismiss();
            }
        });
        tip.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                // Confirming asks the presenter to remove only this uid from the queue; the
                // updated list arrives later through showSeats.
                getPresenter().cancelChairQueue(uid);
            }
        });
        tip.show();
    }


    /**
     * 显示清除rank的dialog
     */
    private void showClearRankTip() {
        Activity mContext = (Activity) getContext();
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        final NormalTip tip = new NormalTip(mContext);
        // Same confirm pattern as the single-user removal, but confirming clears the whole queue.
        tip.setTitle(mContext.getResources().getString(com.vellara.skin.R.string.room_remove_all));
        tip.setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
                tip.dismiss();
            }
        });
        tip.setSureListener(new SureListener() {
            @Override
            public void onSure() {
                getPresenter().clearRankQueue();
            }
        });
        tip.show();
    }

    public void refreshAdminView() {
        // Owners and admins see the admin tools; the rank button is visible for every user.
        if (getPresenter().isMeRoomOwner() || getPresenter().isMeAdmin()) {
            mRankAdminPerssions.setVisibility(View.VISIBLE);
            mBtnRank.setVisibility(View.VISIBLE);
            // Admins who are off a chair get a text refresh here; refreshRankButtonState below
            // then sets the final text for the current mode.
            if (getPresenter().isMeAdmin() && !getPresenter().isOnChair()) {
                    refreshRankButton();
            }
        } else {
            mRankAdminPerssions.setVisibility(View.GONE);
            mBtnRank.setVisibility(View.VISIBLE);
        }
        refreshRankButtonState();
        updateRankCount();
    }

    /**
     * Redraws the current data in place, unlike updateRankList, which replaces it.
     */
    public void refreshRankList() {
        if (rankAdapter != null)
            rankAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void closeDialog() {
        // Views are unbound before dismissing; the loss-tolerant dismiss still works after the
        // host has saved its state.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissAllowingStateLoss();
    }


    public void setListener() {
        mClearRankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearRankTip();
            }
        });

        mBtnRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 300 ms of the previous one is ignored.
                if (clickFilter.isFastClick(mBtnRank.getId(), 300)) {
                    return;
                }
                if (mGuideView != null && mGuideView.getVisibility() == View.VISIBLE) {
                    mGuideView.setVisibility(View.GONE);
                }
                // The pull-online-user action only posts the event with the seat index and returns
                // without changing the queue.
                if (mBtnRank.getText().equals("抱在线用户")) {
                    CoreEventBus.post(new RoomEvent.ShowRoomUserDialogEvent(rankPosition));
                    return;
                }
                // Users already on a chair can neither join nor leave the queue from this button.
                if (getPresenter().isOnChair()) {
                    return;
                }
                // Toggles the request: while applying it cancels, otherwise it joins with the
                // user's own id.
                getPresenter().applyChairQueue(!getPresenter().isApplying(), getPresenter().getMyUserId());
                // 点击排麦button
                Report.INSTANCE.onClickOptChairQueueRank();
            }
        });
    }

    private void setDimBehind(Window window, boolean dimAmount) {
        // true adds the dim-behind flag; false clears it.
        if (dimAmount) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 刷新排麦人数
     */
    private void updateRankCount() {
        // Formats the presenter's queue size into the count string, so an empty queue shows 0.
        mTvRankNum.setText(
                getContext().getResources().getString(com.vellara.skin.R.string.room_rank_size, getPresenter().getRankQueue().size())
        );
    }


    /**
     * The presenter pushes a new queue here; it is rendered through updateRankList.
     */
    @Override
    public void showSeats(List<ChairMessages.ChairNickInfo> queue) {
        updateRankList(queue);
    }

    /**
     * The button text follows the applying state, so both the start and the end of loading refresh
     * it.
     */
    @Override
    public void showLoading() {
        refreshRankButtonState();
    }

    @Override
    public void hideLoading() {
        refreshRankButtonState();
    }

    @Override
    public void onSitSuccess() {
        refreshRankButtonState();
    }

    /** The user's admin rights changed: the admin tools and the buttons follow. */
    @Override
    public void onSitFailure() {
        // Redraws the whole admin area, which includes the button state and the queue count.
        refreshAdminView();
    }

    @Override
    public void showError() {
        // Redraws the list from the adapter's current data and updates the empty state.
        refreshRankList();
    }

    @Override
    public void dismissView() {
        // Uses the same unbind-then-dismiss path as closeDialog.
        closeDialog();
    }
}
