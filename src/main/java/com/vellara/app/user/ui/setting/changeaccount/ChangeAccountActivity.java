/*
 * Shows the user's accounts in a list and lets them switch the active one. findView builds the
 * list over a shared accounts list, installs the tap handler and reads the starting account id
 * from the user session. The presenter feeds rows through showAccounts. A tap opens a loading
 * dialog, updates currentAccountId at once and asks the presenter to switch. onSwitchSuccess or
 * onSwitchFailed then closes the dialog after a one-second delay, and a failure restores the
 * previous id.
 */
package com.vellara.app.user.ui.setting.changeaccount;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.decoration.DividerDecorationFactory;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.LoadViewDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ClickFilter;

import proto.user.UserProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/user/ui/setting/ChangeAccountActivity")
public class ChangeAccountActivity extends SplitSupportMVPActivity<ChangeAccountView, ChangeAccountPresenter> implements ChangeAccountView {


    private RecyclerView recyclerView;
    private AccountAdapter adapter;
    /**
     * The same list object is given to the adapter in findView, so showAccounts refills it in
     * place and notifies the adapter instead of replacing it.
     */
    private List<UserProto.AccountInfo> accounts;
    private boolean allowSwitch;
    /**
     * Id of the account treated as active: id2 when it is positive, otherwise id, both at startup
     * and after a tap.
     */
    private long currentAccountId;

    private ClickFilter clickFilter = new ClickFilter();

    private TextView titleView;

    private LoadViewDialog loadingDialog;

    private UserProto.AccountInfo selectedAccount;

    /**
     * Value of currentAccountId just before the last tap, used by onSwitchFailed to roll back.
     */
    private long previousAccountId;

    @Override
    protected ChangeAccountPresenter createPresenter() {
        return newPresenter();
    }

    protected ChangeAccountPresenter newPresenter() {
        return new ChangeAccountPresenter();
    }


    protected int getContentViewId() {
        return R.layout.change_account_layout;
    }

    @Override
    public void findView() {
        //set layout bar title
        titleView = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        titleView.setText("切换账号");

        accounts = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new AccountAdapter(this, accounts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration divider = DividerDecorationFactory.create(this, ColorUtil.parseColor("#ebebeb"), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(divider);
        adapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UserProto.AccountInfo account) {
                // Matching either id also catches accounts known by id2. This check runs before
                // the repeat filter, so every tap on the active row shows the toast.
                if (account.id == currentAccountId || account.id2 == currentAccountId) {
                    ToastUtil.show("已经是当前账号了");
                    return;
                }
                // Taps on the same view within 1000 ms of the previous one are dropped, so a
                // double tap cannot start two switches.
                if (clickFilter.isRepeatClick(view, 1000)) {
                    return;
                }
                loadingDialog = new LoadViewDialog(ChangeAccountActivity.this, getString(com.vellara.skin.R.string.change_account));
                loadingDialog.show();
                selectedAccount = account;
                // The active id changes before the presenter answers. Example: active 5, tapped
                // account with id 7 and id2 0 gives current 7 and previous 5.
                previousAccountId = currentAccountId;
                if (selectedAccount.id2 > 0) {
                    currentAccountId = selectedAccount.id2;
                } else {
                    currentAccountId = selectedAccount.id;
                }
                ChangeAccountActivity.this.getPresenter().switchAccount(account);
            }
        });

        // Starting id comes from the session's master profile, using the same id2-over-id rule as
        // the tap handler.
        if (ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId2() > 0) {
            currentAccountId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId2();
        } else {
            currentAccountId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
        }
    }

    @Override
    public void setListener() {
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeAccountActivity.this.finish();
            }
        });
    }

    @Override
    public void setView() {

    }

    @Override
    public void showAccounts(UserProto.AccountListResponse response) {
        if (response == null) {
            return;
        }
        this.allowSwitch = response.allowSwitch;
        accounts.clear();
        // A null or empty array still notifies the adapter, so the rows cleared above disappear
        // from the screen.
        if (response.accounts == null || response.accounts.length <= 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        this.accounts.addAll(Arrays.asList(response.accounts));
        // The adapter gets the current id before the refresh so it can mark the active row.
        adapter.setCurrentAccountId(currentAccountId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSwitchSuccess() {
        Handler mHandler = getMHandler();
        if (mHandler == null) {
            return;
        }
        // After the 1000 ms delay the dialog closes, the adapter is re-marked with the id set at
        // tap time, and the list is reloaded through the presenter.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("切换账号成功");
                ChangeAccountActivity.this.dismissLoading();
                adapter.setCurrentAccountId(currentAccountId);
                adapter.notifyDataSetChanged();
                getPresenter().loadAccounts();
            }
        }, 1000);
    }

    @Override
    public void onSwitchFailed() {
        // The rollback runs at once, before the delayed dismissal, so a tap during the delay
        // already compares against the restored id.
        currentAccountId = previousAccountId;
        Handler mHandler = getMHandler();
        if (mHandler == null) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChangeAccountActivity.this.dismissLoading();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissLoading();
        super.onDestroy();
    }

    private void dismissLoading() {
        // Nulling the field after dismissal makes later calls, such as the delayed runnable
        // followed by onDestroy, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
