/*
 * Intro screen before group creation. It shows the create conditions and the per-user group limit,
 * links to the group convention page and lets the user apply. The presenter requests fresh limits
 * on create and calls showGroupCreateConfig when the config-change event arrives, which is when
 * the texts are filled in. Applying needs the convention box ticked and then the config flag that
 * allows creation; otherwise a toast explains why.
 */
package com.garradex.miya.community.ui.group.create;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.ui.ToastUtils;

@Route(path = "/community/group/GroupCreateTempActivity")
public final class GroupCreateTempActivity extends CommonBaseActivity<IGroupCreateTempView, GroupCreateTempPresenter> implements IGroupCreateTempView {

    @Override
    protected int getContentViewId() {
        return R.layout.group_create_temp_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        RelativeLayout common_nav_rl = (RelativeLayout) this.findViewById(R.id.common_nav_rl);
        // Clears the shared navigation bar's background so the page background shows through
        // behind it.
        common_nav_rl.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected GroupCreateTempPresenter createPresenter() {
        return new GroupCreateTempPresenter();
    }


    @Override
    public void showGroupCreateConfig() {
        TextView tv_group_create_condition = (TextView) this.findViewById(R.id.tv_group_create_condition);
        // Both texts are built by the presenter from the session's config as it stands at the time
        // of this call.
        tv_group_create_condition.setText((CharSequence) this.getPresenter().getGroupCreateCondition());
        TextView tv_group_create_condition_limit_num = (TextView) this.findViewById(R.id.tv_group_create_condition_limit_num);
        tv_group_create_condition_limit_num.setText((CharSequence) (this.getPresenter
                ()).getGroupCreateMaxNumLimit());
    }

    @Override
    public void setListener() {
        ((ImageView) this.findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener((View.OnClickListener) (new
                View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GroupCreateTempActivity.this.finish();
            }
        }));
        ((TextView) this.findViewById(R.id.tv_group_convention)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the convention page through the common web view route, with the URL from
                // AppConfig2.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", AppConfig2.getWebUrl()).navigation();
            }
        }));
        GradientButton applyButton = (GradientButton) this.findViewById(R.id.gb_group_create_apply);
        applyButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Looked up on each tap so the checkbox's current state is read.
                CheckBox cb_group_convention = (CheckBox) GroupCreateTempActivity.this.findViewById(R.id.cb_group_convention);
                // Example: box unchecked shows the read-and-agree toast and nothing else; box
                // checked with the flag off shows the config's createMsg; box checked with the
                // flag on opens step one.
                if (cb_group_convention.isChecked()) {
                    if (GroupCreateTempActivity.this.getPresenter().getGroupCreateConfig().isShowCreatGroupButton()) {
                        ARouter.getInstance().build("/community/group/GroupCreateStepOneActivity").navigation();
                        // This screen finishes after navigating, so back from step one does not
                        // return here.
                        GroupCreateTempActivity.this.finish();
                    } else {
                        ToastUtils.show(GroupCreateTempActivity.this.getPresenter().getGroupCreateConfig().getCreateMsg());
                    }
                } else {
                    ToastUtils.show(GroupCreateTempActivity.this.getString(com.vellara.skin.R.string.group_read_convention_and_agree));
                }
            }
        }));
    }
}
