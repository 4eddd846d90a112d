/*
 * Base MVP activity that joins CoreEventBus for its whole lifetime and builds its Toolbar as the
 * support action bar. onCreate keeps the activity as mContext and registers with the bus before
 * the superclass runs, and onDestroy unregisters after it. Toolbar setup comes either from a
 * ToolBarOptions object or from plain title and logo ids. A navigation click goes through
 * onNavigateUpClicked, which defaults to onBackPressed.
 */
package com.vellara.app.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.garradex.miya.service.activity.ToolBarOptions;
import com.vellara.skin.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.BasePresenter;

public abstract class BaseServiceActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SplitSupportMVPActivity<UIInterface, Presenter> {

    protected Context mContext;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both steps come before super.onCreate, so mContext and the bus registration are already
        // in place for anything the superclass runs during creation.
        mContext = this;
        CoreEventBus.register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 配置Toolbar
     */
    public void setToolBar(int toolBarId, ToolBarOptions toolBarOptions) {
        toolbar = (Toolbar) findViewById(toolBarId);
        if (toolBarOptions.titleId != 0) {
            toolbar.setTitle(toolBarOptions.titleId);
        }
        // A non-zero titleId is applied first, and a non-null titleString then overrides it. With
        // titleId 0, titleString is applied even when it is null.
        if (toolBarOptions.titleId == 0 || toolBarOptions.titleString != null) {
            toolbar.setTitle(toolBarOptions.titleString);
        }
        if (toolBarOptions.logoId != 0) {
            toolbar.setLogo(toolBarOptions.logoId);
        }
        if (toolBarOptions.bgColor != 0) {
            toolbar.setBackgroundColor(mContext.getResources().getColor(toolBarOptions.bgColor));
        }
        if (toolBarOptions.titleColor != 0) {
            toolbar.setTitleTextColor(mContext.getResources().getColor(toolBarOptions.titleColor));
        }
        if (!TextUtils.isEmpty(toolBarOptions.subTitleString)) {
            toolbar.setSubtitle(toolBarOptions.subTitleString);
        }
        setSupportActionBar(toolbar);
        if (toolBarOptions.isNeedNavigate) {
            // With no icon given, the default back drawable is written into the caller's options
            // object as well as the toolbar.
            if (toolBarOptions.navigateId == 0) {
                toolBarOptions.navigateId = R.drawable.skin_ic_back;
            }
            toolbar.setNavigationIcon(toolBarOptions.navigateId);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigateUpClicked();
                }
            });
        }
    }

    public void setToolBar(int toolBarId, int title, int logo) {
        toolbar = (Toolbar) findViewById(toolBarId);
        toolbar.setTitle(title);
        toolbar.setLogo(logo);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens only after super.onDestroy has finished.
        super.onDestroy();
        CoreEventBus.unregister(this);
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    /**
     * Subclasses can override this to change what the toolbar's navigation icon does.
     */
    public void onNavigateUpClicked() {
        onBackPressed();
    }

}
