/*
 * Shows and edits the settings of the current voice room. Room identity and pattern come from the
 * IRoomService session. Saved values arrive through bindRoomConfig, which fills the switches, the
 * cover and the voice-mode list. Most rows send their change to roomBasicMgr, while PK state and
 * voice quality go through suspend protocol calls started with launch. Changing the cover runs in
 * order: picker result, then a square UCrop into cropDestUri, then upload, then
 * onRoomCoverModified, which fetches the room config again.
 */
package com.vellara.app.room.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.anchorroom.IAnchorRoomService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gangup.IGangUpService
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.session.RoomBaseInfo
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.lansabex.utils.ActivityStatusBar
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.common.imagepicker.ImagePicker
import com.vellara.app.modules.room.R
import com.vellara.app.room.data.beans.RoomPatternBean
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.imagepicker.ImagePickDialog
import com.vellara.app.widgets.dialog.CommonTipsDialog
import com.vellara.app.widgets.dialog.LoadViewDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.service.protocol.suspends.ktx.RoomPkProtocol
import com.vellara.service.protocol.suspends.ktx.RoomSuspends
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.DensityUtil
import com.yalantis.ucrop.UCrop
import app.proto.ChairMessages.GetRoomConfRsp
import app.proto.ChairMessages.RoomAdminInformationRsp
import kotlinx.android.synthetic.main.activity_room_setting.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/room/roomSettings/RoomSettingActivity")
class RoomSettingActivity : SplitSupportMVPActivity<RoomSettingView, RoomSettingPresenter>(), RoomSettingView {

    /**
     * Kept only for the lock warning built in the lock row's click handler; each warning replaces
     * the previous instance.
     */
    private var tipDialog: CommonTipsDialog<String>? = null
    /**
     * Built once in bindRoomConfig with its click bound to switchVoiceMode; later binds reuse it
     * and only refill voiceModeBeans.
     */
    private var voiceModeAdapter: VoiceModeAdapter? = null
    /**
     * Latest config from bindRoomConfig; until the first bind it is null, so the name, notice and
     * greeting screens get a status of 0 and null or current-text content.
     */
    private var roomConfig: GetRoomConfRsp? = null
    /**
     * Created lazily on the first crop result and dismissed in onRoomCoverModified whether the
     * upload succeeded or not.
     */
    private var loadDialog: LoadViewDialog? = null
    /**
     * Set just before the crop starts so the UCrop.REQUEST_CROP branch knows which cache file to
     * upload.
     */
    private var cropDestUri: Uri? = null
    /**
     * The adapter is built over this list, and bindRoomConfig refills it in place rather than
     * assigning a new list.
     */
    private val voiceModeBeans = arrayListOf<RoomPatternBean>()

    override fun createPresenter(): RoomSettingPresenter {
        return newPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_room_setting
    }

    /**
     * Darkens the status bar and sets the shared title bar text to the room settings string.
     */
    override fun findView() {
        super.findView()
        ActivityStatusBar.setDrakStatusBar(this)
        findViewById<TextView>(com.vellara.app.R.id.txtTitle).text = getString(string.room_set)
    }

    /**
     * The PK row is filled asynchronously when its request returns, while the exit, rank and charm
     * rows are set at once from the session's current pattern.
     */
    override fun setView() {
        super.setView()
        launch {
            // The row keeps its layout defaults unless the call succeeds with a non-null response.
            val result = RoomPkProtocol.getPkConfigInfo(ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId, this@RoomSettingActivity)
            if (result.isSuccess && result.res != null) {
                val bean = result.res!!
                // PK status 4 hides the PK switch row
                layoutRoomPK.visibility = if (bean.status == 4) View.GONE else View.VISIBLE
                // The switch shows the opposite of the closed flag, so closed = false turns it on.
                sbRoomPK.isChecked = !bean.closed
            }

        }
        val roomSession = ServiceLocator2.get(IRoomService::class.java).roomSession
        // Only the owner of a pattern 101 room can close the live room
        if (roomSession.roomBaseInfo.roomPatternCommon != null && 101 == roomSession.roomBaseInfo.roomPatternCommon?.pattern && presenter.isMeRoomOwner()) {
            btnExit.visibility = View.VISIBLE
        } else {
            btnExit.visibility = View.GONE

        }
        // Pattern 80 rooms have no rank or charm settings
        if (roomSession.roomBaseInfo.roomPatternCommon != null && 80 == roomSession.roomBaseInfo.roomPatternCommon?.pattern) {
            layoutRoomRank.visibility = View.GONE
            layoutRoomCharm.visibility = View.GONE
        } else {
            layoutRoomRank.visibility = View.VISIBLE
            layoutRoomCharm.visibility = View.VISIBLE
        }
    }

