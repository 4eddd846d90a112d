/*
 * Shows the presenter's players as a horizontal list of gift receivers and lets the user toggle
 * single receivers or all of them at once. Each change is mirrored into the presenter's selected
 * set and posted on CoreEventBus. Selection lives in two places: the isSelected flag on each
 * PlayerBean, which the adapter draws, and presenter.selectedPlayers, which every toggle path
 * updates to match the flags. setView must run first, because it creates the click filter and
 * adapter that onDestroy, refreshPlayers and the toggle paths use. setConfirmEnabled and
 * showRewardResult only swap which child views are visible.
 */
package com.vellara.app.gift.receiverselect

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.bean.PlayerBean
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.gift.R
import com.vellara.app.gift.service.GiftServiceEvents
import com.vellara.app.gift.ui.display.GiftDisplayView
import com.vellara.app.glide.GlideImageView
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.view.FilterSpecialCharTextView
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BaseMvpView
import com.dalvenix.core.util.ClickFilter

class GiftReceiverSelectView : BaseMvpView<ReceiverSelectView, ReceiverSelectPresenter>, ReceiverSelectView {

    private lateinit var adapter: ReceiverAdapter
    private lateinit var mLimitClickUtils: ClickFilter
    private lateinit var mReceiverAll: TextView
    private lateinit var mRyRecyclerView: RecyclerView

    /**
     * Starts true and is overwritten in setView from the gift's allowMultiTarget. It decides
     * whether taps add to the selection or replace it, and whether the "all" button is allowed at
     * all.
     */
    private var multiSelectable = true

    /**
     * Set by setMustSelectAll. While true, row taps are ignored and the "all" button is disabled.
     */
    private var mustSelectAll = false

    /**
     * Optional. It is refreshed after the info button opens a user card; when null, that step is
     * skipped.
     */
    var giftDisplayView: GiftDisplayView? = null

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDestroy() {
        super.onDestroy()
        // mLimitClickUtils is lateinit and assigned in setView, so calling onDestroy before
        // setView throws UninitializedPropertyAccessException.
        mLimitClickUtils.release()
    }

    override fun showRewardSuccess() {
        updateReceiverAllState()
    }

    private fun updateReceiverAllState() {
        // The button is highlighted only when every player is selected and the list is non-empty.
        // For example, 3 of 3 selected gives white text and the select shape, 2 of 3 gives the
        // plain shape, and 0 of 0 also stays plain because of the isNotEmpty check.
        if (presenter.selectedPlayers.size == presenter.playerList.size && presenter.playerList.isNotEmpty()) {
            mReceiverAll.setTextColor(context.resources.getColor( color.color_white))
            mReceiverAll.setBackgroundResource(drawable.gift_receiver_all_bg_shape_select)
        } else {
            mReceiverAll.setBackgroundResource(drawable.gift_receiver_all_bg_shape)
            mReceiverAll.setTextColor(ColorUtil.parseColor("#78C8FF"))
        }

    }

    override fun createPresenter(): ReceiverSelectPresenter {
        return ReceiverSelectPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.gift_receiver_select_view_layout
    }

    override fun findView() {
        mReceiverAll = findViewById<TextView>(R.id.txt_receiver_all)
        mRyRecyclerView = findViewById<RecyclerView>(R.id.ry_receiver)
    }

    override fun setListener() {
    }

