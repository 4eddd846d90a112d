package com.vellara.app.esport.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * The e-sport template chair's presenter: the chairs and their players are the chair row's own
 * (RoomESportChairsView), so this one has nothing of its own.
 */
public final class ESportTemplatePresenter extends BasePresenter<Object> {
}
