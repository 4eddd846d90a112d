/*
 * Dialog base that ties a presenter's lifetime to the dialog. The presenter is built and attached
 * when the dialog is created, and detached and destroyed on cancel.
 */
package com.vellara.app.widgets.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalvenix.core.ui.mvp.BasePresenter;

public abstract class MvpDialog<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SimpleDialogHelper {
private Presenter presenter=null;
    public MvpDialog(Activity activity) {
        super(activity);
    }

    public abstract Presenter createPresenter();


    // creates and attaches the presenter once
    private void getScope(){
        if (this.presenter==null) {
            this.presenter = createPresenter();
            // The cast is unchecked, so the subclass itself must implement UIInterface to serve as
            // the presenter's view.
            if (this.presenter!=null)
            presenter.attachView((UIInterface)this);
            if (this.presenter!=null)
                presenter.onCreate();
        }
    }
    @Override
    protected void onDialogCreate() {
        super.onDialogCreate();
        getScope();

    }
    @Override
    public void onCancel(DialogInterface di) {
        if (this.presenter!=null)
        presenter.detachView();

            if (this.presenter!=null)
        presenter.onDestroy();
        // Clearing the field lets the next onDialogCreate build a fresh presenter rather than
        // reuse a destroyed one.
        this.presenter=null;
        super.onCancel(di);
    }

}
