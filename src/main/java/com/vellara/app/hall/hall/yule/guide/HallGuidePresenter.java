/*
 * Declares an empty presenter subclass whose view type is plain Object.
 */
package com.vellara.app.hall.hall.yule.guide;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class HallGuidePresenter extends BasePresenter<Object> {
}
