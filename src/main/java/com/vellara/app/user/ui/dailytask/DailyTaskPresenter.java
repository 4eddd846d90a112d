/*
 * Forwards two bus events to the attached strip on the main thread: a selected hall tab's tag goes
 * to onDataEvent, and a reloaded task list goes to refreshTaskList.
 */
package com.vellara.app.user.ui.dailytask;

import com.fenlario.module.hallpage.hallapi.api.event.tab.TabSelectedEvent;
import com.garradex.miya.service.activity.IActivityEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tells the daily task strip of a hall tab selected and of the task list loaded again.
 */
public final class DailyTaskPresenter extends BasePresenter<DailyTaskViewContract> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelected(TabSelectedEvent event) {
        DailyTaskViewContract view = getView();
        // With no view attached the event is dropped, not kept for later.
        if (view != null) {
            view.onDataEvent(event.getTag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskListUpdated(IActivityEvent.DailyTaskUpdateSuccessEvent event) {
        DailyTaskViewContract view = getView();
        if (view != null) {
            view.refreshTaskList();
        }
    }
}