    @SuppressLint("WrongConstant")
    override fun setView() {
        mLimitClickUtils = ClickFilter()
        // allowMultiTarget is read only when both the selected gift and its config item are
        // non-null; otherwise multiSelectable keeps its default of true.
        presenter.selectedGift?.let {
            it.giftConfigItem?.let {
                multiSelectable = presenter.selectedGift!!.giftConfigItem.allowMultiTarget
            }
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRyRecyclerView.layoutManager = layoutManager
        adapter = ReceiverAdapter()
        // The adapter gets the presenter's own list, so flipping isSelected on these beans shows
        // up once the adapter is notified.
        adapter.setItems(presenter.playerList)
        mRyRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<PlayerBean>() {
            override fun onItemClick(bean: PlayerBean, position: Int, view: View) {
                // In forced select-all mode, row taps must not change anything, so they return
                // early.
                if (mustSelectAll) {
                    return
                }
                // Ignore repeated taps within 500 ms
                if (mLimitClickUtils.isFastClick(view,500)) {
                    return
                }
                toggleReceiver(position)
            }
        })
        mReceiverAll.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // A single-target gift rejects select-all with a toast before any state changes.
                if (!multiSelectable) {
                    ToastUtils.show("该礼物只能赠送1个目标哦~")
                    return
                }
                val vib = (BaseApp.getApplication().applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)
                vib?.vibrate(100)
                // This acts as a toggle. If the selected count has reached the list size, everyone
                // is cleared; otherwise everyone is selected. For example, 2 of 5 selected becomes
                // 5 of 5, and 5 of 5 becomes 0.
                if (presenter.selectedPlayers.size >= presenter.playerList.size) {
                    presenter.playerList.forEach {
                        it.isSelected = false
                    }
                    mReceiverAll.setTextColor(ColorUtil.parseColor("#78C8FF"))
                    mReceiverAll.setBackgroundResource(drawable.gift_receiver_all_bg_shape)
                } else {
                    presenter.playerList.forEach {
                        it.isSelected = true
                    }
                    mReceiverAll.setTextColor(context.resources.getColor( color.color_white))
                    mReceiverAll.setBackgroundResource(drawable.gift_receiver_all_bg_shape_select)
                }
                // Brings presenter.selectedPlayers in line with the flags just set, adding or
                // removing each player one by one.
                presenter.playerList.forEach {
                    when(it.isSelected) {
                        true -> presenter.addSelectedPlayer(it, false)
                        else -> presenter.removeSelectedPlayer(it, false)
                    }
                }
                // Bulk changes post one ChangeSelectPlayerEvent with the whole list, instead of
                // the per-player add and delete events that toggleReceiver posts.
                CoreEventBus.post(GiftServiceEvents.ChangeSelectPlayerEvent(presenter.playerList))
                adapter.notifyDataSetChanged()
            }
        })

        val txtInfo = findViewById<GradientButton>(R.id.txt_info)
        txtInfo.setOnClickListener {
            // Does nothing while nothing is selected. Otherwise it opens the user card for the
            // first selected player only.
            if (presenter.selectedPlayers.isNullOrEmpty()) return@setOnClickListener
            Report.OnGiftUserDataClick()
            CoreEventBus.post(RoomEvents.UserCardEvent(presenter.selectedPlayers[0].id, (true), true))
            Report.OnInfoBtnClick()
            giftDisplayView?.refreshDisplay()
        }
    }

    private fun toggleReceiver(position: Int) {
        // Positions past the end of the list are ignored, so a tap on a row that no longer has a
        // backing item changes nothing.
        if (position >= presenter.playerList.size) {
            return
        }
        val receiver = presenter.playerList[position]
        // The flag is flipped first, and every branch below reads the new value to choose between
        // adding and removing.
        receiver.isSelected = !receiver.isSelected
        if (multiSelectable) {
            when (receiver.isSelected) {
                true -> {
                    CoreEventBus.post(GiftServiceEvents.AddSelectPlayerEvent(receiver))
                    presenter.addSelectedPlayer(receiver, false)
                }
                false -> {
                    CoreEventBus.post(GiftServiceEvents.DelectSelectPlayerEvent(receiver))
                    presenter.removeSelectedPlayer(receiver, false)
                }
            }
        } else {
            // Single-target gift: clear every other selection
            presenter.playerList.listIterator().forEach {
                if (receiver.id != it.id) {
                    it.isSelected = false
                }
            }
            when (receiver.isSelected) {
                true -> {
                    CoreEventBus.post(GiftServiceEvents.AddSingleSelectPlayerEvent(receiver))
                    presenter.addSelectedPlayer(receiver, false)
                }
                false -> {
                    CoreEventBus.post(GiftServiceEvents.SingleDelectSelectPlayerEvent(receiver))
                    presenter.removeSelectedPlayer(receiver, false)
                }
            }
        }
        updateReceiverAllState()
        // In multi mode only the tapped row changed, so one item is refreshed. In single mode
        // other rows may have been cleared, so the whole list is redrawn.
        if (multiSelectable) {
            adapter.notifyItemChanged(position)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * When isSubmit is true, the "all" button is hidden and the info button shown; when false, the
     * reverse. The views are looked up again on each call.
     */
    override fun setConfirmEnabled(isSubmit: Boolean) {
        if (isSubmit) {
            val txtReceiverAll: TextView = findViewById(R.id.txt_receiver_all)
            txtReceiverAll.visibility = View.GONE
            val txtInfo: GradientButton = findViewById(R.id.txt_info)
            txtInfo.visibility = View.VISIBLE
        } else {
            val txtReceiverAll: TextView = findViewById(R.id.txt_receiver_all)
            txtReceiverAll.visibility = View.VISIBLE
            val txtInfo: GradientButton = findViewById(R.id.txt_info)
            txtInfo.visibility = View.GONE
        }
    }

    override fun refreshPlayers() {
        // Re-feeds the current list to the adapter but does not recompute the "all" button's look.
        adapter.setItems(presenter.playerList)
    }

    fun setMustSelectAll(isMust: Boolean) {
        // Passing false only re-enables the button and lifts the tap block; current selections are
        // kept as they are.
        mReceiverAll.isEnabled = !isMust
        mustSelectAll = isMust
        if (mustSelectAll) {
            presenter.playerList.forEach {
                it.isSelected = true
            }
            mReceiverAll.setTextColor(context.resources.getColor( color.color_white))
            mReceiverAll.setBackgroundResource(drawable.gift_receiver_all_bg_shape_select)
            presenter.playerList.forEach {
                when(it.isSelected) {
                    true -> presenter.addSelectedPlayer(it, false)
                    else -> presenter.removeSelectedPlayer(it, false)
                }
            }
            CoreEventBus.post(GiftServiceEvents.ChangeSelectPlayerEvent(presenter.playerList))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Single mode needs a non-empty list and shows a card for the first player in place of the
     * list. Any other case, including isSingle with an empty list, shows the list and hides the
     * card.
     */
    override fun showRewardResult(isSingle: Boolean) {
        if (isSingle && presenter.playerList.isNotEmpty()) {
            val flSingle: LinearLayout = findViewById(R.id.fl_single)
            flSingle.visibility = View.VISIBLE
            val ryReceiver: RecyclerView = findViewById(R.id.ry_receiver)
            ryReceiver.visibility = View.GONE

            val itemBg: FrameLayout = findViewById(R.id.item_bg)
            itemBg.setBackgroundResource(drawable.gift_receiver_item_bg)

            val receiver = presenter.playerList[0]
            // A non-null, non-empty icon is loaded as a head-image URL with the placeholder set. A
            // null or empty icon loads the placeholder drawable directly.
            if (receiver.icon != null && "" != receiver.icon) {
                val singleReceiverIcon:GlideImageView = findViewById(R.id.single_receiver_icon)
                singleReceiverIcon.setPlaceholder(drawable.skin_ic_default_round_dark_placeholder)
                    .with(this).load(PathData.getHeadImgUrl(receiver.icon, 0))
            } else {
                val singleReceiverIcon:GlideImageView = findViewById(R.id.single_receiver_icon)
                singleReceiverIcon.with(singleReceiverIcon).load(drawable.skin_ic_default_round_dark_placeholder)
            }
            val tvNick=findViewById<FilterSpecialCharTextView>(R.id.tv_nick)
            tvNick.text = receiver.name
        } else {
            val flSingle: LinearLayout = findViewById(R.id.fl_single)
            flSingle.visibility = View.GONE
            val ryReceiver: RecyclerView = findViewById(R.id.ry_receiver)
            ryReceiver.visibility = View.VISIBLE
        }
    }
}
