/*
 * Shows a pull-to-refresh list of dispatch-order messages and passes user actions to
 * OrderDispatchMessagePresenter. Views are bound in findView and configured in setView, which also
 * creates the Handler and the adapter; the refresh listener is added in setListener. The presenter
 * pushes results back through showMessages, showAcceptOrderSwitch, setAcceptOrderChecked and
 * toggleAcceptOrderSwitch. While the list has items, a Handler task redraws the adapter once a
 * second. That task stops when the list becomes empty and in onDestroy. The accept-order switch
 * uses skipCheckEvent so that a flip made in code is not sent back to the presenter.
 */
package com.vellara.app.order.ui.order.message.orderdispatchmessage;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.order.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.utils.ActivityUtils2;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.vellara.app.widgets.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.MvpFragment;

import proto.nano.CommentProtos;

import java.util.Arrays;

@Route(path = "/order/message/MessageOrderDispatchFragment")
public class OrderDispatchDispatchMessageFragment extends MvpFragment<OrderDispatchMessageView, OrderDispatchMessagePresenter> implements OrderDispatchMessageView {

    @BindView(R.id.toolbar)
    RelativeLayout tabLayout;
    @BindView(R.id.im_message_order_rv)
    RecyclerView mRecyclerView;
    @BindView(com.vellara.app.R.id.txtTitle)
    TextView mTitleTv;
    @BindView(com.vellara.app.R.id.title_line_view)
    View titleLineView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.swt_accept_order_msg)
    SwitchButton mSWTAcceptOrderMsg;
    @BindView(R.id.layout_accept_order)
    LinearLayout mLayoutAcceptOrder;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Set in findView and released once in onDestroy.
     */
    Unbinder unbinder;

    private OrderDispatchMessageAdapter adapter;
    // set before a programmatic toggle so the listener does not report it to the presenter
    private boolean skipCheckEvent;
    /**
     * Saved in onAttach. It is used for the layout manager and to decide what the back button
     * does.
     */
    private Context context;
    /**
     * Null until setView runs, so startAutoRefresh and stopAutoRefresh do nothing before then.
     */
    private Handler handler;
    /**
     * Reposts itself every 1000 ms while handler is non-null, so one post keeps redrawing every
     * row until its callbacks are removed. It uses adapter, which setupRecyclerView creates.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            if (handler != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * createPresenter delegates here, so a subclass can override this to supply its own presenter.
     */
    protected OrderDispatchMessagePresenter newPresenter() {
        return new OrderDispatchMessagePresenter();
    }

    @Override
    protected OrderDispatchMessagePresenter createPresenter() {
        return newPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_dispatch_fragment_message;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        // mContentView must already be inflated. bind fills the @BindView fields and wires the
        // back-button click.
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        // The no-argument Handler uses the calling thread's Looper, so refreshTask runs on that
        // thread.
        handler = new Handler();
        ActivityUtils2.adjustTitleBar(mActivity, tabLayout);
        mTitleTv.setText(getString(com.vellara.skin.R.string.order_dispatch_message));
        titleLineView.setVisibility(View.GONE);
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setRefreshEnabled(true));
        mRefreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        mRefreshLayout.setEnableLoadMore(true);
        // A rate of 0.3 lets a pull of 30% of the header height start a refresh.
        mRefreshLayout.setHeaderTriggerRate(0.3f);

        setupRecyclerView();
    }

    public void setupRecyclerView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderDispatchMessageAdapter();
        mRecyclerView.setAdapter(adapter);
        // A head tap posts a user-card event for that uid. The bill button asks the presenter to
        // grab the order identified by group id and order id.
        adapter.setListener(new OrderDispatchMessageAdapter.OrderDispatchMessageListener() {
            @Override
            public void onHeadClick(long uid) {
                CoreEventBus.post(new RoomEvents.UserCardEvent(uid, false));
            }

            @Override
            public void onGetBillClick(long groupId, String orderId) {
                getPresenter().grabOrder(groupId, orderId);
            }
        });
    }

    @Override
    public void setListener() {
        //添加刷新加载监听
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down asks the presenter to reload. The new list comes back through
                // showMessages.
                getPresenter().refreshOrders();
            }
        });
    }

    @Override
    public void showMessages(CommentProtos.DispatchOrderMessage[] orders) {
        // Emptiness is judged from the adapter's count after setItems. An empty list shows the
        // empty view and stops the redraw timer; a non-empty one restarts the timer and hides the
        // empty view.
        adapter.setItems(Arrays.asList(orders));
        if(adapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
            stopAutoRefresh();
        }else{
            startAutoRefresh();
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAcceptOrderSwitch(boolean show) {
        if(show) {
            mLayoutAcceptOrder.setVisibility(View.VISIBLE);
            // Installed each time show is true, replacing any earlier listener. When the switch is
            // hidden, the listener already set stays in place.
            mSWTAcceptOrderMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag covers one callback only. For example, toggleAcceptOrderSwitch sets
                    // it and flips the switch; this callback sees the flag, clears it and returns,
                    // so the presenter is not told.
                    if (skipCheckEvent) {
                        skipCheckEvent = false;
                        return;
                    }
                    getPresenter().setAcceptOrderMsg(isChecked);
                }
            });
        } else {
            mLayoutAcceptOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAcceptOrderChecked(boolean checked) {
        // skipCheckEvent is not set here, so any change callback this triggers is passed to the
        // presenter.
        mSWTAcceptOrderMsg.setChecked(checked);
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void initBefore() {

    }

    @OnClick(com.vellara.app.R.id.btnBack)
    public void onViewClicked(View view) {
        // Inside OrderDispatchMessageActivity the host is finished. In any other host an event is
        // posted for the IM side to handle.
        if(context instanceof OrderDispatchMessageActivity){
            if(getActivity() != null){
                getActivity().finish();
            }

        } else {
            CoreEventBus.post(new ImEvent.OnBlackFragmentToImFragmentDialogEvent());
        }
    }

    @Override
    public void toggleAcceptOrderSwitch() {
        // The flag is set before the flip so that the listener swallows the callback this flip
        // causes. Because the value is always inverted, the change does happen.
        skipCheckEvent = true;
        mSWTAcceptOrderMsg.setChecked(!mSWTAcceptOrderMsg.isChecked());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // The null check and reset keep unbind to a single call, since a second call would throw.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        // Stops the redraw chain so refreshTask does not keep firing on a destroyed view. The
        // handler itself stays non-null.
        stopAutoRefresh();
        super.onDestroy();
    }

    private void startAutoRefresh(){
        // Clears any pending post first, so repeated calls leave a single 1000 ms chain rather
        // than stacking several.
        stopAutoRefresh();
        if(handler != null) {
            handler.postDelayed(refreshTask, 1000);
        }
    }

    private void stopAutoRefresh(){
        if(handler != null) {
            // A null token removes every pending callback and message on this handler, not only
            // refreshTask.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
