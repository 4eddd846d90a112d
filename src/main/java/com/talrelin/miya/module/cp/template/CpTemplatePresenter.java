package com.talrelin.miya.module.cp.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * The CP template chair's presenter: the seats and their players are the chair view's own, so
 * this one has nothing of its own.
 */
public final class CpTemplatePresenter extends BasePresenter<Object> {
}
