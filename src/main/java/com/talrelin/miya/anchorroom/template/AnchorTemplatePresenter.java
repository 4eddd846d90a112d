/*
 * Presenter for the anchor template with no behaviour beyond BasePresenter, typed on Object.
 */
package com.talrelin.miya.anchorroom.template;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class AnchorTemplatePresenter extends BasePresenter<Object> {
}
