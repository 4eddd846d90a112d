/*
 * Shows a daily sign-in popup with a seven-day check-in strip and a sign button, then switches to
 * a reward view after a successful sign. onUpdate binds the per-day view arrays first, fills day
 * icons and titles from the sign configs, resets the layout to its pre-sign state and fetches sign
 * history in a coroutine. Once signing succeeds, showSignSuccess loads up to two daily tasks
 * before bindTaskSkipButton runs, so the task count decides which jump button is used. Showing and
 * dismissing are reported to the push service's popup window manager, and an event-bus
 * subscription closes the dialog while it is attached.
 */
package com.vellara.app.push

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.activity.IActivityEvent
import com.garradex.miya.service.activity.IActivityService
import com.garradex.miya.service.activity.bean.DailyTaskBean
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.glide.ImageLoader
import com.vellara.app.push.service.PushService2
import com.vellara.app.room.service.RoomService
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.service.protocol.suspends.ktx.SignSuspends
import com.vellara.skin.R as SkinR
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import proto.nano.SignConfigModel
import proto.sign.SignExt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * popupPosition is passed to the popup window manager when the dialog shows and to the app-init
 * dialog callback after a successful sign.
 */
class SignPushDialog(context: Context, val popupPosition: Int) : ShowDialog(context) {
    /**
     * Created afresh each time loadDailyTasks finds a task list; it stays null if tasks are
     * switched off or the list is null.
     */
    private var taskAdapter: SignTaskAdapter? = null
    /**
     * The four arrays below are assigned only in bindViews, so reading them before onUpdate
     * throws; each holds seven slots, one per day, and a slot is null when the holder or that view
     * is missing.
     */
    lateinit var statusList: Array<View?>
    lateinit var ivStatusList: Array<ImageView?>
    lateinit var tvStatusList: Array<TextView?>
    lateinit var ivContentList: Array<ImageView?>
    /**
     * Read from signConfigManager on first use (in onUpdate) and not re-read afterwards, so later
     * config changes do not reach this dialog.
     */
    private val signConfigs: ArrayList<SignConfigModel.SignConfig> by lazy {
        SC.get(PushService2::class.java).signConfigManager.getSignConfigs()
    }

    /**
     * Shared with SignTaskAdapter, refilled by loadDailyTasks, and its size picks the jump button
     * in bindTaskSkipButton.
     */
    private var dailyTasks: MutableList<DailyTaskBean> = mutableListOf()

    override fun getLayoutResId() = R.layout.dialog_sign_push

