/*
 * Adds nothing to BasePresenter, and uses Object as its view type.
 */
package com.vellara.app.room.template.view;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class NormalTemplateChairPresenter extends BasePresenter<Object> {
}
