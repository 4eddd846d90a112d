/*
 * Supplies the e-sport room chair template layout and pairs it with an ESportTemplatePresenter.
 * The findView, setView and setListener hooks are empty, so this view adds no view lookups, setup
 * or listeners of its own.
 */
package com.vellara.app.esport.template;

import android.content.Context;
import android.util.AttributeSet;

import com.vellara.app.esport.R;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;

public final class ESportTemplateChair extends BaseMvpCustomView<Object, ESportTemplatePresenter> {
    public ESportTemplateChair(Context context) {
        super(context);
    }

    public ESportTemplateChair(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESportTemplateChair(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ESportTemplatePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so this is the one place the presenter instance is built.
     */
    protected ESportTemplatePresenter newPresenter() {
        return new ESportTemplatePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.esport_room_chairs;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
    }
}
