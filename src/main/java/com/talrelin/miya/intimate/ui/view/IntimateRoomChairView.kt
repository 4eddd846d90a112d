/*
 * Shows the seats of a close-friend room as a horizontal list and, when the first two seats are
 * both occupied, shows the pair's relationship level, progress and an entry animation above them.
 * The base view calls findView and setListener; setupGrid then builds the adapter once and calls
 * refreshChairs, which redraws the seats and asks the presenter to query the relationship.
 * Relationship events reach onTogetherTrackEvent or onIntimateValEvent, and both go through
 * updateIntimateView. That method pushes the type and title into the adapter and shows or clears
 * the progress views. The code relies on mPresenter being an IntimateRoomChairPresenter and
 * chairAdapter being an IntimateRoomChairAdapter, so setupGrid must run before any relationship
 * event arrives.
 */
package com.talrelin.miya.intimate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.bean.ChairBean
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.room.home.chair.intimatechair.dialog.IntimateListDialogFragment
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.vellara.app.room.home.chair.userchair.RoomChairsView
import com.vellara.app.room.home.theme.RoomThemeDialogFragment
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.talrelin.miya.config.AppConfig2
import com.talrelin.miya.intimate.R
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.mvp.MvpPresenter

class IntimateRoomChairView : RoomChairsView {

    private val webLottiePath = "intimate_room_web/data.json"
    private val heartLottiePath = "intimate_room_heart/data.json"
    private val progressLottiePath = "intimate_room_progress/data.json"
    private val logTag2 = "IntimateRoomChairView"
    /**
     * Read again on each access; null when the view's context is not a FragmentActivity, so
     * callers check it before using a fragment manager.
     */
    private val activity: FragmentActivity? get() = context as? FragmentActivity

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * newPresenter and createPresenter both return a new presenter from releaseHoldDialog, so the
     * two calls never share one instance.
     */
    override fun newPresenter(): RoomChairsPresenter {
        return releaseHoldDialog()
    }

    override fun createPresenter(): RoomChairsPresenter {
        return releaseHoldDialog()
    }

    protected fun releaseHoldDialog(): IntimateRoomChairPresenter {
        return IntimateRoomChairPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_intimate_view2
    }

    override fun findView() {
        super.findView()
        playerListView = this.findViewById(R.id.rvIntimateChairs) as RecyclerView
        // Only the room owner sees the background preview button; everyone else has it hidden.
        if ((mPresenter as RoomChairsPresenter).isMeRoomOwner) {
            ViewUtils.show(this.findViewById(R.id.room_llt_bg_preview) as ImageView)
        } else {
            ViewUtils.hide(this.findViewById(R.id.room_llt_bg_preview) as ImageView)
        }
    }

    override fun setListener() {
        super.setListener()
        (this.findViewById(R.id.room_llt_bg_preview) as ImageView).setOnClickListener(OnClickListener {

            // No theme dialog is opened when the host activity is missing or already finishing.
            if (activity != null && !activity!!.isFinishing) {
                val navigator = ARouter.getInstance()
                val fragment = navigator.build("/room/theme/RoomThemeDialogFragment").navigation() as RoomThemeDialogFragment
                fragment.showFragment(activity!!.supportFragmentManager, "roomThemeDialog", 21)
            }

        })

        //挚友小窝入口点击
        this.findViewById<CommonLottieAnimationView>(R.id.intimateWebLottieView).setOnClickListener {

            // The entry works only when both of the first two seats have a player; otherwise the
            // toast at the else branch tells the user that both friends must be on the mic
            // together.
            val targetInfo1 = (mPresenter as IntimateRoomChairPresenter).getFirstChair() ?.chair ?.player
            val targetInfo2 = (mPresenter as IntimateRoomChairPresenter).getSecondChair() ?.chair ?.player

            if (targetInfo1 != null && targetInfo2 != null) {

                if ((mPresenter as RoomChairsPresenter).isMeRoomOwner) {
                    // The owner passes the first seat's player id first; any other viewer passes
                    // the two ids in the opposite order.
                    val  url = AppConfig2.getIntimateHomeUrl(targetInfo1.id,targetInfo2.id)
                    ARouter.getInstance()
                            .build("/common/webview/XWebViewActivity")
                            .withString("url" ,url)
                            .navigation(context)
                } else {
                    val  url = AppConfig2.getIntimateHomeUrl(targetInfo2.id,targetInfo1.id)
                    ARouter.getInstance()
                            .build("/common/webview/XWebViewActivity")
                            .withString("url" ,url)
                            .navigation(context)
                }

            } else {
                ToastUtils.show3("与挚友同时上麦才可进入挚友小窝哦")
            }

        }
    }

