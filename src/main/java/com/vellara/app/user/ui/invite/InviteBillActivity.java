/*
 * Shows a paged list of invite records that InvitePresenter loads and hands back. findView binds
 * the views and creates the empty bills list, setView builds the adapter and enables loading, and
 * setListener requests the current page whenever the list comes to rest with its last row visible.
 * Each loaded page arrives in showInviteBills, which advances page, appends to bills and switches
 * between the list and an empty prompt. The scroll listener and the presenter callbacks share
 * canLoadMore, noMoreData and page, and bills must exist before the first page arrives.
 */
package com.vellara.app.user.ui.invite;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.bean.InviteBillBean;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/user/ui/invite/InviteBillActivity")
public class InviteBillActivity extends SplitSupportMVPActivity<InviteView, InvitePresenter> implements InviteView {
    public BaseListAdapter<InviteBillBean> billAdapter;
    @BindView(com.vellara.app.modules.user.R.id.bill_list)
    ListView mBillList;
    @BindView(com.vellara.app.modules.user.R.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.txtTitle)
    TextView mTitleTv;
    /**
     * Set when a short page arrives; nothing in this class clears it, so once it is set no further
     * scroll loads start.
     */
    private boolean noMoreData;
    /**
     * Gates the scroll-triggered load; setView and every load result turn it on, and a load failure
     * turns it off.
     */
    private boolean canLoadMore = false;
    /**
     * Number of the next page to request, starting at 1; the presenter can read it through
     * getCurrentPage.
     */
    private int page = 1;
    /**
     * Stays null until findView runs, so showInviteBills needs findView to have run first.
     */
    private List<InviteBillBean> bills = null;

    @Override
    protected InvitePresenter createPresenter() {
        return newPresenter();
    }

     protected InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

     protected int getContentViewId() {
        return R.layout.pay_activity_alipay_bill;
    }

    @Override
     public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        this.bills = new ArrayList();
    }

    @Override
     public void setView() {
        this.mTitleTv.setText(getString(com.vellara.skin.R.string.invite_title));
        this.billAdapter = new BaseListAdapter<InviteBillBean>(this,  R.layout.invite_bill_item) {
            @Override
             public void convert( ViewHolder viewHolder, InviteBillBean inviteBillBean, int position) {
                // createAt is multiplied by 1000 to turn seconds into milliseconds for Date, e.g.
                // 60 becomes 60000.
                viewHolder.setText(R.id.time_Tv, InviteBillActivity.this.formatTime(inviteBillBean.getCreateAt() * 1000L));
                String desc = "";
                // Type 40 appends the gold amount only when it is positive; types other than 40
                // and 41 leave desc empty.
                if (inviteBillBean.getType() == 40) {
                    desc = inviteBillBean.getGold() > 0 ? "邀请 " + inviteBillBean.getFriendName() + " +" + inviteBillBean.getGold() + "金币" : "邀请 " + inviteBillBean.getFriendName();
                } else if (inviteBillBean.getType() == 41) {
                    desc = inviteBillBean.getFriendName() + " 充值 +" + inviteBillBean.getGold() + "金币";
                }
                viewHolder.setText(R.id.dec_Tv, desc);
            }
        };
        this.mBillList.setAdapter(this.billAdapter);
        this.canLoadMore = true;
    }

    @Override
     public void setListener() {
        this.mBillList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // scrollState 0 is the idle state, so a page is requested only after scrolling
                // stops, with the last row visible, loading enabled and more data expected.
                if (scrollState == 0 && InviteBillActivity.this.mBillList.getLastVisiblePosition() == InviteBillActivity.this.mBillList.getCount() - 1 && InviteBillActivity.this.canLoadMore && !InviteBillActivity.this.noMoreData) {
                    InviteBillActivity.this.getPresenter().loadInviteLog(InviteBillActivity.this.page);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void showInviteBills(List<InviteBillBean> list) {
        // page advances on every result, even an empty one, before the size check.
        this.page++;
        // A short page (under the presenter's 10 items) marks the end of the data.
        if (list.size() < 10) {
            this.noMoreData = true;
        }
        this.bills.addAll(list);
        // With no bills at all, the prompt is shown and the list hidden.
        // The adapter is only given items when there is something to show.
        if (this.bills.size() == 0) {
            this.mPromptTv.setVisibility(View.VISIBLE);
            this.mBillList.setVisibility(View.GONE);
        } else {
            this.mPromptTv.setVisibility(View.GONE);
            this.mBillList.setVisibility(View.VISIBLE);
            // The whole accumulated list is handed to the adapter each time, not just the new
            // page.
            this.billAdapter.setItems(this.bills);
        }
        this.canLoadMore = true;
    }

    @Override
    public void showLoadError() {
        this.canLoadMore = false;
    }

    @Override
    public int getCurrentPage() {
        return this.page;
    }

    /**
     * A new formatter is created on each call; it uses the device's default time zone and shows
     * time to the minute.
     */
    private String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
