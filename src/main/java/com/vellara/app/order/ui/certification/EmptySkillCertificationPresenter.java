/*
 * Presenter with no behavior of its own, typed on plain Object views.
 */
package com.vellara.app.order.ui.certification;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class EmptySkillCertificationPresenter extends BasePresenter<Object> {
}
