package com.vellara.app.gangup.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * The gang-up template chair's presenter: the chairs and their players are the chair grid's own
 * (GangUpRoomChairsView), so this one has nothing of its own.
 */
public final class GangUpTemplatePresenter extends BasePresenter<Object> {
}
