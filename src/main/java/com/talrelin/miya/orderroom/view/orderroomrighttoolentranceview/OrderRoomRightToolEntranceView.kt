/*
 * Adapts the room's right-hand tool bar for the order room. Its presenter is always a
 * BossRankEntranceTool, and the dating entrance is restyled as the mic-rank entry point. For room
 * owners and both admin roles the entrance reads "老板抱麦" and shows the count from
 * updatePatternViews. Other users see "我要点单" and a number only while isMasterOnRankChair holds.
 * openRankMic lazily builds a single RankMicDialog and reuses it.
 */
package com.talrelin.miya.orderroom.view.orderroomrighttoolentranceview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolPresenter
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolEntranceView
import com.vellara.app.utils.DensityUtils
import com.vellara.skin.R as SkinR
import com.talrelin.miya.orderroom.R
import com.talrelin.miya.orderroom.view.rank.RankMicDialog

class OrderRoomRightToolEntranceView : RoomRightToolEntranceView {

    /**
     * Created on the first openRankMic call and kept for later calls, so the bundle arguments are
     * set only once.
     */
    private var dialog: RankMicDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)


    /**
     * Both factories return BossRankEntranceTool, which the cast in getPresenter
     * requires.
     */
    override fun newPresenter(): RoomRightToolPresenter? {
        return openEggPanel()
    }

    override fun createPresenter(): RoomRightToolPresenter {
        return openEggPanel()
    }

    protected fun openEggPanel(): BossRankEntranceTool {
        return BossRankEntranceTool()
    }

    override fun getContentViewId(): Int {
        return R.layout.order_room_room_view_right_tools_view
    }

    override fun setDatingVisibility(show: Boolean) {
        datingLayout?.visibility = View.VISIBLE
        // The entrance styling and text are reapplied on every visibility call.
        refreshDatingView()
    }

    protected override fun refreshDatingView() {
        heartEntranceView.setImageResource(SkinR.drawable.order_room_icon_mic_rank)
        heartEntranceView.setBackground(null)
        // Fixed sizes are converted from dp to px, so they scale with screen density.
        var marginLayoutParams= datingEntranceView.getLayoutParams() as ViewGroup.MarginLayoutParams
        marginLayoutParams.height=DensityUtils.dp2px(28f)
        marginLayoutParams.width=DensityUtils.dp2px(56f)
        marginLayoutParams.topMargin= DensityUtils.dp2px(26f)
        datingEntranceView.setLayoutParams(marginLayoutParams)
        datingEntranceView.setTextColor(ColorUtil.parseColor("#FFE65A20"))
        datingEntranceView.setTextSize(9f)
        datingEntranceView.setBackgroundResource(SkinR.drawable.order_room_entrance_text_bg)
        // Owners, super admins and admins share one label and counter. Everyone else takes the
        // else branch.
        if (getPresenter().isMeRoomOwner() || getPresenter().isSuperRoomAdmin() || getPresenter().isRoomAdmin()){
            datingEntranceView.setText("老板抱麦")
            // A result of 0 hides the badge. A result of 3, for example, shows "3".
            if (getPresenter().updatePatternViews()==0){
                datingNumView.setVisibility(View.GONE)
            }else{
                datingNumView.setVisibility(View.VISIBLE)
                datingNumView.setText(getPresenter().updatePatternViews().toString())
            }
        }else {
            datingEntranceView.setText("我要点单")
            // This check reads mPresenter through the base presenter type rather than through
            // getPresenter.
            if ((mPresenter as RoomRightToolPresenter).isMasterOnRankChair){
                datingNumView.setVisibility(View.VISIBLE)
                // One is added before display, so a result of 0 shows "1" and a result of 2 shows
                // "3".
                datingNumView.setText((getPresenter().updateRoomPatternView()+1).toString())
            }else{
                datingNumView.setVisibility(View.GONE)
            }
        }

    }
    /**
     * Narrows the base presenter to BossRankEntranceTool. A presenter of another type makes the
     * cast throw ClassCastException.
     */
    override fun getPresenter(): BossRankEntranceTool {
        return super.getPresenter() as BossRankEntranceTool
    }

    /**
     * The bundle's "type" is always 2. The caller's type value is applied on each call as the
     * chair index before the dialog is shown.
     */
    override fun openRankMic(type : Int){
        if (dialog == null) {
            dialog = RankMicDialog()
            val bundle = Bundle()
            bundle.putInt("type",2)
            if (dialog != null) dialog!!.arguments = bundle
        }
        if (dialog != null) dialog!!.setChairIndex(type)
        if (dialog != null) dialog!!.showRankDialog(getActivity())
    }

}