    override fun setupGrid(chairsList: List<ChairBean>?, meChairId: Int) {
        // A new horizontal layout manager is set on every call, but the adapter below is reused
        // after the first call.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        playerListView.layoutManager = layoutManager
        //item  的刷新与更新。
        if (chairAdapter == null) {
            // The adapter keeps the chairsList from its first creation; later calls only rebind
            // and refresh it.
            chairAdapter = IntimateRoomChairAdapter(mPresenter as RoomChairsPresenter, chairsList)
            // Stable ids are enabled before the adapter is attached at the next step, because
            // RecyclerView rejects this change once the adapter has registered observers.
            chairAdapter.setHasStableIds(true)
        }
        playerListView.adapter = chairAdapter
        refreshChairs()
    }

    private fun refreshChairs() {
        // Every refresh also starts a new relationship query; the relationship views change only
        // when one of the event handlers below calls updateIntimateView.
        chairAdapter?.notifyDataSetChanged()
        val presenter = this.presenter as IntimateRoomChairPresenter
        presenter.queryIntimateRelation()
    }

    /**
     * 我 和 麦上用户，在好友关系
     */
    fun onTogetherTrackEvent(event: IntimateEvent.TogetherTrackEvent?) {
        // A null event or a null response clears the relationship display instead of keeping the
        // old state.
        val intimateRelationBean = event?.response
        if (intimateRelationBean != null) {
            updateIntimateView(true, intimateRelationBean.intimateType, intimateRelationBean.intimateTitle, intimateRelationBean.intimateLevel, intimateRelationBean.intimateValue, intimateRelationBean.nextIntimateValue)
        } else{
            updateIntimateView(false)
        }
    }

    /**
     * 好友关系更新
     */
    fun onIntimateValEvent(event: IntimateEvent.IntimateValEvent?) {
        // Mirrors onTogetherTrackEvent but reads the value update; a missing value also clears the
        // display.
        val intimateRelationVal = event?.getVal()
        if (intimateRelationVal != null) {
            updateIntimateView(true, intimateRelationVal.intimateType, intimateRelationVal.intimateTitle, intimateRelationVal.intimateLevel, intimateRelationVal.intimateValue, intimateRelationVal.nextIntimateValue)
        } else{
            updateIntimateView(false)
        }
    }

    /**
     *
     * @param toUid 不大于0时取麦上第二位用户；仍为0时打开挚友列表。
     */
    public fun openIntimateFriend(toUid: Long) {
        var toUid = toUid
        if (toUid <= 0) {
            val playerInfoList: List<ChairBean?>? = presenter?.chairsList
            // When no id is given, the player on the second seat is used, and 0 is used when that
            // seat or player is absent.
            toUid = playerInfoList?.get(1)?.chair?.player?.id ?: 0L
        }
        // An id of 0 opens the friend list dialog; any other id goes to the shop page.
        if (toUid == 0L) {
            if (activity != null && !(activity as SupportActivity).isFinishing) {
                val intimateFragment = IntimateListDialogFragment()
                intimateFragment.show((activity as SupportActivity).supportFragmentManager, "IntimateListDialogFragment")
            }
        } else {
            val service = ServiceLocator2.getService(IIntimateService::class.java)
            val friend = service.getIntimateFriend(toUid)
            // If the service knows no friend for that id, no page opens, but the report call below
            // still runs.
            if (friend != null) {
                ARouter.getInstance().build("/shop/ui/IntimateShopActivity")
                        .withString("intimate_name", friend.name)
                        .withLong("intimate_id", friend.id)
                        .withString("intimate_value", friend.intimateValue.toString())
                        .withInt("intimate_type", friend.intimateType)
                        .navigation()

            }
            Report.showPrivatePage()
        }
    }

