package com.vellara.app.user.ui.dailytask;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * The daily task center's presenter; the pages follow the task list's updates themselves.
 */
public class DailyTaskCenterPresenter extends MvpPresenter<DailyTaskCenterView> {
}
