/*
 * Shows a bottom-sheet dialog listing a room's mic queue, filterable by the entrants' sex field,
 * with a main button for the viewer to apply or cancel and a per-row button for seating a listed
 * user. setView pulls the queue from the presenter, splits it into three lists, builds the adapter
 * once and refreshes the empty state, title and main button. Presenter callbacks such as showSeats
 * and showError then re-split or re-render through the same helpers. The tab listeners keep
 * genderFilter in step with the list shown, and chairIndex decides whether a row's button seats
 * the user directly or asks which seat to use.
 */
package com.vellara.app.room.home.operation.rankmic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;

import app.proto.ChairMessages.ChairNickInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the view the presenter drives, through the RankMicView callbacks, and the fragment
 * that owns the widgets.
 */
public final class RankMicDialog extends MvpDialogFragment<RankMicView, RankMicPresenter<RankMicView>> implements RankMicView {
    private HashMap _$_findViewCache;

    /**
     * maleRanks, femaleRanks and allRanks are refilled together by splitRankList, so they always
     * come from the same snapshot of the queue.
     */
    private ArrayList<ChairNickInfo> maleRanks = new ArrayList<>();

    private ArrayList<ChairNickInfo> femaleRanks = new ArrayList<>();

    private ArrayList<ChairNickInfo> allRanks = new ArrayList<>();

    /**
     * 0 shows all, 1 the male list and 2 the female list; showSeats reads it to keep the chosen
     * tab after a refresh.
     */
    private int genderFilter;

    // -1: the dialog was opened without a target chair
    private int chairIndex = -1;

    /**
     * Built once in setView; until then showSeats ignores updates, and updateListVisibility treats
     * the list as non-empty.
     */
    private ContextBindingAdapter<ChairNickInfo> rankAdapter;

    protected RankMicPresenter<RankMicView> newPresenter() {
        return new RankMicPresenter<>();
    }

    @Override
    public RankMicPresenter<RankMicView> createPresenter() {
        return newPresenter();
    }

    public final ArrayList<ChairNickInfo> getMaleRanks() {
        return this.maleRanks;
    }

    public final ArrayList<ChairNickInfo> getFemaleRanks() {
        return this.femaleRanks;
    }

    public final ArrayList<ChairNickInfo> getAllRanks() {
        return this.allRanks;
    }

    public final void setGenderFilter(int filter) {
        this.genderFilter = filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.vellara.skin.R.style.Visiting_Bottom_Theme);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onStart() {
        // The window exists only after super.onStart, so the size, gravity and animation are
        // applied here rather than in onCreate.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Only the layout's own background shows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.vellara.skin.R.style.visitingAnim);
        }
        if (window != null) {
            // Clearing FLAG_DIM_BEHIND leaves the room behind the dialog undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public int getContentViewId() {
        return R.layout.dialog_room_dating_user_list;
    }

    public void findView() {
    }

    public void initBefore() {
    }

