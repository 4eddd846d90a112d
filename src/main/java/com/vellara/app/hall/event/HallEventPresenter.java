package com.vellara.app.hall.event;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Presenter of a hall sub page's toolbar: its buttons open their routers themselves, so it holds
 * nothing.
 */
public class HallEventPresenter extends BasePresenter<Object> {
}
