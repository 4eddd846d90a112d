/*
 * Shows a paged accompany ranking for the player whose id arrives as the "playerid" route extra. A
 * bottom row shows the viewer's own entry, and two tappable controls open web dialogs for help and
 * for improving. Pages of 20 are requested through the presenter, and the callback clears the list
 * on page 1, appends later pages and drives the adapter's load-more module. The page counter is
 * shared state: setView and pull-to-refresh reset it to 1, load-more raises it before each
 * request, and a null response on a later page rolls it back.
 */
package com.vellara.app.user.ui.accompany;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserPageConstants;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.flutter.statusbar.StatusBarUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.utils.NumberFormatUtil;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import pb.nano.friend.GetPlayerAccompanyRankRes;
import proto.friend.FriendRelationProtos.AccompanyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪伴榜
 */
@Route(path = UserPageConstants.AccompanyRankActivity)
public final class AccompanyRankActivity extends CommonBaseActivity<Object, AccompanyRankPresenter> {

    /**
     * Public so the ARouter injector can assign it from the intent; it selects whose ranking is
     * requested and is compared with the logged-in profile id in isSelf.
     */
    public long playerId;

    /**
     * The list object handed to the adapter; the response callback edits this same object in place
     * and then notifies the adapter.
     */
    private final List<AccompanyItem> rankList = new ArrayList<>();
    private AccompanyRankAdapter adapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private final int pageSize = 20;
    /**
     * Both dialogs are created on the first tap and reused afterwards, each always shown with its
     * own fixed mode.
     */
    private AccompanyHelpDialog helpDialog;
    private AccompanyHelpDialog improveDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.accompany_rank_activity;
    }

    @Override
    public AccompanyRankPresenter createPresenter() {
        return newPresenter();
    }

    protected AccompanyRankPresenter newPresenter() {
        return new AccompanyRankPresenter();
    }

    @Override
    public void findView() {
        StatusBarUtils.setLightStatusBar(this, true);
        // isSelf is evaluated once, here, so the adapter gets a fixed flag together with the
        // presenter.
        adapter = new AccompanyRankAdapter(rankList, isSelf(), getPresenter());

        if (adapter != null) {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page is raised before the request so loadRankData asks for the next
                        // page; a null response lowers it again so the next load-more retries that
                        // same page.
                        page++;
                        loadRankData();
                    }
                });
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the list as its recycler view when it is set on it.
        recyclerView.setAdapter(adapter);

        if (adapter != null) {
            // Shown by the adapter while rankList has no rows, for example after page 1 comes back
            // with no items.
            adapter.setEmptyView(R.layout.accompany_rank_empty);
        }
    }

    @Override
    public void setView() {
        // Also the pull-to-refresh handler: restarting at page 1 makes the callback clear
        // rankList, so a refresh replaces rows instead of adding duplicates.
        page = 1;
        loadRankData();
    }

    @Override
    public void setListener() {
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        ImageView ivHelp = (ImageView) findViewById(R.id.iv_help);
        if (ivHelp != null) {
            ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHelpDialog();
                }
            });
        }

        TextView tvImprove = (TextView) findViewById(R.id.tv_improve);
        if (tvImprove != null) {
            tvImprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImproveDialog();
                }
            });
        }

        ((SwipeRefreshLayout) findViewById(R.id.layout_accompany_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setView();
            }
        });
    }

    private boolean isSelf() {
        // Compares the routed player id with the current session profile id; for example, a
        // missing "playerid" extra leaves playerId at 0, which only matches a profile whose id is
        // 0.
        return playerId == SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    private void showHelpDialog() {
        // The dialog is built on the top activity of the app's activity stack rather than on this
        // activity, and nothing is shown while that activity is finishing or gone. The mode is set
        // before every show because the dialog's onUpdate reads it.
        if (ActivityUtil.isActivityDead(BaseApp.gStack.getTopActivity())) {
            return;
        }
        if (null == helpDialog) {
            Activity topActivity = BaseApp.gStack.getTopActivity();
            if (topActivity == null) {
                throw new NullPointerException();
            }
            helpDialog = new AccompanyHelpDialog(topActivity);
        }
        if (helpDialog != null) {
            helpDialog.setMode(0);
        }
        if (helpDialog != null) {
            helpDialog.show();
        }
    }

    private void showImproveDialog() {
        // Uses a separate instance in mode 1, so the help and improve dialogs each keep their own
        // web view and URL.
        if (ActivityUtil.isActivityDead(BaseApp.gStack.getTopActivity())) {
            return;
        }
        if (null == improveDialog) {
            Activity topActivity = BaseApp.gStack.getTopActivity();
            if (topActivity == null) {
                throw new NullPointerException();
            }
            improveDialog = new AccompanyHelpDialog(topActivity);
        }
        if (improveDialog != null) {
            improveDialog.setMode(1);
        }
        if (improveDialog != null) {
            improveDialog.show();
        }
    }


    /**
     * Sends playerId, pageSize and page to the presenter; the callback receives the response or
     * null, and always stops the refresh spinner first.
     */
    private void loadRankData() {
        AccompanyRankPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.getAccompanyRank(playerId, pageSize, page, new Function1<GetPlayerAccompanyRankRes, Unit>() {
                @Override
                public Unit invoke(GetPlayerAccompanyRankRes rankRsp) {
                    ((SwipeRefreshLayout) findViewById(R.id.layout_accompany_refresh)).setRefreshing(false);
                    // A null response on a later page steps page back, turns load-more off and
                    // completes the pending load state. A null response on page 1 changes nothing
                    // but the spinner, and the rows stay as they were.
                    if (rankRsp == null && page > 1) {
                        page--;
                        if (adapter != null) {
                            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                            if (loadMoreModule != null) {
                                loadMoreModule.setEnableLoadMore(false);
                            }
                        }
                        if (adapter != null) {
                            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                            if (loadMoreModule != null) {
                                loadMoreModule.loadMoreComplete();
                            }
                        }
                    }
                    if (rankRsp != null) {


                        // Any non-null response turns load-more back on, in case an earlier null
                        // response had turned it off.
                        if (adapter != null) {
                            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                            if (loadMoreModule != null) {
                                loadMoreModule.setEnableLoadMore(true);
                            }
                        }
                        ((SwipeRefreshLayout) findViewById(R.id.layout_accompany_refresh)).setRefreshing(false);
                        if (page == 1) {
                            if (null != rankList) {
                                rankList.clear();
                            }

                        }

                        // Example: page 1 with 20 items leaves load-more open. Page 2 with 7 items
                        // is appended, and since 7 < 20 it ends load-more. If a last page holds
                        // exactly 20, one more request is made, and its empty or null items end
                        // load-more through the else branch.
                        if ((null != rankRsp) && (null != rankRsp.items) && (!(rankRsp.items.length == 0))) {

                            if (null != rankList) {
                                CollectionsKt.addAll(rankList, rankRsp.items);
                            }
                            if (adapter != null) {
                                BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                                if (loadMoreModule != null) {
                                    loadMoreModule.loadMoreComplete();
                                }
                            }

                            if (rankRsp.items.length < pageSize) {

                                if (adapter != null) {
                                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                                    if (loadMoreModule != null) {
                                        loadMoreModule.loadMoreEnd(false);
                                    }
                                }

                            }
                        } else {
                            if (adapter != null) {
                                BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                                if (loadMoreModule != null) {
                                    loadMoreModule.loadMoreEnd(false);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // The bottom row is refreshed from every response, including later pages,
                        // and is hidden when the response has no mine entry.
                        if (null != rankRsp.mine) {
                            ((LinearLayout) findViewById(R.id.rank_bottom_linear_layout)).setVisibility(View.VISIBLE);
                            ImageLoader.load(AccompanyRankActivity.this, PathData.getHeadImgUrl(rankRsp.mine.user != null ? rankRsp.mine.user.headImg : null, 0), (ImageView) findViewById(R.id.rankImgHead), true);
                            // A rank of 0 or less shows a fixed not-ranked label instead of a
                            // number; the value line combines formatCountWan of the accompany
                            // value with the minutes count.
                            if (rankRsp.rank > 0) {
                                ((TextView) findViewById(R.id.rankIndex)).setText(String.valueOf(rankRsp.rank));
                            } else {
                                ((TextView) findViewById(R.id.rankIndex)).setText("未上榜");
                            }
                            ((FilterSpecialCharTextView) findViewById(R.id.rankName)).setText(rankRsp.mine.user != null ? rankRsp.mine.user.nickname : null);
                            ((TextView) findViewById(R.id.tv_accompany_value)).setText("陪伴值 " + NumberFormatUtil.instance.formatCountWan(rankRsp.mine.accompanyValue) + " | 陪伴时长" + rankRsp.mine.minutes + "分钟");
                        } else {
                            ((LinearLayout) findViewById(R.id.rank_bottom_linear_layout)).setVisibility(View.GONE);
                        }


                    }
                    // Function1 comes from Kotlin, so the Java callback has to return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