    public void setView() {
        updateTitle();
        List<ChairNickInfo> rankList = getPresenter().getRankQueue();
        // Prepares the split lists now so the tabs have data even before the first showSeats
        // update.
        splitRankList(rankList);
        // The adapter is created once, so a later setView reuses it and its current data, which
        // may be a filtered list.
        if (this.rankAdapter == null) {
            int layoutId = R.layout.layout_dating_rank_list_item;
            List<ChairNickInfo> items = getPresenter().getRankQueue();
            // The adapter starts with the full queue, matching the default genderFilter of 0.
            this.rankAdapter = new ContextBindingAdapter<ChairNickInfo>(getContext(), layoutId, items) {
                @Override
                public void bind(ViewHolder viewHolder, final ChairNickInfo chairPlayer, int position) {
                    TextView textView = (TextView) viewHolder.findView(R.id.room_rank_tv_rank_serial);
                    if (textView != null) {
                        // Positions are 0-based, so the first row reads "1"; the number is the row
                        // within the list shown, so in a filtered tab it is not the place in the
                        // full queue.
                        textView.setText(String.valueOf(position + 1));
                    }
                    ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_rank_head);
                    HeadImageLoader.loadHeadForActivity((Activity) RankMicDialog.this.getActivity(), chairPlayer.avatarUrl, imageView, false);
                    ((ImageView) viewHolder.findView(R.id.iv_sex)).setImageResource(chairPlayer.sex == 2 ? com.vellara.skin.R.drawable.skin_ic_dark_girl : com.vellara.skin.R.drawable.skin_ic_dark_boy);
                    View view = viewHolder.findView(R.id.tv_rank_name);
                    ((TextView) view).setText(chairPlayer.nickname);
                    // The current user's row is highlighted only when the full queue has two or
                    // more entries; with one entry, every row stays transparent.
                    if (RankMicDialog.this.getPresenter().getRankQueue().size() >= 2) {
                        long userId = chairPlayer.userId;
                        Object userService = ServiceLocator.get(IUserService.class);
                        IUserSession userSession = ((IUserService) userService).getUserSession();
                        IMasterProfile masterProfile = userSession.getMasterProfile();
                        if (userId == masterProfile.getId()) {
                            ((LinearLayout) viewHolder.findView(R.id.layoutRoot)).setBackgroundColor(ColorUtil.parseColor("#1AFFFFFF"));
                        } else {
                            ((LinearLayout) viewHolder.findView(R.id.layoutRoot)).setBackgroundColor(Color.TRANSPARENT);
                        }
                    } else {
                        ((LinearLayout) viewHolder.findView(R.id.layoutRoot)).setBackgroundColor(Color.TRANSPARENT);
                    }
                    // Badge lookup needs a Context, so the badges are left as they were when the
                    // fragment is detached.
                    if (RankMicDialog.this.getContext() != null) {
                        SpanIconUtils.SpanIconHelper spanIconHelper = SpanIconUtils.HELPER;
                        Context context = RankMicDialog.this.getContext();
                        Drawable vipBadge = spanIconHelper.getVipBadge(context, chairPlayer.wealthLevel);
                        ((ImageView) viewHolder.findView(R.id.iv_wealth)).setImageDrawable(vipBadge);
                        SpanIconUtils.SpanIconHelper spanIconHelper2 = SpanIconUtils.HELPER;
                        Context context2 = RankMicDialog.this.getContext();
                        Drawable svipBadge = spanIconHelper2.getSvipBadge(context2, chairPlayer.anchorLevel);
                        ((ImageView) viewHolder.findView(R.id.iv_anchor)).setImageDrawable(svipBadge);
                    }
                    // The per-row button is GONE unless the viewer is super admin or room
                    // owner, and VISIBLE for them. This is re-evaluated on every bind.
                    if (!RankMicDialog.this.getPresenter().isSuperRoomAdmin() && !RankMicDialog.this.getPresenter().isMeRoomOwner()) {
                        // Rows are recycled, so both branches must set the visibility explicitly
                        // or a reused row would keep the previous state.
                        View view2 = viewHolder.findView(R.id.gb_opt);
                        ((GradientButton) view2).setVisibility(View.GONE);
                    } else {
                        View view3 = viewHolder.findView(R.id.gb_opt);
                        ((GradientButton) view3).setVisibility(View.VISIBLE);
                    }
                    ((GradientButton) viewHolder.findView(R.id.gb_opt)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            // A click can arrive after the host activity has finished; nothing is
                            // opened or sent in that case.
                            if (ActivityUtil.isActivityDead((Activity) RankMicDialog.this.getActivity())) {
                                return;
                            }
                            // With no target chair, the seat picker is opened for this user;
                            // otherwise the user is seated on the chair given to showRankDialog.
                            if (RankMicDialog.this.chairIndex == -1) {
                                MicSeatSelectionDialog micSeatSelectionDialog = new MicSeatSelectionDialog();
                                FragmentActivity activity = RankMicDialog.this.getActivity();
                                long userId = chairPlayer.userId;
                                String name = chairPlayer.nickname;
                                micSeatSelectionDialog.showFor(activity, userId, name);
                            } else {
                                RankMicDialog.this.getPresenter().sitChair(RankMicDialog.this.chairIndex, chairPlayer.userId);
                            }
                        }
                    });
                }
            };
        }
        // The list view is found through the per-view cache, so this must run after the content
        // view exists.
        ListView listView = (ListView) _$_findCachedViewById(R.id.layout_list);
        listView.setAdapter(this.rankAdapter);
        updateListVisibility();
        updateOptButton();
    }

    /**
     * The button is hidden while the viewer is on a chair, but its text is still updated so it is
     * correct if it shows again.
     */
    private final void updateOptButton() {
        if (getPresenter().isOnChair()) {
            GradientButton gradientButton = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
            gradientButton.setVisibility(View.GONE);
        } else {
            GradientButton gradientButton2 = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
            gradientButton2.setVisibility(View.VISIBLE);
        }
        // Applying wins over the on-chair check, so an applying viewer always sees the cancel
        // text.
        if (getPresenter().isApplying()) {
            GradientButton gradientButton3 = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
            gradientButton3.setText("取消申请");
            return;
        }
        if (getPresenter().isOnChair()) {
            GradientButton gradientButton4 = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
            gradientButton4.setText("已在麦上");
        } else {
            GradientButton gradientButton5 = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
            gradientButton5.setText("申请参加");
        }
    }

    /**
     * The empty panel shows only when the adapter exists and its data is a non-null, zero-size
     * list; a null adapter or null data falls through and shows the list.
     */
    private final void updateListVisibility() {
        ContextBindingAdapter<ChairNickInfo> layoutBindingAdapter = this.rankAdapter;
        if (layoutBindingAdapter != null) {
            List<ChairNickInfo> items = layoutBindingAdapter.getData();
            // Checks the adapter's current data, so an empty filtered tab, such as no female
            // entries, also shows the empty panel.
            if (items != null && items.size() == 0) {
                ListView listView = (ListView) _$_findCachedViewById(R.id.layout_list);
                listView.setVisibility(View.GONE);
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_empty);
                linearLayout.setVisibility(View.VISIBLE);
                updateEmptyText();
                return;
            }
        }
        ListView listView2 = (ListView) _$_findCachedViewById(R.id.layout_list);
        listView2.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.layout_empty);
        linearLayout2.setVisibility(View.GONE);
    }

    /**
     * On-chair is checked before applying, so a viewer who is both seated and applying sees the
     * on-chair message.
     */
    private final void updateEmptyText() {
        if (getPresenter().isOnChair()) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_empty);
            textView.setText("已在麦上~");
        } else if (getPresenter().isApplying()) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_empty);
            textView2.setText("暂无嘉宾 ~");
        } else {
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_empty);
            textView3.setText("暂无嘉宾，赶快申请参加吧~");
        }
    }

    /**
     * allRanks gets every entry, but only sex 1 and sex 2 go into the split lists; for example, an
     * entry with sex 0 appears only under the all tab.
     */
    private final void splitRankList(List<ChairNickInfo> list) {
        this.maleRanks.clear();
        this.femaleRanks.clear();
        this.allRanks.clear();
        this.allRanks.addAll(list);
        for (ChairNickInfo chairPlayer : list) {
            if (chairPlayer.sex == 1) {
                this.maleRanks.add(chairPlayer);
            } else if (chairPlayer.sex == 2) {
                this.femaleRanks.add(chairPlayer);
            }
        }
    }

    /**
     * The title counts the presenter's full queue, not the filtered list, so switching tabs never
     * changes the number.
     */
    private final void updateTitle() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        Context context = getContext();
        Resources resources = context != null ? context.getResources() : null;
        // With no Context, the title text is set to null and the view is left blank.
        textView.setText(resources != null ? resources.getString(com.vellara.skin.R.string.room_dating_rank_size, new Object[]{Integer.valueOf(getPresenter().getRankQueue().size())}) : null);
    }

    /**
     * Each tab sets the filter before recoloring, since refreshTabColorsInternal reads
     * genderFilter, and then swaps the adapter's data to the matching list.
     */
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tv_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankMicDialog.this.setGenderFilter(0);
                RankMicDialog.this.refreshTabColorsInternal();
                RankMicDialog.this.setAdapterRanks(RankMicDialog.this.getAllRanks());
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_nan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankMicDialog.this.setGenderFilter(1);
                RankMicDialog.this.refreshTabColorsInternal();
                RankMicDialog.this.setAdapterRanks(RankMicDialog.this.getMaleRanks());
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_nv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankMicDialog.this.setGenderFilter(2);
                RankMicDialog.this.refreshTabColorsInternal();
                RankMicDialog.this.setAdapterRanks(RankMicDialog.this.getFemaleRanks());
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.tvOpt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RankMicDialog.this.getPresenter().isOnChair()) {
                    ToastUtil.show("已经在麦上");
                    return;
                }
                // Sends the opposite of the current state: an applying viewer sends false to
                // cancel, and anyone else sends true to apply.
                boolean apply = !RankMicDialog.this.getPresenter().isApplying();
                RankMicDialog.this.getPresenter().setCpAttend(apply, RankMicDialog.this.getPresenter().getMyUserId());
            }
        });
    }

    /**
     * Only the selected tab gets an accent colour and the others turn grey; a filter outside 0 to
     * 2 leaves all three colours unchanged.
     */
    private final void refreshTabColorsInternal() {
        int filter = this.genderFilter;
        if (filter == 0) {
            ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
            ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
        } else if (filter == 1) {
            ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
            ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(ColorUtil.parseColor("#30B2FC"));
            ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
        } else if (filter == 2) {
            ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
            ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(ColorUtil.parseColor("#A4A6A9"));
            ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(ColorUtil.parseColor("#FB37E9"));
        }
    }

    /**
     * Called by the presenter with a new queue; the split lists are rebuilt and the tab that
     * genderFilter names is shown again.
     */
    @Override
    public void showSeats(List<ChairNickInfo> list) {
        // Updates that arrive before setView has built the adapter are dropped; setView reads the
        // queue itself when it runs.
        if (this.rankAdapter == null) {
            return;
        }
        splitRankList(list);
        // Any filter other than 1 or 2 falls back to the full list.
        setAdapterRanks(this.genderFilter == 1 ? this.maleRanks : this.genderFilter == 2 ? this.femaleRanks : this.allRanks);
    }

    /**
     * Expects rankAdapter to be set; the callers are tab clicks, which only happen after setView,
     * and showSeats, which returns early when the adapter is missing.
     */
    private final void setAdapterRanks(List<ChairNickInfo> list) {
        ContextBindingAdapter<ChairNickInfo> layoutBindingAdapter = this.rankAdapter;
        layoutBindingAdapter.setData(list);
        updateListVisibility();
        updateTitle();
    }

    /**
     * The loading and sitting callbacks all refresh only the main button, because the apply and
     * on-chair states may have changed.
     */
    @Override
    public void showLoading() {
        updateOptButton();
    }

    @Override
    public void hideLoading() {
        updateOptButton();
    }

    @Override
    public void onSitSuccess() {
        updateOptButton();
    }

    @Override
    public void onSitFailure() {
        updateOptButton();
    }

    /**
     * Redraws the rows with the adapter's current data and syncs the empty panel and title; the
     * lists are not re-split.
     */
    @Override
    public void showError() {
        ContextBindingAdapter<ChairNickInfo> layoutBindingAdapter = this.rankAdapter;
        if (layoutBindingAdapter != null) {
            layoutBindingAdapter.notifyDataSetChanged();
        }
        updateListVisibility();
        updateTitle();
    }

    @Override
    public void dismissView() {
        dismissAllowingStateLoss();
    }

    /**
     * The dialog is shown only for a live activity and only when this fragment is not already
     * added, so calling it twice does not add it twice.
     */
    public final void showRankDialog(int chairIndex, SupportActivity supportActivity) {
        if (!supportActivity.isFinishing() && !supportActivity.isActivityDestroyed()) {
            try {
                if (!isAdded()) {
                    FragmentManager supportFragmentManager = supportActivity.getSupportFragmentManager();
                    show(supportFragmentManager, "rankDialog");
                    // chairIndex is stored only after show returns; if show throws, the exception
                    // is swallowed and chairIndex keeps its old value, and a call while already
                    // added leaves it unchanged too.
                    this.chairIndex = chairIndex;
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id when there is one; otherwise it looks the id up in the
     * fragment's root and caches the result. Before the root exists it returns null without
     * caching, and a null lookup is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        View view;
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view2 = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view2 != null || (view = getView()) == null) {
            return view2;
        }
        View findViewById = view.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    /**
     * The cache is cleared after the view is torn down, so a recreated view never gets widgets
     * from the old layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