    /**
     * 根据好友关系更新挚友小窝view / type = -1 为了清除，麦上非好友关系的状态。
     */
    private fun updateIntimateView(isIntimate: Boolean, intimateType: Int = 0, intimateTitle: String = "",
                                   intimateLv: Int = 0, mIntimateValue: Int = 0, mNextIntimateValue: Int = 0) {

        val targetInfo1 = (mPresenter as IntimateRoomChairPresenter).getFirstChair() ?.chair ?.player
        val targetInfo2 = (mPresenter as IntimateRoomChairPresenter).getSecondChair() ?.chair ?.player

        // The relationship is shown only when the flag is true and both of the first two seats are
        // occupied; if either seat is empty, the state is cleared even when a relationship was
        // reported.
        if (isIntimate && targetInfo1 != null && targetInfo2 != null) {
            ViewUtils.show(findViewById(R.id.progressLayout) as ConstraintLayout)
            val intimateLottie = findViewById<CommonLottieAnimationView>(R.id.intimateWebLottieView)
            ViewUtils.show(intimateLottie)

            val intimate = ServiceLocator2.getService(IIntimateService::class.java).getIntimateByType(intimateType)

            // An empty title falls back to the default title of the matching type. If the service
            // has no entry for that type, the title becomes null.
            val title = if (intimateTitle.isEmpty()) intimate ?.defaultTitle else intimateTitle

            (mPresenter as IntimateRoomChairPresenter).getFirstChair() ?.chair ?.player
            (mPresenter as IntimateRoomChairPresenter).getSecondChair() ?.chair ?.player

            (chairAdapter as IntimateRoomChairAdapter).setIntimateType(intimateType)
            (chairAdapter as IntimateRoomChairAdapter).setIntimateTitle(title)
            (this.findViewById(R.id.intimate_lv_tv) as TextView).text = "LV $intimateLv"
            // A next-level value of zero or less is treated as maximum level, so the full-level
            // text is shown instead of a remaining amount. For example, value 30 with next 120
            // shows 90 remaining.
            if (mNextIntimateValue <= 0) {
                (this.findViewById(R.id.progressNumTv) as TextView).text = "已满级"
                (this.findViewById(R.id.progressTitleTv) as TextView).text = "恭喜你们"
            } else {
                (this.findViewById(R.id.progressNumTv) as TextView).text = (mNextIntimateValue - mIntimateValue).toString()
                (this.findViewById(R.id.progressTitleTv) as TextView).text = "下一级还需"
            }
            LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(R.id.intimateWebLottieView), webLottiePath, -1, -1, -1, true, null)
            LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(R.id.progressBgLottieView), heartLottiePath, 0, 0, 75, true, null)
            // The progress is an integer percentage, for example 30 / 120 × 100 = 25. At maximum
            // level it is fixed at 100 to avoid dividing by zero.
            val process = if (mNextIntimateValue <= 0) 100 else (mIntimateValue / mNextIntimateValue.toFloat() * 100).toInt()
            LottieUtils.playAnimation(findViewById<CommonLottieAnimationView>(R.id.numLottieView), progressLottiePath, 0, process, process, true, null)
        } else {
            (chairAdapter as IntimateRoomChairAdapter).setIntimateType(-1)
            (chairAdapter as IntimateRoomChairAdapter).setIntimateTitle(null)

            // The relationship views use gone instead of hide, so they take no layout space. All
            // three animations are cancelled so none keeps running while hidden.
            ViewUtils.gone(findViewById(R.id.progressLayout) as ConstraintLayout)
            ViewUtils.gone(findViewById<CommonLottieAnimationView>(R.id.intimateWebLottieView))

            findViewById<CommonLottieAnimationView>(R.id.intimateWebLottieView).cancelAnimation()
            findViewById<CommonLottieAnimationView>(R.id.progressBgLottieView).cancelAnimation()
            findViewById<CommonLottieAnimationView>(R.id.numLottieView).cancelAnimation()
        }


        // Runs on both branches so the seats redraw with the new type and title set on the
        // adapter.
        chairAdapter.notifyDataSetChanged()

    }

}
