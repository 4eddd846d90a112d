package com.vellara.app.user.ui.dailytask;

/**
 * The daily task strip as its presenter drives it.
 */
public interface DailyTaskViewContract {
    /** A hall tab was selected (its tag, e.g. "person"). */
    void onDataEvent(String what);

    /** The task list was loaded again. */
    void refreshTaskList();

    void removeTask(int id);
}
