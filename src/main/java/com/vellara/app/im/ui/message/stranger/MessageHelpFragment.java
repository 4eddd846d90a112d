/*
 * Shows a list of conversations with a pull-to-refresh header, a clear-all icon and a per-row
 * delete menu. findView binds the views and setView builds the adapter; setListener then reads
 * that adapter, so it must run after setView. Each onResume asks the presenter to sync and refresh
 * the conversations. The presenter answers through showConversations, which fills the adapter,
 * toggles the empty view and the clear icon, and ends the refresh. Confirming the clear dialog, or
 * deleting one row from its popup menu, sends the request to the presenter and updates the icon or
 * adapter straight away.
 */
package com.vellara.app.im.ui.message.stranger;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.bean.NomalConversation;
import com.vellara.app.im.R;
import com.dalvenix.core.ui.baseview.ActivityHelper;
import com.vellara.app.utils.ActivityUtils2;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MvpFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

@Route(path = "/im/ui/MessageHelpFragment")
public final class MessageHelpFragment extends MvpFragment<StrangerView, MessageHelpPresenter> implements
        MessageHelpAdapter.ItemLongClickListener, StrangerView {

    public boolean isCanBackDrawView() {
        return false;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    protected MessageHelpPresenter createPresenter() {
        return newPresenter();
    }

    private HashMap _$_findViewCache;
    /**
     * Created only in setView; the reads below throw UninitializedPropertyAccessException if they
     * run before then.
     */
    public MessageHelpAdapter adapter;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    /**
     * Inflated in setView but never attached to the list, since inflate is called with
     * attachToRoot false.
     */
    private View footerView;
    @BindView(com.vellara.app.R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.im_msg_help_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.im_msg_help_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(com.vellara.app.R.id.txtTitle)
    public TextView mTextView;
    /**
     * Clear-all icon. It is enabled only while the last list shown was non-empty, or until the
     * clear dialog is confirmed.
     */
    @BindView(R.id.iv_delete)
    public ImageView menuImg;
    @BindView(com.vellara.app.R.id.common_nav_rl)
    public RelativeLayout tabLayout;

    public int getContentViewId() {
        return R.layout.im_message_help_fragment;
    }


    public void initBefore() {
    }

    @Override
    public void findView() {
        // Uses mContentView as the root. The generated MessageHelpFragment_ViewBinding fills the
        // @BindView fields, so this must run before setView reads them.
        ButterKnife.bind((Object) this, this.mContentView);
    }

    /**
     * Same as reading the field, but throws at once with the field name if setView has not yet
     * created the adapter.
     */
    public final MessageHelpAdapter getAdapter() {
        MessageHelpAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return adapter;
    }


    @Override
    public void setView() {
        Logger.logFormat("im_log", "MessageHelpFragment setView = %s",
                new Object[]{this.mActivity.getClass().getSimpleName()});
        RelativeLayout relativeLayout = this.tabLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
        }
        // Adapts the nav bar layout through ActivityUtils2.adjustTitleBar.
        ActivityUtils2.adjustTitleBar(this.mActivity, relativeLayout);
        // The icon stays disabled until a non-empty list arrives in showConversations.
        updateMenuState(false);
        TextView textView = this.mTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextView");
        }
        textView.setText(getString(com.vellara.skin.R.string.im_msg_type_greet));

        SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }
        // Pull-to-refresh stays off here; setListener turns it back on after installing the header
        // and listener.
        smartRefreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.adapter = new MessageHelpAdapter();
        RecyclerView recyclerView2 = this.mRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }
        MessageHelpAdapter messageHelpAdapter = this.adapter;
        if (messageHelpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView2.setAdapter(messageHelpAdapter);
        LayoutInflater from = LayoutInflater.from(getContext());
        int i = R.layout.recyclerview_no_more_data_foot;
        RecyclerView recyclerView3 = this.mRecyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }
        // The RecyclerView is passed as parent so the row gets correct layout params; false keeps
        // the row from being added to the list.
        View inflate = from.inflate(i, (ViewGroup) recyclerView3, false);
        // Throws if inflate returned null, so footerView is never null after setView.
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(cont…ot, mRecyclerView, false)");
        this.footerView = inflate;
    }


    @Override
    public void onResume() {
        // Data is requested before super.onResume, and again every time the screen comes back to
        // the foreground.
        requestData();
        super.onResume();
    }

    private final void requestData() {
        // Each presenter call is skipped while mPresenter is null, so requestData does nothing if
        // the presenter has not been created.
        MessageHelpPresenter messageHelpPresenter = this.mPresenter;
        if (messageHelpPresenter != null) {
            // Sync is requested first, then the refresh, which is expected to end in a
            // showConversations callback.
            messageHelpPresenter.requestConversationSync();
        }
        MessageHelpPresenter messageHelpPresenter2 = this.mPresenter;
        if (messageHelpPresenter2 != null) {
            messageHelpPresenter2.refreshConversations();
        }
    }


    @Override
    public void setListener() {
        SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }
        smartRefreshLayout.setEnableRefresh(true);
        SmartRefreshLayout smartRefreshLayout2 = this.mRefreshLayout;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }
        smartRefreshLayout2.setRefreshHeader(new RefreshHeaderView(this.mActivity));
        SmartRefreshLayout smartRefreshLayout3 = this.mRefreshLayout;
        if (smartRefreshLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }
        smartRefreshLayout3.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
                // A pull runs the same requestData as onResume; showConversations later calls
                // finishRefresh to close the header. Load-more has no handler body.
                MessageHelpFragment.refreshConversations(MessageHelpFragment.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkParameterIsNotNull(refreshLayout, "refreshLayout");
            }
        });
        ImageView imageView = this.menuImg;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuImg");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageHelpFragment.openClearDialog(MessageHelpFragment.this);
            }
        });

        MessageHelpAdapter messageHelpAdapter = this.adapter;
        if (messageHelpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Row long-presses come back to onItemLongClick. This needs the adapter built in setView.
        messageHelpAdapter.setListener(this);
    }


    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.logFormat("im_log", "MessageHelpFragment onDestroyView = %s", new Object[]{mActivity.getClass().getSimpleName()});
        _$_clearFindViewByIdCache();
    }

    protected MessageHelpPresenter newPresenter() {
        return new MessageHelpPresenter();
    }

    /**
     * These static helpers let the anonymous listeners reach this fragment's private methods and
     * presenter.
     */
    public static final void refreshConversations(MessageHelpFragment fragment) {
        fragment.requestData();
    }

    public static final void setMenuEnabled(MessageHelpFragment fragment, boolean enabled) {
        fragment.updateMenuState(enabled);
    }

    public static final void openClearDialog(MessageHelpFragment fragment) {
        fragment.showClearDialog();
    }

    public static final MessageHelpPresenter getMessagePresenter(MessageHelpFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * An empty list disables the clear icon, empties the adapter and shows the empty view.
     * A non-empty list enables the icon, replaces the adapter data and hides the empty view.
     */
    @Override
    public void showConversations(List<NomalConversation> list) {
        // An empty list still goes to the adapter so rows from the last result are cleared.
        Intrinsics.checkParameterIsNotNull(list, "summary");
        if (list.isEmpty()) {
            updateMenuState(false);
            getAdapter().setConversations(list);
            RelativeLayout relativeLayout = this.emptyView;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            }
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            updateMenuState(true);
            MessageHelpAdapter messageHelpAdapter = this.adapter;
            if (messageHelpAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            messageHelpAdapter.setConversations(list);
            RelativeLayout relativeLayout2 = this.emptyView;
            if (relativeLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            }
            relativeLayout2.setVisibility(View.GONE);
        }
        SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
        }
        // Runs in both branches, so the refresh header closes whether the result is empty or not.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void notifyAdapterChanged() {
        MessageHelpAdapter messageHelpAdapter = this.adapter;
        if (messageHelpAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        messageHelpAdapter.notifyDataSetChanged();
    }


    @OnClick(com.vellara.app.R.id.btnBack)
    public final void onViewClicked() {
        ActivityHelper.goBack(this.mActivity);
    }

    /**
     * Only the confirm action is wired; it asks the presenter to fetch conversations and disables
     * the icon right away.
     */
    private final void showClearDialog() {
        NormalTip tip = new NormalTip(this.mActivity);
        tip.setContent(getString(com.vellara.skin.R.string.im_clear_dialog_context));
        tip.setTextSure(getString(com.vellara.skin.R.string.dy_sure));
        tip.setTextCancel(getString(com.vellara.skin.R.string.dy_cancel));
        tip.setSureListener(new SureListener() {
            @Override
            public final void onSure() {
                MessageHelpFragment.getMessagePresenter(MessageHelpFragment.this).fetchConversations();
                // The icon is disabled before any new data arrives. A later non-empty
                // showConversations turns it back on.
                MessageHelpFragment.setMenuEnabled(MessageHelpFragment.this, false);
            }
        });
        tip.show();
    }

    @Override
    public void onItemLongClick(View view, NomalConversation conversation) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(conversation, "conversation");
        showItemMenu(view, conversation);
    }

    private final void showItemMenu(View view, NomalConversation nomalConversation) {
        // The popup is anchored to the long-pressed row and has one item. The click listener does
        // not check menuItem, so any item tap deletes.
        PopupMenu popupMenu = new PopupMenu(this.mActivity, view);
        popupMenu.getMenu().add(getResources().getString(com.vellara.skin.R.string.common_delete));
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public final boolean onMenuItemClick(MenuItem menuItem) {
                String identify = nomalConversation.getIdentify();
                MessageHelpPresenter messagePresenter = MessageHelpFragment.getMessagePresenter(MessageHelpFragment.this);
                // Throws if the conversation has no identify, before the presenter is called.
                Intrinsics.checkExpressionValueIsNotNull((Object) identify, "identify");
                messagePresenter.deleteConversation(identify);
                // The row is removed locally at once, without waiting for the presenter's delete
                // to complete.
                MessageHelpFragment.this.getAdapter().removeConversation(nomalConversation);
                return true;
            }
        });
    }

    /**
     * Same effect as menuImg.setEnabled(enabled), with the uninitialized-field check in each
     * branch.
     */
    private final void updateMenuState(boolean enabled) {
        if (enabled) {
            ImageView imageView = this.menuImg;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuImg");
            }
            imageView.setEnabled(true);
            return;
        }
        ImageView imageView2 = this.menuImg;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuImg");
        }
        imageView2.setEnabled(false);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no fragment view yet, it returns null and caches nothing, so a later call can
            // still find the view.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public int getContainerViewId() {
        return 0;
    }
}
