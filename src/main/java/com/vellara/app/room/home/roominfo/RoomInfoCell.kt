/*
 * Shows the current room's details in a bottom dialog: name, id, cover, collect state, recent PK
 * results, admin and super-admin lists, gift and collection counts, and the owner. Each update
 * runs loadRoomInfo, which binds session data straight away, fetches PK results on the IO
 * dispatcher and posts them back on Main, and asks the room manager for admin data. That reply
 * arrives later as an EventBus event handled by onAdminList. Event handlers only run while the
 * dialog is attached, because it registers on attach and unregisters on detach. Collect pushes
 * write the shared session flag and then redraw the collect button.
 */
package com.vellara.app.room.home.roominfo

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.room.R
import com.vellara.app.room.RoomTags
import com.vellara.app.room.event.RoomEvents
import com.vellara.app.room.home.pk.RoomPkPresenter
import com.vellara.app.room.home.pk.RoomPkRecordActivity
import com.vellara.app.utils.SpanBuilder
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.flowlayout.FlowLayout
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator
import com.dalsarel.image.api.ImageLoaderFactory
import com.alibaba.android.arouter.launcher.ARouter
import app.proto.ChairMessages
import kotlinx.android.synthetic.main.room_info_cell.roomHistoryTv
import kotlinx.android.synthetic.main.room_info_cell.scoreTv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomInfoCell(context: Context) : BottomDialog(context) {

    /**
     * A new presenter is created on every loadPkInfo call, so this only ever holds the one used by
     * the latest fetch.
     */
    private var pkPresenter: RoomPkPresenter? = null

    override fun getLayoutResId() = R.layout.room_info_cell

    override fun onUpdate(holder: DialogHolder?) {
        // Each update reloads everything, so repeated updates re-send the admin request and
        // re-fetch PK results.
        loadRoomInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lets onAdminList and collectPush receive events; the matching unregister on
        // detach stops callbacks from reaching a dialog that is no longer shown.
        CoreEventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreEventBus.unregister(this)
    }

    private fun loadRoomInfo() {
        val roomService = ServiceLocator.get<IRoomService>(IRoomService::class.java)
        val roomSession = roomService.getRoomSession()
        val roomBaseInfo = roomSession.getRoomBaseInfo()
        // Uses the cached session flag; later changes come in through collectPush.
        updateCollectState(roomBaseInfo.isCollect)
        loadPkInfo()
        bindRoomInfo()
        //房间管理员信息
        requestRoomAdminInfo()
    }

    private fun loadPkInfo() {
        pkPresenter = RoomPkPresenter()
        launch(Dispatchers.IO) {
            // If the presenter or its result is null, the coroutine ends without touching any
            // view, so the previous texts stay.
            val resMaybe = pkPresenter?.getRecentlyPkResult() ?: return@launch Unit
            // Views are only updated after switching back to the main thread.
            withContext(Dispatchers.Main) {
                // Only the first record is shown. When there are no records, scoreTv keeps
                // whatever text it already had.
                if (resMaybe.pkRecords != null && resMaybe.pkRecords.size != 0) {
                    val content = resMaybe.pkRecords[0]
                    roomHistoryTv.text = buildPkResultText(content?.values?.toList())
                    scoreTv.text = content.count.toString()
                } else {
                    roomHistoryTv.text = context?.getString(com.vellara.skin.R.string.room_info_cell_empty_win)
                }
            }
        }
    }

    /**
     * 请求房间管理员信息
     */
    fun requestRoomAdminInfo() {
        val roomService = ServiceLocator.get(IRoomService::class.java)
        val roomBasicMgr = roomService.getRoomBasicMgr()
        roomBasicMgr.getRoomAdminInformation()
    }

    /**
     * MAIN thread mode lets the handler bind views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminList(event: RoomEvent.GetRoomAdminInfoEvent) {
        Logger.info(RoomTags.TAG, "onAdminList push——》 $event")
        val response = event.roomAdminInformationRes
        bindRoomAdmins(response)
    }

    /**
     * Fills two lists from one response. Admins get a "/20" label and cannot be tapped; super
     * admins get a "/3" label and open a user card when tapped.
     */
    private fun bindRoomAdmins(roomAdminInformationRsp: ChairMessages.RoomAdminInformationRsp) {
        roomAdminInformationRsp.let {
            fillAdminList(
                    it.adminList.toList(),
                    it.adminList.size,
                    context.getString(com.vellara.skin.R.string.admin),
                    viewHolder.getView(R.id.manageItemTxt),
                    viewHolder.getView(R.id.flexboxLayout),
                    0xFFBFBEDA.toInt(),
                    false,
                    it.adminList.size.toString() + "/20",
                    viewHolder.getView(R.id.manageNum)
            )
            //超级管理员
            fillAdminList(
                    it.superAdminList.toList(),
                    it.superAdminList.size,
                    context.getString(com.vellara.skin.R.string.super_admin),
                    viewHolder.getView(R.id.superManageItemTxt),
                    viewHolder.getView(R.id.superFlexBoxLayout),
                    0xFFBFBEDA.toInt(),
                    true,
                    it.superAdminList.size.toString() + "/3",
                    viewHolder.getView(R.id.superManageNum)
            )
            //礼物数量统计
            if (it.giftCount > 10000) {
                // Keeps one decimal: 12345 / 10000f = 1.2345, times 10 = 12.345, rounds to 12,
                // divided by 10.0 gives "1.2w". 20000 gives "2.0w".
                val formatNumber = (Math.round(it.giftCount / 10000f * Math.pow(10.0, 1.0)) / Math.pow(
                    10.0, 1.0
                )).toString() + "w"
                viewHolder.getView<TextView>(R.id.giftCount).text = formatNumber
            } else if (it.giftCount > 1000) {
                // A count of exactly 10000 falls here: 10000 / 1000f * 10 = 100, then 100 / 10.0
                // gives "10.0k". A count of 1500 gives "1.5k".
                val formatNumber = (Math.round(it.giftCount / 1000f * Math.pow(10.0, 1.0)) / Math.pow(
                    10.0, 1.0
                )).toString() + "k"
                viewHolder.getView<TextView>(R.id.giftCount).text = formatNumber
            } else {
                viewHolder.getView<TextView>(R.id.giftCount).text = it.giftCount.toString()
            }
            //房主信息
            viewHolder.getView<TextView>(R.id.channelOwnerName).text = it.owner.nickName
            // The plain name set on the line above is replaced at once by the same name drawn in a
            // coloured span.
            viewHolder.getView<TextView>(R.id.channelOwnerName).text = SpanBuilder().build(
                SpanBuilder().colorText(it.owner.nickName, 0xFFBFBEDA.toInt())
            )
            viewHolder.getView<TextView>(R.id.channelOwnerName).setOnClickListener {
                if (context == null) {
                    return@setOnClickListener
                }
                // Opens the owner's user card through the event bus, then closes this dialog.
                CoreEventBus.post(RoomEvents.UserCardEvent(roomAdminInformationRsp.owner.uid, true))
                dismiss()
            }
            viewHolder.getView<ImageView>(R.id.pkRecordIv).setOnClickListener {
                val roomService = ServiceLocator.get(IRoomService::class.java)
                val roomSession = roomService.getRoomSession()
                // The room id for the record screen comes from the enter-room response, not from
                // the base info used elsewhere.
                val enterRoomRes = roomSession.getEnterRoomRes()
                RoomPkRecordActivity.start(context, enterRoomRes.roomId)
            }
            viewHolder.getView<TextView>(R.id.collectionCount).text = it.collectCount.toString()

        }
    }

    fun isRoomManager(): Boolean {
        val roomService = ServiceLocator.get<IRoomService>(IRoomService::class.java)
        val roomSession = roomService.getRoomSession()

        // Returns true when adminType is 40 or 15, or when the current user owns the room.
        return !(roomSession.getMasterInfo().adminType != 40
                && roomSession.getMasterInfo().adminType != 15
                && !roomSession.getMasterInfo().isMeRoomOwner)
    }

    //是否是超级管理员
    fun isSuperAdmin(): Boolean {
        // This comes from the user's own flag info and is separate from the room role checked in
        // isRoomManager.
        val userService = ServiceLocator.get<IUserService>(IUserService::class.java)
        val userSession = userService.getUserSession()
        val flagInfo = userSession.getFlagInfo()
        return flagInfo.isSuperAdmin

    }

    private fun bindRoomInfo() {
        val roomService = ServiceLocator.get<IRoomService>(IRoomService::class.java)
        val roomSession = roomService.getRoomSession()
        val roomBaseInfo = roomSession.getRoomBaseInfo()
        viewHolder.getView<TextView>(R.id.roomName).text = roomBaseInfo.roomName
        // Shows roomId2 when it is non-zero and falls back to roomId otherwise. For example,
        // roomId2 = 0 and roomId = 123 displays "123".
        val roomIdentity =
                if (roomBaseInfo.roomId2 == 0L) roomBaseInfo.roomId.toString() else roomBaseInfo.roomId2.toString()
        viewHolder.getView<TextView>(R.id.roomId).text =
                context.getString(com.vellara.skin.R.string.room_id_is, roomIdentity)
        ImageLoaderFactory.getInstance().loadRadius(viewHolder.getView<ImageView>(R.id.roomImg),
                8,
                com.vellara.skin.R.drawable.skin_ic_square_light_placeholder,
                PathData.getHeadImgUrl(roomBaseInfo.roomCover, 1))
        // Managers see both the settings button and the gift count; everyone else has both set to
        // GONE.
        if (isRoomManager()) {
            viewHolder.getView<FrameLayout>(R.id.btnManager).visibility = View.VISIBLE
            viewHolder.getView<LinearLayout>(R.id.giftCountLayout).visibility = View.VISIBLE
            viewHolder.getView<FrameLayout>(R.id.btnManager).setOnClickListener {
                val userService = ServiceLocator.get(IUserService::class.java)
                val userSession = userService.getUserSession()
                val masterProfile = userSession.getMasterProfile()
                // Opens room settings by route path, passing the current user's id as "userId".
                ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity")
                        .withLong("userId", masterProfile.id)
                        .navigation(context)
            }
        } else {
            viewHolder.getView<FrameLayout>(R.id.btnManager).visibility = View.GONE
            viewHolder.getView<LinearLayout>(R.id.giftCountLayout).visibility = View.GONE
        }

        // There is no else branch, so for non-super-admins this view keeps the visibility the
        // layout gives it.
        if (isSuperAdmin()) {
            viewHolder.getView<TextView>(R.id.tvSuperAdmin).visibility = View.VISIBLE
            viewHolder.getView<TextView>(R.id.tvSuperAdmin).setOnClickListener {
                // Opens the super-manager dialog first, then dismisses this one.
                showSuperManagerDialog()
                dismiss()
            }
        }
    }


    private fun showSuperManagerDialog() {
        val dialog = RoomSuperManagerDialog(context)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Rebuilds a FlowLayout with one TextView per person. Every name except the last is followed
     * by " · ". For A, B, C that gives "A · ", "B · ", "C". An empty list adds no views, but
     * manageNum still shows the label, such as "0/20".
     */
    private fun fillAdminList(
            mAdminList: List<ChairMessages.RoomPeopleInfo>,
            adminCount: Int,
            adminTitle: String,
            adminPlayer: TextView,
            flexBoxLayout: FlowLayout,
            colorResId: Int,
            clickable: Boolean,
            adminsNum: String,
            manageNum: TextView
    ) {
        // Any exception from clearing is printed and ignored, so filling still goes on.
        try {
            flexBoxLayout.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val prefix = adminsNum
        manageNum.text = prefix
        val lastIndex = mAdminList.size - 1
        for (i in mAdminList.indices) {
            val tv = TextView(context)
            tv.textSize = 14f
            if (i == lastIndex) {
                tv.text = SpanBuilder().build(
                    SpanBuilder().colorText(mAdminList[i].nickname, colorResId)
                )
            } else {
                tv.text = SpanBuilder().build(
                    SpanBuilder().colorText(mAdminList[i].nickname, colorResId),
                    SpanBuilder().colorText(" · ", 0xFFBFBEDA.toInt())
                )
            }
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.layoutParams = lp
            if (clickable) {
                // Each listener captures its own index i, so a tap opens the card for that entry's
                // userId.
                tv.setOnClickListener {
                    if (context == null) {
                        return@setOnClickListener
                    }
                    CoreEventBus.post(RoomEvents.UserCardEvent(mAdminList[i].userId, true))
                    dismiss()
                }
            }
            flexBoxLayout.addView(tv, lp)
        }

    }

    /**
     * Ignores pushes for any other room or any other user. A collectState of 1 means collected,
     * and any other value means not collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectPush(res: ChairMessages.CollectRoomPush) {
        Logger.info(RoomTags.TAG, "BroadcastCollectRoom push——》 $res")
        if (res.roomId != ServiceLocator.get(IRoomService::class.java)
                .roomSession.roomBaseInfo.roomId
        ) {
            return
        }
        if (res.uid != ServiceLocator.get(IUserService::class.java)
                .userSession.masterProfile.id
        ) {
            return
        }
        // Writing the session flag means the next loadRoomInfo starts from the same state.
        ServiceLocator.get(IRoomService::class.java)
            .roomSession.roomBaseInfo.isCollect = res.collectState == 1L
        updateCollectState(res.collectState == 1L)
    }

    /**
     * Sets the text, colour, background and selected flag together. The click listener is the same
     * in both states: it only calls collectRoom and does not change the UI itself.
     */
    fun updateCollectState(isCollect: Boolean) {
        viewHolder.getView<TextView>(R.id.textCollect)
            .setText(if (isCollect) com.vellara.skin.R.string.has_collect else com.vellara.skin.R.string.collect)
        if (isCollect) {
            viewHolder.getView<TextView>(R.id.textCollect).setTextColor(ColorUtil.parseColor("#BFBEDA"))
            viewHolder.getView<FrameLayout>(R.id.btnCollect)
                .setBackgroundResource(com.vellara.skin.R.drawable.room_bottom_dialog_left_btn_bg)
        } else {
            viewHolder.getView<TextView>(R.id.textCollect).setTextColor(Color.WHITE)
            viewHolder.getView<FrameLayout>(R.id.btnCollect)
                .setBackgroundResource(com.vellara.skin.R.drawable.room_bottom_dialog_right_btn_bg)
        }
        viewHolder.getView<FrameLayout>(R.id.btnCollect).isSelected = isCollect
        viewHolder.getView<FrameLayout>(R.id.btnCollect).setOnClickListener {
            val roomService = ServiceLocator.get<IRoomService>(IRoomService::class.java)
            val roomBasicMgr = roomService.getRoomBasicMgr()
            roomBasicMgr.collectRoom()
        }
    }

    private fun buildPkResultText(list: List<Int>?): CharSequence? {
        // Null and empty lists both fall back to the "no results" string.
        if (list == null || list.isEmpty()) {
            return context?.getString(com.vellara.skin.R.string.room_info_cell_empty_win)
        }
        val builder = SpannableStringBuilder()
        list.forEach {
            // 1 胜、2 负、3 平
            val resultRes = when (it) {
                1 -> com.vellara.skin.R.string.room_game_pk_win_roomcell
                2 -> com.vellara.skin.R.string.room_game_pk_lose_roomcell
                3 -> com.vellara.skin.R.string.room_game_pk_draw_roomcell
                else -> return@forEach
            }
            // The fromHtml overload with flags exists only from API 24 (N); older devices use the
            // single-argument form.
            val fromHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    context?.getString(resultRes),
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(context?.getString(resultRes))
            }
            builder.append(fromHtml)
        }
        // Covers lists where every code was skipped, such as [0, 9].
        if (builder.isEmpty()) {
            return context?.getString(com.vellara.skin.R.string.room_info_cell_empty_win)
        }
        // Removes exactly one trailing character of the joined text. The builder is non-empty at
        // this point, so length - 1 is at least 0.
        return builder.subSequence(0, builder.length - 1)
    }
}
