package com.talrelin.miya.anchorroom.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * The anchor template chair's presenter: the seats and their players are the chair grid's own,
 * so this one has nothing of its own.
 */
public final class AnchorTemplateChairPresenter extends BasePresenter<Object> {
}
