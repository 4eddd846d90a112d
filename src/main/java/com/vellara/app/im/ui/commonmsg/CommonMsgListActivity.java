/*
 * Shows the user's saved short messages in a list and lets them pick one, delete one after a
 * confirm dialog, or add a new one on a separate screen. setView wires the title, back button, add
 * button, RecyclerView and the adapter's callbacks. Every data request goes through the presenter,
 * which answers through showMsgs, showLoadMoreEnd and resetLoadMore. Loaded items live in the
 * messages list, which is passed to the adapter and which showMsgs clears or extends before
 * redrawing the adapter. Each presenter call is skipped while mPresenter is null.
 */
package com.vellara.app.im.ui.commonmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.commonmsg.add.AddCommonMsgActivity;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the saved messages. Picking one returns RESULT_OK with extras "msg" and "id" and
 * finishes. The menu opens AddCommonMsgActivity with request code 800, and the list refreshes when
 * that screen returns RESULT_OK.
 */
@Route(path = "/im/ui/CommonMsgListActivity")
public final class CommonMsgListActivity extends SplitSupportMVPActivity<CommonMsgListView, CommonMsgListPresenter> implements CommonMsgListView {
    public static final Companion Companion = new Companion(null);
    /**
     * Map from view id to the view found for it, created lazily by _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Must stay declared above the adapter field: field initializers run in textual order, so the
     * adapter would otherwise be built with a null list.
     */
    private final ArrayList<GoodsProto.CommonMsgInfo> messages = new ArrayList<>();
    /**
     * The adapter is created over the messages list, and showMsgs is the only method here that
     * changes that list.
     */
    private final CommonMsgAdapter adapter = new CommonMsgAdapter(this.messages);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(Object marker) {
            this();
        }
    }

    protected CommonMsgListPresenter newPresenter() {
        return new CommonMsgListPresenter();
    }

    protected int getContentViewId() {
        return R.layout.im_activity_common_msg_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStatusBar.setDrakStatusBar(this);
    }

    /**
     * AddCommonMsgActivity sets RESULT_OK only in onSaveSuccess. Backing out
     * gives a different code, so nothing is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 800 is the request code used when opening the add screen
        if (resultCode == RESULT_OK && requestCode == 800) {
            // With no presenter attached, a successful add does not reload the list.
            CommonMsgListPresenter commonMsgListPresenter = this.mPresenter;
            if (commonMsgListPresenter != null) {
                commonMsgListPresenter.refresh();
            }
        }
    }

    @Override
    public void setView() {
        super.setView();
        // The title, back button and menu use ids from com.vellara.app.R, while the list below
        // uses this module's R.
        View findViewById = findViewById(com.vellara.app.R.id.txtTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
        ((TextView) findViewById).setText((CharSequence) "常用语");
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonMsgListActivity.this.onBackPressed();
            }
        });
        // The shared menu view is made visible and reused as the add button. Its request code 800
        // is the one onActivityResult checks for.
        TextView tvMenu = (TextView) findViewById(com.vellara.app.R.id.tv_menu);
        Intrinsics.checkNotNullExpressionValue(tvMenu, "tvMenu");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText((CharSequence) "添加");
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent((Context) CommonMsgListActivity.this, AddCommonMsgActivity.class);
                CommonMsgListActivity.this.startActivityForResult(intent, 800);
            }
        });
        // The RecyclerView is fetched three times through the cache, and only the first fetch
        // calls findViewById.
        RecyclerView rvCommonMsg = (RecyclerView) _$_findCachedViewById(R.id.rvCommonMsg);
        Intrinsics.checkNotNullExpressionValue(rvCommonMsg, "rvCommonMsg");
        rvCommonMsg.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvCommonMsg2 = (RecyclerView) _$_findCachedViewById(R.id.rvCommonMsg);
        Intrinsics.checkNotNullExpressionValue(rvCommonMsg2, "rvCommonMsg");
        rvCommonMsg2.setAdapter(this.adapter);
        // Builds the divider decoration from a 1 dp value and an opaque light gray ARGB color,
        // then sets its space to 16 dp; dpToPx turns both dp values into pixels for the current
        // screen density.
        SpaceItemDecoration decoration = new SpaceItemDecoration(this, 1, DensityUtil.dpToPx((Context) this, 1.0f), ColorUtil.parseColor("#FFF5F5F5"));
        decoration.setSpace(DensityUtil.dpToPx((Context) this, 16.0f));
        decoration.setIncludeEdge(false);
        ((RecyclerView) _$_findCachedViewById(R.id.rvCommonMsg)).addItemDecoration(decoration);
        // Deleting an item only opens a confirm dialog, while picking one ends the screen with
        // that message as the result.
        this.adapter.setOnMsgActionListener(new CommonMsgAdapter.OnMsgActionListener() {
            @Override
            public void onDelete(GoodsProto.CommonMsgInfo item) {
                Intrinsics.checkNotNullParameter(item, "item");
                CommonMsgListActivity.this.showDeleteTip(item.id);
            }

            @Override
            public void onSelect(GoodsProto.CommonMsgInfo item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = new Intent();
                intent.putExtra("msg", item.msg);
                intent.putExtra("id", item.id);
                CommonMsgListActivity.this.setResult(RESULT_OK, intent);
                CommonMsgListActivity.this.finish();
            }
        });
        // Each load-more trigger asks the presenter for more items with false. The reply comes
        // back through showMsgs and one of the two load-more state methods.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            public final void onLoadMore() {
                CommonMsgListPresenter presenter = CommonMsgListActivity.this.mPresenter;
                if (presenter != null) {
                    presenter.getCommonMsgList(false);
                }
            }
        });
    }

    /**
     * msgId is a final int captured by the dialog callback, so the id sent on confirm is the
     * tapped item's id, whatever happens to the list before the user confirms.
     */
    private final void showDeleteTip(final int msgId) {
        NormalTip normalTip = new NormalTip((Context) this);
        normalTip.setContent((CharSequence) "确认删除该自定义常用语？");
        normalTip.setSureListener(new SureListener() {
            @Override
            public final void onSure() {
                CommonMsgListPresenter presenter = CommonMsgListActivity.this.mPresenter;
                if (presenter != null) {
                    presenter.deleteCommonMSg(msgId);
                }
            }
        });
        normalTip.show();
    }

    /**
     * Calls loadMoreComplete on the adapter's load-more module, which ends the current load-more
     * round so it can be triggered again.
     */
    @Override  // com.vellara.app.im.ui.commonmsg.CommonMsgListView
    public void showLoadMoreEnd() {
        this.adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override  // com.vellara.app.im.ui.commonmsg.CommonMsgListView
    public void showMsgs(List<GoodsProto.CommonMsgInfo> msgs, boolean refreshed) {
        if (msgs != null) {
            if (refreshed) {
                this.messages.clear();
            }
            this.messages.addAll(msgs);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override  // com.vellara.app.im.ui.commonmsg.CommonMsgListView
    public void resetLoadMore() {
        // Calls loadMoreEnd on the adapter's load-more module, which marks that no further items
        // are expected.
        this.adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public CommonMsgListPresenter createPresenter() {
        return newPresenter();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks a view up once and reuses it afterwards. A lookup that finds nothing stores null, so
     * the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
