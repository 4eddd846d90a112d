/*
 * Presenter that adds nothing to BasePresenter, for a view of any type.
 */
package com.vellara.app.order.ui.skill;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class EmptySkillPresenter extends BasePresenter<Object> {
}
