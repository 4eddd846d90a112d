/*
 * Builds and runs the grid of room tool buttons shown in the toolbox popup. setView assembles
 * mTools from a fixed base pair plus entries that depend on the mute state, the egg switch, theme
 * permission, the room pattern and the user's managing role, then hands the list to
 * ToolboxAdapter. setListener maps each clicked item's id to a presenter action or a dialog.
 * onRefresh closes the popup through roomToolsDialog, and the presenter calls it after each
 * action. While the popup is open, the presenter can still update the theme badge and the egg
 * item.
 */
package com.vellara.app.room.home.toolboxpopup

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.egg.serviceapi.EggService
import com.vellara.app.modules.room.R
import com.vellara.app.room.data.beans.RoomFunctionBean
import com.vellara.app.room.dialog.VipCardBottomDialog
import com.vellara.app.room.result.ResultCodes
import com.vellara.app.room.home.toolboxpopup.voiceeffect.RoomVoiceEffectDialog
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.ConfigSwitch
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BaseMvpView

class ToolboxView2 : BaseMvpView<ToolboxView, ToolboxPresenter>, ToolboxView {
    companion object

    /**
     * Holds the displayed list. setView fills it from mTools, and setCollectState inserts or
     * removes the egg item in it directly.
     */
    var roomToolsAdapter: ToolboxAdapter = ToolboxAdapter()
    /**
     * Created on the first sound-console click and reused for later clicks.
     */
    private var voiceEffectDialog: RoomVoiceEffectDialog? = null
    /**
     * Set by the host. onRefresh calls its onDismiss, and while it is null, closing does nothing.
     */
    var roomToolsDialog: ToolboxDismissListener? = null
    /**
     * Starts with the sound console (id 0) and friend broadcast (id 9) entries. setView inserts
     * and appends around them, so calling setView again on the same instance would add duplicate
     * entries.
     */
    var mTools: ArrayList<RoomFunctionBean> = arrayListOf<RoomFunctionBean>(
        RoomFunctionBean(
            0,
            drawable.room_sound_console,
            string.sound_console,
            false
        ),
        RoomFunctionBean(
            9,
            drawable.room_radio,
            string.room_friend_bc,
            false
        )
    )

    constructor(context: Context) : super(context)

    override fun createPresenter(): ToolboxPresenter {
        return newPresenter()
    }

    protected fun newPresenter(): ToolboxPresenter {
        return ToolboxPresenter()
    }

    protected override fun findView() {
    }