    /**
     * bindViews must run first because the loops below and updateSignStatus index into the arrays
     * it assigns.
     */
    override fun onUpdate(holder: DialogHolder?) {
        bindViews(holder)
        //初始化
        signConfigs.forEachIndexed { index, config ->
            if (index < ivContentList.size) {
                ImageLoader.loadImage(context, PathData.getCdnImagePath(config.icon), ivContentList[index])
            }
            if (index < tvStatusList.size) {
                tvStatusList[index]?.text = config.title
            }
        }
        //显示签到状态
        showSignState(holder)
        //关闭
        (holder?.findView(R.id.btn_close) as ImageView?)?.setOnClickListener {
            dismiss()
        }
        (holder?.findView(R.id.btn_sign) as ImageView?)?.setOnClickListener {
            // The sign request runs in a coroutine, and on failure only a toast is shown, so the
            // dialog stays in its pre-sign state.
            launch {
                val result = SignSuspends.sign(this@SignPushDialog)
                if (result.isSuccess && result.res != null) {
                    result.res!!.let {
                        // Sign success is reported to app init and recorded as signed before the
                        // view switches to the reward layout.
                        SC.get(IAppService::class.java).appBasicMgr.appInit.dialogCallbackV2(popupPosition)
                        SC.get(PushService2::class.java).signConfigManager.setSigned(true)
                        showSignSuccess(holder)
                        // The server's showNewTitle flag chooses between the two title images.
                        if (it.showNewTitle) {
                            (holder?.findView(R.id.iv_sign_title) as ImageView?)?.setImageResource(SkinR.drawable.icon_sign_dialog_new)
                        } else {
                            (holder?.findView(R.id.iv_sign_title) as ImageView?)?.setImageResource(SkinR.drawable.icon_sign_push_dialog_title_2)
                        }
                        // Up to three rewards are shown, one layout per index. For example, two
                        // rewards reveal layout_content1 and layout_content2, while
                        // layout_content3 stays as showSignState left it and any fourth reward is
                        // ignored.
                        if (it.rewards != null && it.rewards!!.isNotEmpty()) {
                            (holder?.findView(R.id.layout_content1) as ConstraintLayout?)?.visibility = View.VISIBLE
                            bindContentItem(
                                it.rewards!![0],
                                holder?.findView(R.id.content_1) as ImageView?,
                                holder?.findView(R.id.tv_count_1) as TextView?
                            )
                        }
                        if ((result.res?.rewards?.size ?: 0) >= 2) {
                            (holder?.findView(R.id.layout_content2) as ConstraintLayout?)?.visibility = View.VISIBLE
                            bindContentItem(
                                result.res?.rewards?.get(1),
                                holder?.findView(R.id.content_2) as ImageView?,
                                holder?.findView(R.id.tv_count_2) as TextView?
                            )
                        }
                        if ((result.res?.rewards?.size ?: 0) >= 3) {
                            (holder?.findView(R.id.layout_content3) as ConstraintLayout?)?.visibility = View.VISIBLE
                            bindContentItem(
                                result.res?.rewards?.get(2),
                                holder?.findView(R.id.content_3) as ImageView?,
                                holder?.findView(R.id.tv_count_3) as TextView?
                            )
                        }
                        //配置任务按钮
                        bindTaskSkipButton(result.res, holder)
                    }
                } else {
                    // The server message is shown as-is.
                    ToastUtils.show3(result.msg)
                }
            }
        }
        // History is fetched independently of the sign click, so a sign tap may finish before the
        // day strip is filled.
        launch {
            val result = SignSuspends.getSignHistory(this@SignPushDialog)
            if (result.isSuccess && result.res != null) {
                updateSignStatus(result.res!!, holder)
            }
        }
    }

    /**
     * Fills the sign-day count and the seven day slots from the server's history.
     */
    private fun updateSignStatus(info: SignExt.SignInfo?, holder: DialogHolder?) {
        //更新标题
        (holder?.findView(R.id.tv_sign_title) as TextView?)?.text = "${info?.signDays}"
        //初始化签到状态
        info?.let {
            // Only the first seven entries are drawn. Status 0 (signed) and 2 (missed) hide the
            // day view and show a result icon, and any other status shows the day view again.
            it.dayList?.forEachIndexed { index, day ->
                if (index < 7) {
                    //0：已签到，2：漏签
                    when (day.status) {
                        0 -> {
                            statusList[index]?.visibility = View.GONE
                            ivStatusList[index]?.visibility = View.VISIBLE
                            ivStatusList[index]?.setImageResource(SkinR.drawable.icon_sign_push_success)
                        }
                        2 -> {
                            statusList[index]?.visibility = View.GONE
                            ivStatusList[index]?.visibility = View.VISIBLE
                            ivStatusList[index]?.setImageResource(SkinR.drawable.icon_sign_push_fail)
                        }
                        else -> {
                            statusList[index]?.visibility = View.VISIBLE
                            ivStatusList[index]?.visibility = View.GONE
                        }
                    }
                    // today is 1-based, so today = 3 selects index 2, while today = 0 selects no
                    // slot.
                    statusList[index]?.isSelected = index == it.today - 1
                }
            }
        }
    }

    /**
     * A null item still triggers a load from the CDN path built from a null icon and clears the
     * count text.
     */
    private fun bindContentItem(item: SignExt.SignReward?, imageView: ImageView?, textView: TextView?) {
        ImageLoader.loadImage(context, PathData.getCdnImagePath(item?.icon), imageView)
        textView?.text = item?.countText
    }

