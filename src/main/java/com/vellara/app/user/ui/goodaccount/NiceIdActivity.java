/*
 * Activity reached through the router path in its route annotation; it only shows the
 * activity_id_num layout, has no presenter and leaves its view hooks empty.
 */
package com.vellara.app.user.ui.goodaccount;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

@Route(path = "/user/ui/goodaccount/NiceNumActivity")
public class NiceIdActivity extends SplitSupportMVPActivity {
    protected int getContentViewId() {
        return R.layout.activity_id_num;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }
}