    /**
     * A bean is selected only when its roomMode equals the session's voice mode. For example, mode
     * 1 selects the second bean after bindRoomConfig; a mode matching no bean leaves none
     * selected.
     */
    private fun markSelectedVoiceMode(roomBaseInfo: RoomBaseInfo) {
        for (i in voiceModeBeans) {
            i.isSelected = roomBaseInfo.roomVoiceMode == i.roomMode
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(com.vellara.app.R.id.btnBack).setOnClickListener {
            finish()
        }
        btnExit.setOnClickListener {
            showCloseLiveTipDialog()
        }

        // The callback is empty because the picked image comes back through onActivityResult.
        layoutRoomCover.setOnClickListener {
            ImagePickDialog.INSTANCE.showOptions(this) { }
        }

        layoutRoomName.setOnClickListener {
            // Sends the trimmed name currently shown together with nameStatus, which falls back to
            // 0 before any config is bound.
            ARouter.getInstance().build("/room/roomSettings/SetRoomNameActivity").withString("room_reception_content", tvRoomName.text.trim().toString()).withInt("room_reception_status", roomConfig?.nameStatus
                    ?: 0).navigation()
        }

        layoutRoomNotice.setOnClickListener {
            ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").withString("room_reception_content", roomConfig?.notice).withInt("room_reception_status", roomConfig?.noticeStatus
                    ?: 0).withInt("room_edit_type", 2).navigation()
        }

        layoutRoomReception.setOnClickListener {
            ARouter.getInstance().build("/room/settings/greeting/RoomGreetingActivity").withString("room_reception_content", roomConfig?.reception).withInt("room_reception_status", roomConfig?.receptionStatus
                    ?: 0).withInt("room_edit_type", 1).navigation()
        }

        layoutRoomAdmin.setOnClickListener {
            var intent = Intent(this@RoomSettingActivity, RoomAdminActivity::class.java)
            intent.putExtra("title", tvAdminAmount.text)
            startActivity(intent)
        }

        // An on switch unlocks at once by sending an empty password. An off switch opens the
        // password dialog, after a confirmation first in a pattern 102 room whose gang-up status
        // is 1.
        layoutRoomLock.setOnClickListener {
            if (sbRoomLock.isChecked) {
                sbRoomLock.isChecked = false
                layoutPwd.visibility = View.GONE
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomPsw("")
            } else {
                val gangUpRoomInfo = ServiceLocator2.get(IGangUpService::class.java).getGangUpRoomInfo()
                // A null gang-up info counts as not teaming up, so no warning is shown.
                val notTeamingUp = (gangUpRoomInfo?.status != 1)
                val roomSession = ServiceLocator2.get(IRoomService::class.java).roomSession
                if (102 == roomSession.roomBaseInfo.roomPattern && !notTeamingUp) {
                    tipDialog = CommonTipsDialog()
                    tipDialog?.setContent("温馨提示", "当前处于火速组队中，房间上锁将会停止", "再想想", "确认上锁", null)
                    tipDialog?.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                        override fun onConfirm(data: String?) {
                            showPasswordDialog()
                        }
                    })
                    tipDialog?.showDialog()
                } else {
                    showPasswordDialog()
                }
            }
        }

        layoutPwd.setOnClickListener {
            showPasswordDialog()
        }

        // Sends 0 when the switch is on and 1 when it is off; this handler does not flip
        // sbRoomCharm, which is set through setRoomCharmChecked.
        layoutRoomCharm.setOnClickListener {
            if (sbRoomCharm.isChecked) {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomChairCharmStatus(0)
            } else {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomChairCharmStatus(1)
            }
        }

        // Same pattern as the charm row: sends the opposite of the current switch and leaves the
        // switch to setSmallGiftAnimChecked.
        layoutRoomSmallGiftAnim.setOnClickListener {
            if (sbRoomSmallGiftAnim.isChecked) {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setSmallGiftEffectOpen(false)
            } else {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setSmallGiftEffectOpen(true)
            }
        }

        // Sends the opposite state; sbRoomTalkDuration is changed only through
        // setTalkDurationChecked.
        layoutRoomTalkDuration.setOnClickListener {
            if (sbRoomTalkDuration.isChecked) {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setTalkDurationOpen(false)
            } else {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setTalkDurationOpen(true)
            }
        }

        // Chair mode 1 matches a checked switch in bindRoomConfig; the switch is updated through
        // setRoomRankChecked.
        layoutRoomRank.setOnClickListener {
            if (sbRoomRank.isChecked) {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomChairMode(0)
            } else {
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomChairMode(1)
            }
        }

        // Unlike the rows above, the switch is flipped right after sending, without waiting for a
        // reply.
        layoutRoomPublicChat.setOnClickListener {
            ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomPublicChatStatus(!sbRoomPublicChat.isChecked)
            sbRoomPublicChat.isChecked = !sbRoomPublicChat.isChecked
        }

        layoutHomeDisplay.setOnClickListener {

            ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setNotHomeDisplayStatus(!sbHomeDisplay.isChecked)
            sbHomeDisplay.isChecked = !sbHomeDisplay.isChecked
        }

        layoutRoomBlack.setOnClickListener(BlackListClickListener)

        // Sends the switch state as it stands before the flip, and flips the switch only after a
        // successful non-null response; on failure it shows the server message and leaves the
        // switch alone.
        layoutRoomPK.setOnClickListener {
            launch {
                val result = RoomPkProtocol.setRoomPkSwitch(ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId, sbRoomPK.isChecked, this@RoomSettingActivity)
                if (result.isSuccess && result.res != null) {
                    ToastUtils.show3("设置成功")
                    sbRoomPK.isChecked = !sbRoomPK.isChecked
                } else {
                    ToastUtils.show3(result.msg)
                }
            }
        }
    }

    /**
     * Tapping the mode that is already selected does nothing. On success the session's voice mode
     * is updated first, so markSelectedVoiceMode then moves the selection to the tapped bean
     * before the list refreshes. On failure the toast shows the message followed by the code.
     */
    private fun switchVoiceMode(position: Int) {
        if (voiceModeBeans[position].isSelected) {
            return
        }
        launch {
            val result = RoomSuspends.setToneQuality(voiceModeBeans[position].roomMode, this@RoomSettingActivity)
            if (result.isSuccess && result.res != null) {
                ToastUtils.show3("设置成功")
                ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomVoiceMode = voiceModeBeans[position].roomMode
                markSelectedVoiceMode(ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo)
                voiceModeAdapter?.notifyDataSetChanged()
            } else {
                ToastUtils.show3(result.msg + result.code)
            }

        }
    }

    /**
     * Holds no state, so a single object serves as the black-list row's listener.
     */
    private object BlackListClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/room/settings/RoomBlackListActivity").navigation()
        }
    }


    /**
     * Confirming ends the live session through IAnchorRoomService.
     */
    private object EndLiveSureListener : SureListener {
        override fun onSure() {
            ServiceLocator2.get(IAnchorRoomService::class.java).endLive()
        }

    }

    /**
     * Warns that closing the live room makes every user leave, and ends it only on confirmation.
     */
    private fun showCloseLiveTipDialog() {
        val dialog = NormalTip(this)
        dialog.setContent("关闭直播间后，所有用户都会离开房间，是否继续关闭？")
        dialog.setTextSure("关闭")
        dialog.setSureListener(EndLiveSureListener)
        dialog.setTextCancel("取消")
        dialog.show()
    }

    /**
     * Only a submitted result turns the lock on, shows the password and sends it; any result
     * dismisses the dialog. Dismissing always fetches the config again, so the screen is refilled
     * from server data even after a cancel.
     */
    private fun showPasswordDialog() {
        val dialog = RoomPasswordDialog(this)
        dialog.setOnPasswordResult { submit: Boolean, password: String ->
            if (submit) {
                sbRoomLock.isChecked = true
                layoutPwd.visibility = View.VISIBLE
                tvRoomPwd.text = password
                ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.setRoomPsw(password)
            }
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            presenter.fetchRoomPatternConfig()
        }
        dialog.show()
    }

    /**
     * Always replaces roomConfig, even with null. A null config leaves the lock, charm, talk
     * duration, rank, public chat and home display switches off and the small gift switch on. The
     * voice-mode list is rebuilt in the order 3, 1, 2 on each call.
     */
    override fun bindRoomConfig(config: RoomEvent.RoomPatternConfig?) {
        val roomBaseInfo = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo
        roomConfig = config?.roomConfRes
        // Loads the cover with a corner radius of 10 and the dark square placeholder while it
        // loads or when no URL resolves.
        ImageLoaderFactory.getInstance().loadRadius(ivRoomCover, 10, drawable.skin_ic_square_dark_placeholder3, PathData.getHeadImgUrl(roomConfig?.cover, 0))
        tvRoomName.text = roomConfig?.name
        if (roomConfig?.password.isNullOrEmpty()) {
            sbRoomLock.isChecked = false
            layoutPwd.visibility = View.GONE
        } else {
            sbRoomLock.isChecked = true
            layoutPwd.visibility = View.VISIBLE
            tvRoomPwd.text = roomConfig?.password
        }
        sbRoomCharm.isChecked = roomConfig?.charmStatus == 1
        sbRoomSmallGiftAnim.isChecked = roomConfig?.smallGiftEffectOpen ?: true
        sbRoomTalkDuration.isChecked = roomConfig?.talkDurationOpen ?: false
        sbRoomRank.isChecked = roomConfig?.chairMode == 1
        voiceModeBeans.clear()
        voiceModeBeans.add(RoomPatternBean(3, "游戏模式", "连麦开黑，极致体验"))
        voiceModeBeans.add(RoomPatternBean(1, "娱乐音质", "适合连麦聊天"))
        voiceModeBeans.add(RoomPatternBean(2, "天籁音质", "饱满音质，层次感强"))
        markSelectedVoiceMode(roomBaseInfo)
        if (voiceModeAdapter == null) {
            voiceModeAdapter = VoiceModeAdapter(voiceModeBeans)
            voiceModeAdapter?.setOnItemClick(::switchVoiceMode)
        }
        val layoutManager = LinearLayoutManager(this@RoomSettingActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The count check keeps repeated binds from stacking another 10 dp spacing decoration.
        if (layoutRoomVoiceModel.itemDecorationCount == 0) {
            layoutRoomVoiceModel.addItemDecoration(SpaceItemDecoration(this@RoomSettingActivity, 0, DensityUtil.dpToPx(this, 10f), resources.getColor(android.R.color.white)))
        }
        layoutRoomVoiceModel.layoutManager = layoutManager
        layoutRoomVoiceModel.adapter = voiceModeAdapter
        // Comparing with true treats a null flag or config as unchecked.
        sbRoomPublicChat.isChecked = roomConfig?.publicChatOpen == true
        sbHomeDisplay.isChecked = roomConfig?.notHomeDisplay == true
    }

    @SuppressLint("SetTextI18n")
    override fun showAdminAmount(res: RoomAdminInformationRsp) {
        // Counts admins plus vice admins over the sum of both limits; for example 2 admins, 1 vice
        // admin, limits 5 and 3 show "3/8".
        tvAdminAmount.text = "${(res.admins.size + res.viceAdmins.size)}/${(res.adminLimit + res.viceAdminLimit)}"
    }

    /**
     * Unlike the other setters, this one runs inside ContextUtils.runIfAlive.
     */
    override fun setRoomRankChecked(rank: Int) {
        ContextUtils.runIfAlive(this) {
            sbRoomRank.isChecked = rank == 1
        }

    }

    override fun setRoomCharmChecked(charm: Int) {
        sbRoomCharm.isChecked = charm == 1
    }

    override fun setSmallGiftAnimChecked(checked: Boolean) {
        sbRoomSmallGiftAnim.isChecked = checked
    }

    override fun setTalkDurationChecked(checked: Boolean) {
        sbRoomTalkDuration.isChecked = checked
    }

    /**
     * A successful upload fetches the config again so bindRoomConfig reloads the new cover; a
     * failure only shows the server message.
     */
    override fun onRoomCoverModified(rsp: EventProfile.ModifyRoomCoverRsp) {
        if (rsp.isSucceed) {
            ToastUtils.show3("上传成功")
            presenter.fetchRoomPatternConfig()

        } else {
            ToastUtils.show3(rsp.msg)
        }
        loadDialog?.dismiss()
    }

    override fun reloadRoomInfo() {
        presenter.fetchRoomPatternConfig()
    }

    /**
     * Only RESULT_OK results are handled. Codes 9438 and 9439 go through ImagePicker to get a file
     * path, and an empty or null path returns before super.onActivityResult is reached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                9438, 9439 -> {
                    val path = ImagePicker.INSTANCE.onActivityResult(this, requestCode, resultCode, data)
                    if (path == null || path.isEmpty()) {
                        return
                    }
                    buildCropFileName()
                    val original = Uri.fromFile(File(path))
                    // The crop target sits in cacheDir under a timestamp name. For example, 15
                    // March 14:25:30.123 gives 0315142530123.jpg, because "SS" pads milliseconds
                    // to at least two digits without cutting them.
                    cropDestUri = Uri.fromFile(File(cacheDir, buildCropFileName() + ".jpg"))
                    startCrop(original, cropDestUri, this)
                }
                // Uploads the cropped file under the current roomId while the loading dialog stays
                // up; the outcome arrives in onRoomCoverModified.
                UCrop.REQUEST_CROP -> {
                    if (cropDestUri != null) {

                        if (loadDialog == null) {
                            loadDialog = LoadViewDialog(this, getString(string.common_upload_tips))
                        }
                        loadDialog?.show()
                        // Parses the stored URI again to take its file path for the upload call.
                        val tmp = Uri.parse(cropDestUri.toString())
                        val finalPath = tmp.path
                        ServiceLocator2.get(IUserService::class.java).userBasicMgr.profileManager.uploadRoomCoverImg(finalPath, ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId)
                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildCropFileName(): String {
        val now = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("MMddHHmmssSS")
        return format.format(now)
    }

    /**
     * Crops to a 1:1 square of at most 800×800 px, saved as JPEG at quality 100, with black bars,
     * no grid and no bottom controls. If either URI is null nothing starts; otherwise UCrop
     * returns UCrop.REQUEST_CROP to the given activity's onActivityResult.
     */
    private fun startCrop(original: Uri?, destUri: Uri?, activity: Activity) {
        val options = UCrop.Options()
        options.setCompressionQuality(100)
        options.setShowCropGrid(false)
        options.setToolbarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        if (original != null && destUri != null) {
            val uCrop = UCrop.of(original, destUri).withOptions(options)
            uCrop.withAspectRatio(1f, 1f).withMaxResultSize(800, 800).start(activity)
        }
    }

    /**
     * createPresenter delegates here, so each call returns a new RoomSettingPresenter.
     */
    override fun newPresenter(): RoomSettingPresenter {
        return RoomSettingPresenter()
    }
}