    private fun bindTaskSkipButton(signResult: SignExt.SignResult?, holder: DialogHolder?) {
        // Tasks loaded by showSignSuccess use btn_skip, which sits beside the task list, while an
        // empty list falls back to btn_empty_task_skip.
        val skipButton = if (dailyTasks.size > 0) {
            holder?.findView(R.id.btn_skip) as ImageView?
        } else {
            holder?.findView(R.id.btn_empty_task_skip) as ImageView?
        }
        val signConfig = signResult?.jumpConfig
        // The button is shown only when showJump is exactly 1; a missing jump config hides it.
        skipButton?.visibility = if (signConfig?.showJump == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The button can only be VISIBLE here when it is non-null, which lets skipButton be used
        // without a null check below.
        if (skipButton?.visibility == View.VISIBLE) {
            ImageLoader.loadImage(context, PathData.getCdnImagePath(signConfig?.icon), skipButton)
            skipButton.setOnClickListener {
                //1：路由跳转，2：进房间，其他：网页
                when (signConfig?.jumpType) {
                    1 -> {
                        RouterHelper.navigate(Uri.parse(signConfig.jumpContent), context, null)
                    }
                    2 -> {
                        // jumpContent must be a numeric room id here, because toLong throws on any
                        // other text.
                        SC.get(RoomService::class.java).enterRoom(signConfig.jumpContent.toLong(), null)
                        Report.onPopSignInInRoom()
                    }
                    else -> {
                        ARouter
                            .getInstance()
                            .build("/common/webview/XWebViewActivity")
                            .withString("url", signConfig?.jumpContent)
                            .navigation()
                    }
                }
                // Every jump closes the dialog, which also reports the dismissal.
                dismiss()
            }
        }
    }

    /**
     * Looks up the seven views of each day-slot group, keeping index order so slot i matches day
     * i+1 in both the configs and the history.
     */
    private fun bindViews(holder: DialogHolder?) {
        statusList = arrayOf(
            holder?.findView(R.id.status1),
            holder?.findView(R.id.status2),
            holder?.findView(R.id.status3),
            holder?.findView(R.id.status4),
            holder?.findView(R.id.status5),
            holder?.findView(R.id.status6),
            holder?.findView(R.id.status7)
        )
        ivStatusList = arrayOf(
            holder?.findView(R.id.iv_status_1) as ImageView?,
            holder?.findView(R.id.iv_status_2) as ImageView?,
            holder?.findView(R.id.iv_status_3) as ImageView?,
            holder?.findView(R.id.iv_status_4) as ImageView?,
            holder?.findView(R.id.iv_status_5) as ImageView?,
            holder?.findView(R.id.iv_status_6) as ImageView?,
            holder?.findView(R.id.iv_status_7) as ImageView?
        )
        tvStatusList = arrayOf(
            holder?.findView(R.id.tv_status_1) as TextView?,
            holder?.findView(R.id.tv_status_2) as TextView?,
            holder?.findView(R.id.tv_status_3) as TextView?,
            holder?.findView(R.id.tv_status_4) as TextView?,
            holder?.findView(R.id.tv_status_5) as TextView?,
            holder?.findView(R.id.tv_status_6) as TextView?,
            holder?.findView(R.id.tv_status_7) as TextView?
        )
        ivContentList = arrayOf(
            holder?.findView(R.id.iv_content_1) as ImageView?,
            holder?.findView(R.id.iv_content_2) as ImageView?,
            holder?.findView(R.id.iv_content_3) as ImageView?,
            holder?.findView(R.id.iv_content_4) as ImageView?,
            holder?.findView(R.id.iv_content_5) as ImageView?,
            holder?.findView(R.id.iv_content_6) as ImageView?,
            holder?.findView(R.id.iv_content_7) as ImageView?
        )
    }

    /**
     * Resets to the pre-sign state: title, day strip and sign button are visible, while rewards,
     * jump buttons, animation and the task list are hidden.
     */
    private fun showSignState(holder: DialogHolder?) {
        holder?.apply {
            (findView(R.id.iv_sign_title) as ImageView?)?.setImageResource(SkinR.drawable.icon_sign_push_dialog_title_1)
            (findView(R.id.layout_sign_title) as LinearLayout?)?.visibility = View.VISIBLE
            (findView(R.id.iv_sign_tips) as ImageView?)?.visibility = View.GONE
            (findView(R.id.layout1) as LinearLayout?)?.visibility = View.VISIBLE
            (findView(R.id.layout2) as LinearLayout?)?.visibility = View.VISIBLE
            (findView(R.id.layout_content) as LinearLayout?)?.visibility = View.GONE
            (findView(R.id.btn_sign) as ImageView?)?.visibility = View.VISIBLE
            (findView(R.id.btn_skip) as ImageView?)?.visibility = View.GONE
            //Lottie
            (findView(R.id.lottie_view) as CommonLottieAnimationView?)?.visibility = View.GONE
            (findView(R.id.rv_daily_task) as RecyclerView?)?.visibility = View.GONE
            (findView(R.id.btn_empty_task_skip) as ImageView?)?.visibility = View.GONE
        }
    }

    /**
     * Switches to the reward state by hiding the day strip and sign button and revealing the
     * reward area.
     */
    private fun showSignSuccess(holder: DialogHolder?) {
        holder?.apply {
            (findView(R.id.layout_sign_title) as LinearLayout?)?.visibility = View.GONE
            (findView(R.id.iv_sign_tips) as ImageView?)?.visibility = View.VISIBLE
            (findView(R.id.layout1) as LinearLayout?)?.visibility = View.GONE
            (findView(R.id.layout2) as LinearLayout?)?.visibility = View.GONE
            (findView(R.id.layout_content) as LinearLayout?)?.visibility = View.VISIBLE
            (findView(R.id.btn_sign) as ImageView?)?.visibility = View.GONE
            (findView(R.id.lottie_view) as CommonLottieAnimationView?)?.apply {
                visibility = View.VISIBLE
                // Daily tasks load only inside this block, so if the animation view is missing the
                // list stays empty and the empty-task button is used.
                LottieUtils.playAnimation(this, "sign_success_lottie/data.json")
                loadDailyTasks()
            }
        }
    }

    /**
     * The popup manager is told only after super.showDialog has run.
     */
    override fun showDialog() {
        super.showDialog()
        //设置窗口标记
        SC.get(PushService2::class.java).popupWindowManager.onPopupShow(popupPosition)
    }

    override fun dismiss() {
        // The popup manager and the report are notified before super.dismiss, and this happens for
        // the close button, every jump and the close event alike.
        SC.get(PushService2::class.java).popupWindowManager.onPopupDismiss(0, false)
        Report.onPopSignInDismiss()
        super.dismiss()
    }

    private fun loadDailyTasks() {
        // The refresh request is posted but not awaited, so the code below reads whatever task
        // list the data manager holds right now.
        CoreEventBus.post(IActivityEvent.UpdateDailyTaskCenterEvent())

        val dailyTaskOnOff = SC.get(IActivityService::class.java).dailyTaskDataManager.dailyTaskOnOff
        // With tasks switched off, dailyTasks stays empty and the RecyclerView stays hidden.
        if (!dailyTaskOnOff) {
            return
        }
        val taskList = SC.get(IActivityService::class.java).dailyTaskDataManager.taskList
        if (taskList != null) {
            // Clearing first keeps repeated calls from stacking up entries in the shared list.
            dailyTasks.clear()
            (helper?.findView(R.id.rv_daily_task) as RecyclerView?)?.visibility = View.VISIBLE
            taskAdapter = SignTaskAdapter(dailyTasks)
            findViewById<RecyclerView>(R.id.rv_daily_task).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rv_daily_task).adapter = taskAdapter
            this.taskAdapter?.let {
                it.setRecyclerView(findViewById(R.id.rv_daily_task))
            }

            val tasks = mutableListOf<DailyTaskBean>()
            for (task in taskList) {
                // Only tasks with status 0 or 1 are kept.
                if (task.status == 0 || task.status == 1) {
                    tasks.add(task)
                }
            }

            // Sorts by descending weight; for example, weights 5, 9 and 2 become 9, 5, 2, and the
            // next step keeps 9 and 5.
            tasks.sortWith(Comparator { bean1, bean2 -> bean2.weight - bean1.weight })
            // At most the two heaviest tasks are shown, and a list of zero or one task is copied
            // as it is.
            if (tasks.size > 1) {
                for (i in 0..1) {
                    dailyTasks.add(tasks[i])
                }
            } else {
                dailyTasks.addAll(tasks)
            }
            taskAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Registration is paired with unregistration on detach, so the close event reaches the dialog
     * only while it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoreEventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEventBus.unregister(this)
    }

    /**
     * Runs on the main thread and closes the dialog through the same dismiss path as the close
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskUpdateSuccessUpdate(event: AppEvent.CloseSignDialogEvent) {
        dismiss()
    }
}
