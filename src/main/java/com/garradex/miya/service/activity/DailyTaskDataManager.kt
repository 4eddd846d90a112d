/*
 * Loads the daily task list in the background through a chain of suspend protocol calls started on
 * GlobalScope. The chain fetches the activity ids, then the task configs, then the normal task
 * statuses, then the special task statuses, and finally filters the tasks into mTaskList. Each
 * step runs only when the previous call succeeded with a non-null reply, so any failure stops the
 * chain without publishing data. Readers get null while a load is running or before the first load
 * has finished. Success is announced by DailyTaskUpdateSuccessEvent, and a switched-off task
 * center by DailyTaskCloseEvent.
 */
package com.garradex.miya.service.activity

import app.proto.Messages
import com.garradex.miya.service.activity.bean.DailyTaskBean
import com.garradex.miya.service.user.IUserService
import com.vellara.service.protocol.suspends.ktx.ActivityProtocol
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DailyTaskDataManager : IDailyTaskDataManager {
    /**
     * Taken from reply.min, while mRelActivityId is taken from reply.max; both stay 0 until the
     * first reply arrives and after logout.
     */
    private var mActivityId: Int = 0
    private var mRelActivityId: Int = 0
    private var mIsDataInit = false
    private var mIsInitializing = false
    @Volatile
    private var mTaskList = mutableListOf<DailyTaskBean>()
    /**
     * Holds every configured task keyed by task id before the time, tab and sex filters are
     * applied; the status calls update these beans in place.
     */
    private var mTaskDic = mutableMapOf<Int, DailyTaskBean>()
    /**
     * Maps tab id to tab name, keeping the first name seen for each id.
     */
    private var mTaskTabDic = mutableMapOf<Int, String>()
    private var mTaskCenterOnOff: Boolean = false
    private var job: Job? = null

    fun onLogin() {
        initData()
    }

    /**
     * Cancels any running load and resets the ids, flags and task data, but mTaskTabDic and
     * mTaskCenterOnOff keep their values until the next configs reply.
     */
    fun onLogonOut() {
        with(job) {
            if (this != null) {
                cancel()
            }
        }
        mActivityId = 0
        mRelActivityId = 0
        mIsDataInit = false
        mIsInitializing = false
        mTaskList.clear()
        mTaskDic.clear()
    }

    override fun getActivityId(): Int {
        return mActivityId
    }

    override fun getRelActivityId(): Int {
        return mRelActivityId
    }

    /**
     * Returns null both while loading and when a load has just been started, so callers should
     * wait for DailyTaskUpdateSuccessEvent and then call again.
     */
    override fun getTaskList(): MutableList<DailyTaskBean>? {
        when {
            job?.isActive == true || mIsInitializing -> {
                return null
            }
            mIsDataInit -> {
                return mTaskList
            }
            else -> {
                initData()
            }
        }
        return null
    }

    override fun getTaskTab(): Map<Int, String> {
        return mTaskTabDic
    }

    /**
     * Unlike getTaskList, this reloads even when data is already loaded; it does nothing only
     * while a load is in progress.
     */
    override fun updateTaskList() {
        when {
            job?.isActive == true || mIsInitializing -> {
                return
            }
            else -> {
                initData()
            }
        }
    }

    override fun getDailyTaskBean(taskId: Int): DailyTaskBean? {
        if (mTaskDic.contains(taskId)) {
            return mTaskDic[taskId]
        }
        return null
    }

    override fun getDailyTaskOnOff() = mTaskCenterOnOff

    /**
     * 按标签获取每日任务列表
     */
    override fun getTaskListByTab(tab: String): MutableList<DailyTaskBean> {
        val list = mutableListOf<DailyTaskBean>()
        mTaskList.forEach {
            if (it.tabType?.name == tab) {
                list.add(it)
            }
        }
        return list
    }

    private fun initData() {
        // Each call replaces job, so the activity checks only ever look at the latest load.
        job = GlobalScope.launch {
            getClientActivity()
        }
    }

    /**
     * 获取福利任务活动ID
     */
    private suspend fun getClientActivity() {
        try {
            mIsInitializing = true
            val result = ActivityProtocol.getClientActivityProto()
            if (result.isSuccess) {
                val reply = result.res
                if (reply != null) {
                    mActivityId = reply.min
                    mRelActivityId = reply.max
                    getConfigs()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("DailyTask Init error： ${e.message}")
        } finally {
            // Runs even after an exception or a failed reply, so the flag can never stay set and
            // block later reloads.
            mIsInitializing = false
            Logger.info("DailyTask Init Success: Id = $mActivityId, RelActivityId = $mRelActivityId")
        }
    }

    /**
     * 获取每日任务的配置信息
     */
    private suspend fun getConfigs() {
        val result = ActivityProtocol.getConfigsProto(mActivityId)
        if (result.isSuccess) {
            // 判断中心开关
            val reply = result.res
            if (reply != null) {
                // Both maps and the switch are reset before the switch is decided, so a closed
                // center leaves mTaskDic empty.
                mTaskDic.clear()
                mTaskTabDic.clear()
                mTaskCenterOnOff = false
                val tasks = reply.bundles
                if (tasks?.isNotEmpty() == true) {
                    for (task in tasks) {
                        // The center is on only when some bundle's activityId equals mActivityId;
                        // an empty or null bundle list leaves it off.
                        if (task.activityId == mActivityId) {
                            // 包含当前活动Id,开启
                            mTaskCenterOnOff = true
                            break
                        }
                    }
                }
                // In this case the chain stops here, so mIsDataInit is not changed and no update
                // event is posted.
                if (!mTaskCenterOnOff) {
                    // 关闭每日任务中心
                    mTaskList.clear()
                    Logger.info("DailyTask activity is null, taskCenter Close")
                    CoreEventBus.post(IActivityEvent.DailyTaskCloseEvent())
                    return
                }

                val  actList = reply.welfare
                // Tab entries are added only for new ids, so a second task with tab id 2 cannot
                // rename an existing entry for tab 2.
                for (index in actList.indices) {
                    mTaskDic[actList[index].id] = DailyTaskBean(actList[index])
                    actList[index].tabType?.let {
                        if (!mTaskTabDic.containsKey(it.id)) {
                            mTaskTabDic[it.id] = it.name
                        }
                    }
                }
                Logger.info("DailyTask Welfare Init Success")
                getNormalTaskStatus()
            }
        }
    }

    /**
     * 获取一般任务的完成状态
     */
    private suspend fun getNormalTaskStatus() {
        val result = ActivityProtocol.getTaskStatusProto(mActivityId, mRelActivityId)
        if (result.isSuccess) {
            val reply = result.res
            if (reply != null) {
                for (task in reply.list) {
                    // Statuses whose task id is not in mTaskDic are ignored.
                    mTaskDic[task.id]?.setStatusInfo(task)
                }
                getSpecialTaskStatus()
            }
        }
    }

    /**
     * 获取特殊任务的完成状态
     */
    private suspend fun getSpecialTaskStatus() {
        val result = ActivityProtocol.getFinishedDetailProto(mRelActivityId)
        if (result.isSuccess) {
            val reply = result.res
            if (reply != null) {
                if (reply.welfareStatus != null) {
                    for (welfare in reply.welfareStatus) {
                        // 更新任务状态，并标记为特殊任务
                        mTaskDic[welfare.key]?.status = welfare.value
                        // A status of 3 sets completeNum equal to taskNum, so a task with taskNum
                        // 5 will report 5 of 5.
                        if (welfare.value == 3) {
                            mTaskDic[welfare.key]?.completeNum = mTaskDic[welfare.key]!!.taskNum
                        }
                        mTaskDic[welfare.key]?.isSpecial = true
                    }
                }
                setData()
            }
        }
    }

    private fun setData() {
        // 根据性别和时间过滤任务
        val userService = ServiceLocator2.get(IUserService::class.java)
        val sex = userService.userSession.masterProfile.sex
        // Converted to seconds to match startTime and endTime, and both bounds are inclusive. With
        // start 900, end 1000 and now 1000, the task is kept.
        val currentTime = System.currentTimeMillis() / 1000
        if (mTaskDic.isNotEmpty()) {
            val taskList = mutableListOf<DailyTaskBean>()
            for (entry in mTaskDic) {
                val task = entry.value
                if (currentTime < task.startTime || currentTime > task.endTime) {
                    continue
                }
                // Tasks in the tab named by this literal are dropped once their status is 3.
                if (task.tabType?.name == "新手任务" && task.status == 3) {
                    continue
                }
                var singleValid = false
                // A task with no awards fails the sex check and is dropped.
                if (!task.awards.isNullOrEmpty()) {
                    for (award in task.awards) {
                        if (award.sex == 0 || award.sex == sex) {
                            // 0代表性别通用，非0代表性别男女
                            singleValid = true
                            break
                        }
                    }
                }
                if (singleValid) {
                    taskList.add(task)
                }
            }
            // When mTaskDic is empty, the previous mTaskList is kept, yet the data is still marked
            // as loaded.
            mTaskList = taskList
        }

        mIsDataInit = true
        mIsInitializing = false
        CoreEventBus.post(IActivityEvent.DailyTaskUpdateSuccessEvent())
    }
}
