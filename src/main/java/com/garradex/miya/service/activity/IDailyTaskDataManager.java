/*
 * Contract for daily task data: a request to refresh from the server, lookups of cached tasks by
 * item id or tab, the tab map, two activity ids and an on/off switch.
 */
package com.garradex.miya.service.activity;

import com.garradex.miya.service.activity.bean.DailyTaskBean;

import java.util.List;
import java.util.Map;

public interface IDailyTaskDataManager {

    /** 客户端请求服务器 拉取日常任务 */
    void updateTaskList();

    List<DailyTaskBean> getTaskList();

    DailyTaskBean getDailyTaskBean(int itemId);

    List<DailyTaskBean> getTaskListByTab(String tab);

    Map<Integer, String> getTaskTab();

    /** 活动编号 */
    int getActivityId();

    /** 活动编号 */
    int getRelActivityId();

    /** 日常任务开关 true 开启 false 关闭 */
    boolean getDailyTaskOnOff();
}
