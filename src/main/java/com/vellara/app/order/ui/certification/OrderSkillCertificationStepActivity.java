/*
 * Serves as the shared base for the skill-certification step screens. It shows a loading dialog
 * that it creates lazily and reuses, and dismisses it when loading ends. A successful submit
 * closes the current step. Views can be looked up by id through a map that stores each result
 * after the first lookup.
 */
package com.vellara.app.order.ui.certification;

import android.view.View;

import com.vellara.app.widgets.dialog.LoadViewDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;

/**
 * 技能认证 基础界面
 */
public abstract class OrderSkillCertificationStepActivity<T extends SkillCertificationView, U extends MvpPresenter<T>> extends SplitSupportMVPActivity<T, U>
    implements SkillCertificationView {

    private LoadViewDialog loadingDialog;

    /**
     * The dialog is created on the first call and the same instance is shown on every later call.
     */
    @Override
    public void showLoading() {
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
        finish();
    }


    /**
     * Empties the lookup map, so the next call for each id searches the view hierarchy again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use. A found view is stored by id, so later calls skip
     * findViewById. A null result is also stored, but because null means "not cached" here, that
     * id is searched again on every later call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.cachedViews.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    private HashMap cachedViews;
}
