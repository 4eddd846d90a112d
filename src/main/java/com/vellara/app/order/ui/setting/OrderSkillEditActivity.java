/*
 * Base screen for skill-setting edit pages that handles shared OrderSettingView callbacks. It
 * creates a loading dialog on first use and shows or dismisses it on request. On submit success it
 * returns RESULT_OK to the caller and closes. It also keeps a per-activity map of view lookups by
 * id.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;

import com.vellara.app.widgets.dialog.LoadViewDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

/**
 * 技能设置编辑页面基类
 */
public abstract class OrderSkillEditActivity<T extends OrderSettingView, U extends BasePresenter<T>> extends SplitSupportMVPActivity<T, U> implements OrderSettingView {


    /**
     * 本地loading
     */
    private LoadViewDialog loadingDialog;

    @Override
    public void showLoading() {
        // The dialog is built on the first show and reused after that, so hideLoading before any
        // show does nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadViewDialog(this);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubmitSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    // region Internal methods

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Found views are kept by id. A lookup that finds nothing stores null, so that id is looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    // endregion

}
