package com.vellara.app.user.ui.dailytask;

/**
 * The daily task center as its presenter sees it: its tabs and pages read the task list
 * themselves.
 */
public interface DailyTaskCenterView {
}
