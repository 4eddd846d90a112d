/*
 * Lists AccountProto.ThirdAccount entries, lets the user pick one, and hands the pick to the
 * presenter for login. The presenter is asked for accounts on every onResume and gives them back
 * through showAccounts. Each load replaces the list, resets the selection to the first entry and
 * refreshes the header avatar and name. The adapter holds the selected position, which item clicks
 * and showAccounts update and the login button reads. Protocol and privacy texts open the same
 * protocol page with different extras.
 */
package com.vellara.app.user.login.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.account.AccountProto;

import java.util.Arrays;

@Route(path = "/login/PlatformAccountActivity")
public class PlatformAccountActivity extends SplitSupportMVPActivity<PlatformAccountView, PlatformAccountPresenter>
        implements PlatformAccountView {
    private TextView platformNameText;
    private GlideImageView platformHeadImage;
    private RecyclerView accountList;
    private PlatformAccountAdapter accountAdapter;
    private TextView loginPhoneText;
    private TextView protocolText;
    private TextView privacyText;

    @Override
    protected PlatformAccountPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can supply its own presenter.
     */
    protected PlatformAccountPresenter newPresenter() {
        return new PlatformAccountPresenter();
    }

    protected int getContentViewId() {
        return R.layout.user_activity_platform_account_login;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);

        // setView and setListener dereference accountAdapter, so findView must have run before
        // them.
        accountAdapter = new PlatformAccountAdapter();

        platformNameText = (TextView) findViewById(R.id.platform_name_tv);
        platformHeadImage = (GlideImageView) findViewById(R.id.platform_head_iv);
        accountList = (RecyclerView) findViewById(R.id.platform_account_rv);
        loginPhoneText = (TextView) findViewById(R.id.user_login_phone_tv);
        protocolText = (TextView) findViewById(R.id.user_protocol_tv);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        accountList.setLayoutManager(layoutManager);
        accountList.setAdapter(accountAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list and selection are rebuilt each time.
        getPresenter().queryAccounts();
    }

    @Override
    public void setView() {
        accountAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AccountProto.ThirdAccount>() {
            @Override
            public void onItemClick(AccountProto.ThirdAccount item, int position, View view) {
                // The selection lives in the adapter, where the login button reads it later.
                accountAdapter.setSelectedPosition(position);
                showHeader(item);
            }
        });
    }

    private void showHeader(AccountProto.ThirdAccount item) {
        // The avatar field is turned into a URL by PathData before Glide loads it.
        platformHeadImage.with(platformHeadImage.getContext()).load(PathData.getHeadImgUrl(item.avatar, 2));
        platformNameText.setText(item.name);
    }

    @Override
    public void setListener() {
        loginPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs in with whatever the adapter reports as selected, which showAccounts sets
                // to the first entry on each load.
                getPresenter().loginAccount(accountAdapter.getSelection());
            }
        });
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No context is passed to navigation here; the "user" extra is 0 from the protocol
                // text and 1 from the privacy text.
                ARouter.getInstance().build("/login/UserProtocolActivity")
                        .withInt("user", 0).greenChannel().navigation();
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/UserProtocolActivity")
                        .withInt("user", 1).greenChannel().navigation();
            }
        });
    }

    @Override
    public void showAccounts(AccountProto.ThirdAccount[] thirdAccounts) {
        // Clears before appending so a repeated query replaces the list instead of adding to it.
        accountAdapter.clearItems();
        accountAdapter.appendItems(Arrays.asList(thirdAccounts));
        // Selects the first entry and shows its header, discarding any earlier pick.
        accountAdapter.setSelectedPosition(0);
        showHeader(accountAdapter.getSelectedItem());
    }

    @Override
    public void closePage() {
        finish();
    }
}