    /**
     * Order matters because later inserts use fixed indexes into the list built so far. Example
     * with mute off, egg on, theme allowed and chair PK allowed: [0,9] → mute gives [5,0,9] → egg
     * gives [12,5,0,9] → theme at 1 gives [12,3,5,0,9] → chair PK at 2 gives [12,3,10,5,0,9]. Then
     * 6, optionally 11, and 13 are appended.
     */
    protected override fun setView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvTools)
        // Five items per row.
        recyclerView.layoutManager = GridLayoutManager(getContext(), 5)
        recyclerView.adapter = roomToolsAdapter

        val masterInfo = ServiceLocator.get(IRoomService::class.java)
            .roomSession.masterInfo
        // The mute item offers the opposite of the current state: when the room is silenced, it
        // shows tools_mute_off.
        if (masterInfo.isSilence) {
            mTools.add(
                0,
                RoomFunctionBean(
                    5,
                    drawable.room_tools_mute_on,
                    string.tools_mute_off,
                    false
                )
            )
        } else {
            mTools.add(
                0,
                RoomFunctionBean(
                    5,
                    drawable.room_tools_mute_off,
                    string.tools_mute_on,
                    false
                )
            )
        }
        // Inserted at index 0 after the mute item, which keeps the egg item first, as
        // setCollectState expects.
        if (presenter.isEggEnabled()) {
            mTools.add(
                0,
                RoomFunctionBean(
                    12,
                    drawable.room_smash_eggs,
                    string.console_egg,
                    false
                )
            )
        }
        // The badge comes from the per-user unread flag as read at build time.
        if (presenter.canSetRoomTheme()) {
            mTools.add(
                1,
                RoomFunctionBean(
                    3,
                    drawable.room_theme,
                    string.room_theme,
                    presenter.isRoomThemeUnread()
                )
            )
        }
        // Chair PK requires both the common room pattern and one of the three managing roles.
        if (presenter.isCommonPattern() &&
            (presenter.isSuperRoomAdmin()
                    || presenter.isMeRoomOwner()
                    || presenter.isRoomAdmin())
        ) {
            mTools.add(
                2,
                RoomFunctionBean(
                    10,
                    drawable.room_tool_chair_pk,
                    string.room_chair_pk,
                    false
                )
            )
        }
        if (presenter.isSuperRoomAdmin()
            || presenter.isMeRoomOwner()
            || presenter.isRoomAdmin()
        ) {
            mTools.add(
                RoomFunctionBean(
                    6,
                    drawable.room_operation,
                    string.room_operation,
                    false
                )
            )
        }
        // This test entry reuses the room_operation icon, and clicking it opens the VIP card
        // dialog.
        if (ConfigSwitch.isGiftTestEnabled()) {
            mTools.add(
                RoomFunctionBean(
                    11,
                    drawable.room_operation,
                    string.gift_test,
                    false
                )
            )
        }
        // Feedback is always appended last, so the list is never empty after setView.
        mTools.add(
            RoomFunctionBean(
                13,
                drawable.room_tools_feedback,
                string.console_feedback,
                false
            )
        )
        roomToolsAdapter.setItems(mTools)
    }

    protected override fun setListener() {
        // Cancel only closes the popup.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { view: View? -> onRefresh() }
        roomToolsAdapter.setListener(object : ToolboxAdapter.ToolboxItemClickListener {
            public override fun onItemClick(bean: RoomFunctionBean) {
                // An id without a branch below is ignored.
                when (bean.id) {
                    // Posts the save/load action, which also closes the popup, and then shows the
                    // voice effect dialog, reusing one instance.
                    0 -> {
                        presenter.onSaveLoadClicked()
                        if (voiceEffectDialog == null) {
                            voiceEffectDialog = RoomVoiceEffectDialog(getContext())
                        }
                        voiceEffectDialog!!.show()
                    }
                    1 -> presenter.openMusicPlayer()
                    2 -> presenter.onEventTriggered()
                    // Actions that need a host activity are skipped when the view has none.
                    3 -> {
                        val activity =
                            this@ToolboxView2.activity
                        if (activity != null) {
                            presenter.showRoomThemeDialog(activity)
                        }
                    }
                    5 -> presenter.toggleSilence()
                    6 -> {
                        val activity =
                            this@ToolboxView2.activity
                        if (activity != null) {
                            presenter.openRoomSettings(activity)
                        }
                    }
                    7 -> presenter.onCloseClicked()
                    8 -> presenter.openReport()
                    // Posts ResultCancel directly, without closing the popup.
                    9 -> EventBus.post(ResultCodes.ResultCancel())
                    10 -> presenter.onChairPkClicked()
                    // Closes the popup itself, then shows the VIP card dialog only when the
                    // context is an Activity.
                    11 -> {
                        onRefresh()
                        val context = getContext()
                        if (context is Activity) {
                            VipCardBottomDialog.Companion.show(context)
                        }
                    }
                    // Opens the egg panel through EggService, then closes the popup.
                    12 -> {
                        ServiceLocator.get(EggService::class.java).showEggPanel()
                        onRefresh()
                    }
                    13 -> {
                        val hostActivity =
                            activity
                        if (hostActivity != null) {
                            presenter.showFeedbackDialog(hostActivity)
                        }
                    }
                }
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.room_tools_view
    }

    /**
     * Closing is left to the host listener; when no listener is set, nothing happens.
     */
    override fun onRefresh() {
        if (null != roomToolsDialog) {
            roomToolsDialog!!.onDismiss()
        }
    }


    /**
     * Updates the badge on the theme item (id 3) in mTools and submits the whole list again. When
     * the theme item was never added, nothing changes.
     */
    public override fun setRoomThemeUnread(unread: Boolean) {
        val theme = findFunctionById(3)
        if (theme != null) {
            theme.showUnread = unread
            roomToolsAdapter.setItems(mTools)
        }
    }

    // The egg entrance, when shown, always occupies the first slot of the adapter.
    public override fun setCollectState(enabled: Boolean) {
        // Reads the adapter's first item rather than mTools, so it reflects earlier inserts and
        // removals. Inserting is skipped when the egg is already first, and removing is skipped
        // when it is not, so repeated events with the same value change nothing.
        val firstItem = roomToolsAdapter.getItem2(0)
        if (enabled) {
            if (firstItem.id == 12) {
                return
            } else {
                roomToolsAdapter.insertItem(
                    RoomFunctionBean(
                        12,
                        drawable.room_smash_eggs,
                        string.console_egg,
                        false
                    ), 0
                )
            }
        } else {
            if (firstItem.id != 12) {
                return
            } else {
                roomToolsAdapter.removeItem(0)
            }
        }
    }

    /**
     * Returns the first item with that id, or null when none matches.
     */
    private fun findFunctionById(functionId: Int): RoomFunctionBean? {
        return mTools.firstOrNull { it.id == functionId }
    }
}
