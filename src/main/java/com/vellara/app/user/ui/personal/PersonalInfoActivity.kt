/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, height, weight,
 * hometown, several choice fields, a voice sign and a photo grid. The activity draws its views
 * from PersonalInfoPresenter and the user session held by IUserService. Each row's click either
 * opens a picker, whose selection goes to a presenter update method, or opens another screen
 * through ARouter or startActivityForResult. The presenter reports back through the ProfileView
 * overrides, which refresh single views. An avatar change moves from the image picker to a UCrop
 * crop into a cache file and then to presenter.updateIcon, and onActivityResult routes each step
 * by its request code.
 */
package com.vellara.app.user.ui.personal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.UserEvent
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.common.FullVerticalRecyclerView
import com.vellara.app.glide.GlideImageView
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mewo.adapter.MeowNestPhotoAdapter
import com.vellara.app.user.ui.personal.name.NameActivity
import com.vellara.app.utils.imagepicker.ImagePickDialog
import com.vellara.app.utils.imagepicker.ImagePicker
import com.vellara.app.widgets.dialog.LoadViewDialog
import com.vellara.app.ext.ActivityUiKt
import com.vellara.app.ext.showToast
import com.vellara.skin.R as SkinR
import com.talrelin.miya.config.UrlConfig
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.common.time.TimeUtil2 as TimeUtil
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.DensityUtil
import com.yalantis.ucrop.UCrop

import proto.message.ConfigProto

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/user/ui/personal/PersonalInfoActivity")
class PersonalInfoActivity : SplitSupportMVPActivity<ProfileView, PersonalInfoPresenter>(), ProfileView, EasyPermissions.PermissionCallbacks {

    /**
     * Created on the first photo upload by showLoadingDialog and reused after that; showLoading
     * dismisses it.
     */
    private var loadDialog: LoadViewDialog? = null
    private var photoAdapter: MeowNestPhotoAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Destination of the latest crop. It is set in cropImage and read back when the REQUEST_CROP
     * result arrives, so it has to stay unchanged between those two calls.
     */
    private var imageUri: Uri? = null
    /**
     * Cleared and rebuilt on every showProfileInfo call, then handed to the photo adapter.
     */
    private val picList = ArrayList<ImageBean>()

    /**
     * Request codes matched in onActivityResult. UPDATE_LOSE_TIME and REQUEST_CODE_SELECT_WORK
     * appear only in the check that posts OnUserInfoUpdate; no when branch handles them.
     */
    companion object {
        private const val TAKE_PICTURE = 2
        private const val UPDATE_NICKNAME = 1000
        private const val UPDATE_LOSE_TIME = 801

        private const val REQUEST_CODE_SELECT_WORK = 1002

        // UCrop's start(activity) delivers its result under this code.
        private const val REQUEST_CROP = 69
    }

    /**
     * Delegates to newPresenter, so the base class and the typed override both produce a new
     * PersonalInfoPresenter.
     */
    override fun createPresenter(): com.dalvenix.core.ui.mvp.BasePresenter<*> {
        return newPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Voice-sign data is requested once per creation of the activity, after the base onCreate
        // has run.
        this.presenter.getVoiceData()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground.
        this.stopVoicePlayback()
    }

    /**
     * Runs only when presenter.hasVoiceSignFile() is true. It discards the current file path
     * through the presenter and puts the play icon, progress bar and duration label back to idle,
     * the same steps as the stop branch of toggleVoicePlayback. The !! on filePath throws if the
     * presenter reports a file but holds no path.
     */
    private fun stopVoicePlayback() {
        if (presenter.hasVoiceSignFile()) {
            val currentFilePath: String? = this.presenter.filePath
            findViewById<ImageView>(R.id.ivPlayVoiceSign).setImageDrawable(this.resources.getDrawable(SkinR.drawable.icon_play_voice_sign))
            LogUtil.info("PersonalInfoActivity", "voice sign is playing, try to stop!")
            this.presenter.discardVoiceSign(currentFilePath!!)
            findViewById<ProgressBar>(R.id.voiceProgress).progress = 1
            // presenter.duration is in milliseconds and only whole seconds are shown; for example,
            // 7400 / 1000 = 7 displays as 00:07.
            findViewById<TextView>(R.id.tvVoiceDuration).text = String.format("00:%02d", this.presenter.duration / 1000)
        }
    }

    override fun newPresenter(): PersonalInfoPresenter {
        return PersonalInfoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_amend_persondatum
    }

    /**
     * Views are looked up with findViewById each time they are used, so nothing is stored here.
     */
    override fun findView() {
    }

    /**
     * Wires every row's click handler. Each picker or screen opened here reports back through a
     * presenter update method or through onActivityResult.
     */
    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            this@PersonalInfoActivity.finish()
        }
        findViewById<LinearLayout>(R.id.layout_avatar).setOnClickListener {

            // Opens the avatar source choice. onActivityResult sends results with codes 9438 and
            // 9439 to ImagePicker and then crops the returned file.
            ImagePickDialog.INSTANCE.showOptions(this, null)
        }
        findViewById<LinearLayout>(R.id.layout_nick).setOnClickListener {
            val intent = Intent(this, NameActivity::class.java)
            // The nickname currently shown is passed as the "name" extra. On RESULT_OK, the
            // UPDATE_NICKNAME branch re-reads the name through bindNickName.
            startActivityForResult(intent.putExtra("name", findViewById<TextView>(R.id.tv_nick_name).text), UPDATE_NICKNAME)
        }
        findViewById<LinearLayout>(R.id.layout_birthday).setOnClickListener {
            showBirthdayPicker()
        }
        findViewById<LinearLayout>(R.id.layout_stature).setOnClickListener {
            showStaturePicker()
        }
        findViewById<ImageView>(R.id.ivUpdateVoiceSign).setOnClickListener {
            // A null presenter profile also shows the checking toast instead of opening the
            // recorder.
            val state = this.presenter.profile
            // only an approved voice sign (status 2) may be re-recorded
            if (state == null || this.presenter.getDisplayPhoto()?.status != 2) {
                this@PersonalInfoActivity.showToast(getString(SkinR.string.voice_sign_checking))
            } else {
                openVoiceSignRecord()
            }
        }
        // When there is no voice sign yet, the recorder opens without any status check.
        findViewById<LinearLayout>(R.id.llNoVoiceSign).setOnClickListener {
            openVoiceSignRecord()
        }
        findViewById<ImageView>(R.id.ivPlayVoiceSign).setOnClickListener {
            toggleVoicePlayback()
        }
        findViewById<LinearLayout>(R.id.loveStatus).setOnClickListener {
            showLoveStatusPicker()
        }
        findViewById<LinearLayout>(R.id.roomWelcomeWords).setOnClickListener {
            editRoomWelcome()
        }
        findViewById<LinearLayout>(R.id.llBodyWeight).setOnClickListener {
            showBodyWeightPicker()
        }
        findViewById<LinearLayout>(R.id.llSchoolRecord).setOnClickListener {
            showSchoolRecordPicker()
        }
        findViewById<LinearLayout>(R.id.llYearIncome).setOnClickListener {
            showYearIncomePicker()
        }
        findViewById<LinearLayout>(R.id.llLiveStatus).setOnClickListener {
            showLiveStatusPicker()
        }
        findViewById<LinearLayout>(R.id.llBuyHouse).setOnClickListener {
            showBuyHousePicker()
        }
        findViewById<LinearLayout>(R.id.llBuyCar).setOnClickListener {
            showBuyCarPicker()
        }
        findViewById<LinearLayout>(R.id.llPhoneNumber).setOnClickListener {
            navigateBindPhone()
        }
        findViewById<LinearLayout>(R.id.llHometown).setOnClickListener {
            showHometownSelector()
        }

        findViewById<LinearLayout>(R.id.llWork).setOnClickListener {
            // The work page opens in the shared web view and is navigated from whichever activity
            // is on top of the app's activity stack.
            ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", UrlConfig.getWorkPageUrl())
                    .navigation(BaseApp.gStack.getTopActivity())
        }
    }

    // 家乡选择器
    private fun showHometownSelector() {
        // Runs in a coroutine because loadProvinces is a suspend function that may wait for the
        // city data to initialize. Nothing is shown if the province list comes back null or empty.
        launch {
            val provinceList = loadProvinces()
            if (!provinceList.isNullOrEmpty()) {
                // cities[i] holds the cities of provinceList[i], so the two-column picker pairs
                // them by index.
                val cities = ArrayList<List<String>>()
                for (province in provinceList) {
                    cities.add(ServiceLocator.get(IUserService::class.java).userCityDataSelector.getCitiesByProvince(province))
                }

                val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, option2, _, _ ->
                    try {
                        // The hometown is the province name followed directly by the city name,
                        // with no separator; picking indices 0 and 2 gives provinceList[0] +
                        // cities[0][2]. Any exception, such as an index out of range, is caught
                        // and only printed.
                        val town = provinceList[options1] + cities[options1][option2]
                        LogUtil.debug("家乡选择: $town")
                        if (town.isNotEmpty()) {
                            presenter.updateHometownStatus(town)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()
                // With two lists passed, the second column follows the province selected in the
                // first.
                pvOptions.setPicker(provinceList, cities)
                pvOptions.show()
            }
        }
    }

    /**
     * Returns the province list and initializes the city selector first if needed, with a loading
     * indicator shown around init. The continuation is handed to init.
     * suspendCoroutineUninterceptedOrReturn suspends only when its block returns
     * COROUTINE_SUSPENDED, so whether execution waits here depends on what init returns.
     */
    private suspend fun loadProvinces(): LinkedList<String> {
        val userCityDataSelector = ServiceLocator.get(IUserService::class.java).userCityDataSelector
        if (!userCityDataSelector.isInit) {
            ActivityUiKt.showLoading(this, false, 0f)
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Unit> { userCityDataSelector.init(it) }
            ActivityUiKt.hideLoading(this)
        }
        // The service is looked up again, so the list comes from whichever selector IUserService
        // holds after init.
        return ServiceLocator.get(IUserService::class.java).userCityDataSelector.provinces
    }

    /**
     * Opens phone binding only when no phone is bound. With a number already bound, a click on the
     * row does nothing.
     */
    private fun navigateBindPhone() {
        if (presenter.getMasterProfile().bindphone.isNullOrEmpty()) {
            // greenChannel makes ARouter skip its interceptors for this navigation. The extras
            // pass login type -1, empty token and phone strings, and canSkip false.
            ARouter.getInstance().build("/login/login/BindPhoneActivity")
                    .withInt("thirdLoginType", -1)
                    .withString("thirdLoginToken", "")
                    .withString("changedPhone", "")
                    .withBoolean("canSkip", false)
                    .greenChannel().navigation()
        }
    }

    /**
     * The option pickers below share one pattern. The keys of a presenter map, in the map's
     * iteration order, become the wheel entries, and the selected index maps back to the key
     * passed to the matching update method. Each click builds a new picker, so the options are
     * read again every time.
     */
    private fun showBuyCarPicker() {
        val options = presenter.buyCarStatusOptions
        val carList = options.keys.toList()
        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateBuyCarStatus(carList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()
        pvOptions.setPicker(carList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateBuyHouseStatus.
     */
    private fun showBuyHousePicker() {
        val options = presenter.buyHouseStatusOptions
        val houseList = options.keys.toList()
        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateBuyHouseStatus(houseList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()
        pvOptions.setPicker(houseList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateLiveStatus.
     */
    private fun showLiveStatusPicker() {
        val options = presenter.liveStatusOptions
        val liveList = options.keys.toList()

        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateLiveStatus(liveList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()
        pvOptions.setPicker(liveList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateYearIncome.
     */
    private fun showYearIncomePicker() {
        val options = presenter.yearIncomeOptions
        val incomeList = options.keys.toList()
        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateYearIncome(incomeList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()
        pvOptions.setPicker(incomeList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateUserSchoolRecord.
     */
    private fun showSchoolRecordPicker() {
        val schoolRecordOptions = presenter.schoolRecordOptions
        val schoolRecordList = schoolRecordOptions.keys.toList()
        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateUserSchoolRecord(schoolRecordList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()

        pvOptions.setPicker(schoolRecordList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateUserLoveStatus.
     */
    private fun showLoveStatusPicker() {
        val loveStatusOptions = presenter.loveStatusOptions
        val loveStatusList = loveStatusOptions.keys.toList()

        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateUserLoveStatus(loveStatusList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()

        pvOptions.setPicker(loveStatusList)
        pvOptions.show()
    }

    /**
     * Same key-list pattern; the chosen key goes to updateUserWeight.
     */
    private fun showBodyWeightPicker() {
        val weightOptions = presenter.weightOptions
        val weightList = weightOptions.keys.toList()

        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.updateUserWeight(weightList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()

        pvOptions.setPicker(weightList)
        pvOptions.show()
    }

    /**
     * Sends the greeting text currently shown and its audit status to the greeting screen. The
     * status is 0 when no audit detail exists, and the edit type is 3.
     */
    private fun editRoomWelcome() {
        ARouter.getInstance().build("/room/settings/greeting/RoomGreetingActivity")
                .withString("room_reception_content", findViewById<TextView>(R.id.tv_room_welcome).text.toString())
                .withInt("room_reception_status", getMasterAuditDetail()?.greetingStatus ?: 0)
                .withInt("room_edit_type", 3)
                .navigation()
    }

    /**
     * Reads the audit detail directly from the session's master profile rather than through the
     * presenter. The result may be null, which editRoomWelcome covers with its 0 default.
     */
    private fun getMasterAuditDetail(): app.proto.PushProto.AuditDetailPush? {
        return ServiceLocator.get(IUserService::class.java).userSession.run {
            this.masterProfile.userAuditDetail
        }
    }

    /**
     * Does nothing when the presenter has no file path. If hasVoiceSignFile() is true, playback is
     * stopped through discardVoiceSign and the views are reset to idle. Otherwise the stop icon is
     * shown and playVoiceSign starts on the same path.
     */
    private fun toggleVoicePlayback() {
        val currentFilePath: String? = this.presenter.filePath
        if (currentFilePath.isNullOrEmpty()) {
            return
        }
        if (this.presenter.hasVoiceSignFile()) {
            findViewById<ImageView>(R.id.ivPlayVoiceSign).setImageDrawable(this.resources.getDrawable(SkinR.drawable.icon_play_voice_sign))
            LogUtil.info("PersonalInfoActivity", "voice sign is playing, try to stop!")
            this.presenter.discardVoiceSign(currentFilePath!!)
            findViewById<ProgressBar>(R.id.voiceProgress).progress = 1
            findViewById<TextView>(R.id.tvVoiceDuration).text = String.format("00:%02d", this.presenter.duration / 1000)
        } else {
            findViewById<ImageView>(R.id.ivPlayVoiceSign).setImageDrawable(this.resources.getDrawable(SkinR.drawable.icon_stop_play_voice_sign))
            LogUtil.info("PersonalInfoActivity", "voice sign is not playing, try to start !")
            this.presenter.playVoiceSign(currentFilePath!!)
        }
    }

    private fun openVoiceSignRecord() {
        ARouter.getInstance().build("/user/zone/VoiceSignRecordActivity").navigation(this)
    }

    /**
     * Ends by calling hideLoading, so the first full bind of profile, avatar and photo grid,
     * together with the photo request, happens here.
     */
    override fun setView() {
        ActivityStatusBar.setDrakStatusBar(this)
        findViewById<TextView>(R.id.txtTitle).text = getString(SkinR.string.personal_datum_amend)
        this.hideLoading()
    }

    /**
     * Rebinds every profile view, builds a new recycler layout manager and new adapters, and
     * requests the photo list for the master profile's id. Repeated calls replace the adapters
     * each time.
     */
    override fun hideLoading() {
        this.bindUserStatus()
        this.bindProfileDetails()
        this.initPicRecycler()
        // Runs after initPicRecycler, so photoAdapter already exists when showProfileInfo fills
        // it.
        this.presenter.fetchPlayerPhotoData(ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id)
    }

    /**
     * Only puts the voice player views back into their idle state.
     */
    override fun showSaveSuccess() {
        this.resetVoiceView()
    }

    /**
     * Shows the damaged-voice-file message, then resets the voice views to idle.
     */
    override fun dismissDialog() {
        this.showMessage(getString(SkinR.string.voice_file_damaged))
        this.resetVoiceView()
    }

    /**
     * Idle state means the play icon, the progress bar at 1, and the total length taken from
     * presenter.duration in whole seconds.
     */
    private fun resetVoiceView() {
        findViewById<ImageView>(R.id.ivPlayVoiceSign).setImageDrawable(this.resources.getDrawable(SkinR.drawable.icon_play_voice_sign))
        findViewById<ProgressBar>(R.id.voiceProgress).progress = 1
        findViewById<TextView>(R.id.tvVoiceDuration).text = String.format("00:%02d", this.presenter.duration / 1000)
    }

    /**
     * Fills all non-audited profile rows from the presenter's master profile. Coded fields are
     * turned into display text by the presenter's get...Text helpers.
     */
    private fun bindProfileDetails() {
        val profile = this.presenter.getMasterProfile()

        // Only sex value 1 selects genderOptions[1]; every other value, including 0, shows
        // genderOptions[2].
        when (profile.sex) {
            1 -> findViewById<TextView>(R.id.tv_user_sex).text = this.presenter.genderOptions[1]
            else -> findViewById<TextView>(R.id.tv_user_sex).text = this.presenter.genderOptions[2]
        }

        findViewById<TextView>(R.id.tv_user_birthday).text = profile.birthday
        // A null or empty position shows a fixed placeholder text.
        findViewById<TextView>(R.id.tvLocation).text = if (profile.position.isNullOrEmpty()) "未知" else profile.position

        // A height of zero or less leaves the field blank; 172 displays as 172cm.
        if (profile.stature > 0)
            findViewById<TextView>(R.id.tv_user_stature).text = "${profile.stature}cm"
        else
            findViewById<TextView>(R.id.tv_user_stature).text = ""

        findViewById<TextView>(R.id.tv_user_emotion).text = this.presenter.getLoveStatusText(profile.emotion)
        findViewById<TextView>(R.id.tv_user_education).text = this.presenter.getSchoolRecordText(profile.education)
        findViewById<TextView>(R.id.tv_year_income).text = this.presenter.getYearIncomeText(profile.yearIncome)

        findViewById<TextView>(R.id.tv_occupation).text = profile.occupation

        // A weight of zero or less leaves the field blank; 55 displays as 55kg.
        if (profile.weight > 0)
            findViewById<TextView>(R.id.tv_user_weight).text = "${profile.weight}kg"
        else
            findViewById<TextView>(R.id.tv_user_weight).text = ""
        findViewById<TextView>(R.id.tv_user_hometown).text = profile.hometown
        findViewById<TextView>(R.id.tv_user_home).text = this.presenter.getLiveStatusText(profile.reside)
        findViewById<TextView>(R.id.tv_user_house).text = this.presenter.getBuyHouseStatusText(profile.purchaseRoom)
        findViewById<TextView>(R.id.tv_user_car).text = this.presenter.getBuyCarStatusText(profile.purchaseVehicle)
        // Numbers starting with 86 keep their first five characters and everything from index 9.
        // Other numbers keep three characters and everything from index 7, with four asterisks
        // between the two parts. For example, 13812345678 becomes 138****5678 and 8613812345678
        // becomes 86138****5678. The substring calls need at least 9 or 7 characters respectively.
        findViewById<TextView>(R.id.tv_user_phone).text = if (profile.bindphone.isNullOrEmpty()) "暂无" else {
            val bindphone = profile.bindphone
            if (bindphone.startsWith("86")) {
                bindphone.substring(0, 5) + "****" + bindphone.substring(9, bindphone.length)
            } else {
                bindphone.substring(0, 3) + "****" + bindphone.substring(7, bindphone.length)
            }
        }
    }

    /**
     * Binds the three fields that have an audit status: avatar, nickname and room greeting.
     */
    private fun bindUserStatus() {
        this.bindAvatar()
        this.bindNickName()
        this.bindWelcomeStatus()
    }

    /**
     * With greetingStatus 1, the greeting from the audit detail is shown along with its status
     * label. Otherwise the profile's greeting is shown and the label is hidden.
     */
    private fun bindWelcomeStatus() {
        val audit = this.presenter.getUserAuditDetail()
        val profile = this.presenter.getMasterProfile()
        val hasAuditInfo = audit.greetingStatus == 1

        findViewById<TextView>(R.id.tv_welcome_status).visibility = if (hasAuditInfo) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_room_welcome).text = if (hasAuditInfo) audit.greeting else profile.greeting
    }

    private fun bindNickName() {
        val audit = presenter.getUserAuditDetail()
        val profile = presenter.getMasterProfile()
        // Same rule as the greeting, using nameStatus and the audit detail's name.
        val hasAuditInfo = audit.nameStatus == 1

        findViewById<TextView>(R.id.tv_nick_status).visibility = if (hasAuditInfo) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_nick_name).text = if (hasAuditInfo) audit.name else profile.name
    }

    private fun bindAvatar() {
        val audit = this.presenter.getUserAuditDetail()
        val profile = this.presenter.getMasterProfile()
        // With iconStatus 1, the audit detail's icon replaces the profile icon, the status label
        // is shown, and the avatar row is made unclickable.
        val hasAuditInfo = audit.iconStatus == 1
        var photoUrl = profile.icon

        findViewById<LinearLayout>(R.id.layout_avatar).isClickable = !hasAuditInfo
        findViewById<TextView>(R.id.tv_avatar_status).visibility = if (hasAuditInfo) View.VISIBLE else View.GONE

        if (hasAuditInfo) {
            photoUrl = audit.icon
        }

        findViewById<GlideImageView>(R.id.iv_avatar)
                .with(this)
                .load(PathData.getHeadImgUrl(photoUrl, 0))
    }

    /**
     * The allowed range runs from the current year minus 70 up to the current time. The dialog
     * opens on today's date and switches to the saved birthday only when that date lies inside the
     * range.
     */
    private fun showBirthdayPicker() {
        val now = Calendar.getInstance()
        var year = now.get(Calendar.YEAR) - 70

        val min = Calendar.getInstance()
        min.set(year, 1, 1)

        val birthdayCal = Calendar.getInstance()
        var month = 1
        var day = 1

        val birthday = findViewById<TextView>(R.id.tv_user_birthday).text.toString().trim()
        if (birthday.isNotEmpty()) {
            // Expects year, month and day separated by '-'. For example, 1995-3-8 gives year 1995,
            // month 3 and day 8. A value with fewer than three parts or with non-digit parts
            // throws here.
            val array = birthday.split("-".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            year = array[0].toInt()
            month = array[1].toInt()
            day = array[2].toInt()
            // Calendar months are zero-based, which is why month - 1 is used.
            birthdayCal.set(year, month - 1, day)
        }

        // The date-set listener is null; the positive button handler reads the date from the
        // picker instead.
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                null,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.datePicker.minDate = min.timeInMillis
        datePickerDialog.datePicker.maxDate = TimeUtil.currentTimeMillis()

        // preselect the saved birthday only when it lies inside the allowed range
        if (birthday.isNotEmpty() && datePickerDialog.datePicker.minDate <= birthdayCal.timeInMillis && datePickerDialog.datePicker.maxDate > birthdayCal.timeInMillis) {
            datePickerDialog.datePicker.updateDate(year, month - 1, day)
        }

        datePickerDialog.setCancelable(true)
        datePickerDialog.setCanceledOnTouchOutside(true)
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(SkinR.string.confirm), DialogInterface.OnClickListener { dialog, which ->
            val yearCount = datePickerDialog.datePicker.year
            val monthCount = datePickerDialog.datePicker.month + 1
            val dayCount = datePickerDialog.datePicker.dayOfMonth
            var dateStr = "$yearCount-$monthCount-$dayCount"
            presenter.modifyBirthday(dateStr)
        })
        // The negative button only closes the dialog.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(SkinR.string.cencle), DialogInterface.OnClickListener { _, _ ->

        })
        datePickerDialog.show()
    }

    /**
     * Unlike the other pickers, this one shows the map's values and passes the selected value, not
     * a key, to modifyUserStature.
     */
    private fun showStaturePicker() {
        val statureMaps = presenter.heightOptions
        val statureList = statureMaps.values.toList()

        val pvOptions = OptionsPickerBuilder(this@PersonalInfoActivity, OnOptionsSelectListener { options1, _, _, _ ->
            presenter.modifyUserStature(statureList[options1])
        }).setContentTextSize(18).setTextColorCenter(this@PersonalInfoActivity.resources.getColor(SkinR.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(this@PersonalInfoActivity.resources.getColor(SkinR.color.transparent)).build<String>()

        pvOptions.setPicker(statureList)
        pvOptions.show()
    }

    /**
     * Builds a file name from month, day, hour, minute, second and milliseconds. For example,
     * March 8 at 14:05:09.123 gives 0308140509123, because SS prints milliseconds with at least
     * two digits.
     */
    private fun createImageFileName(): String {
        val current = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("MMddHHmmssSS")
        return sdf.format(current)
    }

    /**
     * Only RESULT_OK results are handled. For any other result, nothing runs, including
     * super.onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TAKE_PICTURE -> if (data != null) {
                    // The picked-photo data goes to the presenter, and the upload dialog stays up
                    // until showLoading dismisses it.
                    this.presenter.uploadPickedPhoto(data)
                    this.showLoadingDialog()
                }
                REQUEST_CROP -> {
                    if (imageUri != null) {
                        // Sends the cropped file's URI as the new icon. Nothing happens if
                        // imageUri was never set by cropImage in this instance.
                        this.presenter.updateIcon(imageUri!!.toString())
                    }
                }
                UPDATE_NICKNAME -> {
                    bindNickName()
                }
                9438 -> {
                    // Both codes turn the result into a file path through ImagePicker. An empty
                    // path returns at once, which skips both the update event and super.
                    val croppedFile = ImagePicker.INSTANCE.handleActivityResult(this, requestCode, resultCode, data)
                    if (croppedFile.isNullOrEmpty()) return
                    val sourceUri = Uri.fromFile(File(croppedFile))
                    cropImage(sourceUri)
                }

                9439 -> {
                    val croppedFile = ImagePicker.INSTANCE.handleActivityResult(this, requestCode, resultCode, data)
                    if (croppedFile.isNullOrEmpty()) return
                    val sourceUri = Uri.fromFile(File(croppedFile))
                    cropImage(sourceUri)
                }
            }
            // Posts one OnUserInfoUpdate for each of these codes, even when the matching branch
            // did nothing, such as a crop with a null imageUri.
            if (requestCode == 9438 || requestCode == 9439 || requestCode == REQUEST_CROP || requestCode == UPDATE_NICKNAME || requestCode == REQUEST_CODE_SELECT_WORK || requestCode == UPDATE_LOSE_TIME) {
                EventBus.post(UserEvent.OnUserInfoUpdate())
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Creates the upload dialog on first use and shows it; later calls show the same instance.
     */
    private fun showLoadingDialog() {
        if (this.loadDialog == null) {
            this.loadDialog = LoadViewDialog(this, getString(SkinR.string.common_upload_tips))
        }
        if (this.loadDialog != null) {
            this.loadDialog!!.show()
        }
    }

    /**
     * Dismisses the upload dialog if it was ever created; otherwise it does nothing.
     */
    override fun showLoading() {
        if (loadDialog != null)
            this.loadDialog!!.dismiss()
    }

    override fun showLocation(url: String, duration: String?) {
        // Ignores results that have no duration or whose url is not the presenter's current
        // voiceUrl. The presenter turns the duration string into milliseconds; for example, 8500
        // ms displays as 00:08. A whole-second value of 0 leaves the no-voice row showing.
        if (!duration.isNullOrEmpty() && url == this.presenter.voiceUrl) {
            val durationMill = this.presenter.getVoiceDuration(duration)
            val duration = (durationMill / 1000)
            if (duration > 0) {
                findViewById<LinearLayout>(R.id.llHasVoiceSign).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNoVoiceSign).visibility = View.GONE
                findViewById<TextView>(R.id.tvVoiceDuration).text = String.format("00:%02d", duration)
            }
        }
    }

    override fun updateUserStatus(playTime: Long, totalTime: Int) {
        LogUtil.info("PersonalInfoActivity", "updateProgress(),playTime:" + playTime + ",totalTime:" + totalTime)
        // Progress is playTime as a percentage of totalTime, computed in Long arithmetic; for
        // example, 3000 of 12000 gives 25.
        findViewById<ProgressBar>(R.id.voiceProgress).progress = (playTime * 100 / totalTime).toInt()
        findViewById<TextView>(R.id.tvVoiceDuration).text = String.format("00:%02d", playTime / 1000)
    }

    /**
     * Crops to a square of at most 800x800, saved as JPEG at quality 100 to a new timestamp-named
     * file in cacheDir. start(this) returns the result to onActivityResult under REQUEST_CROP.
     */
    private fun cropImage(uri: Uri?) {
        val options = UCrop.Options()
        options.setCompressionQuality(100)
        options.setShowCropGrid(false)
        options.setToolbarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        if (uri != null) {
            imageUri = Uri.fromFile(File(cacheDir, "${createImageFileName()}.jpg"))
            UCrop.of(uri, imageUri!!).withOptions(options)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(800, 800)
                    .start(this)
        } else {
            // With a null source, the crop is only logged and nothing is started.
            LogUtil.warn("User_personalInfoLog", "sourceUri %s, destinationUri %s", uri, imageUri)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * A denied permission shows a toast; no request is repeated here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        ToastUtil.show("请允许权限后再使用该功能")

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The response is not read. The avatar is rebound from the presenter's data, and other screens
     * are notified through OnUserInfoUpdate.
     */
    override fun onAvatarModified(res: EventProfile.ModifyIconRsp) {
        bindAvatar()
        EventBus.post(UserEvent.OnUserInfoUpdate())
    }

    override fun showMessage(toast: String) {
        ToastUtil.show(toast)
    }

    override fun showAvatar(bir: String) {
        // Writes the given string into the birthday field and shows a success toast.
        findViewById<TextView>(R.id.tv_user_birthday).text = bir
        ToastUtil.show("修改成功")
    }

    override fun showNickname(stature: String) {
        // Writes the given string into the height field and shows a success toast.
        findViewById<TextView>(R.id.tv_user_stature).text = stature
        ToastUtil.show("修改成功")
    }

    /**
     * Sets up a 4-column grid with 4.5 dp gaps, 15 dp side margins and a 10 dp top margin. It then
     * creates the photo adapter for the master profile's id and adds it to delegateAdapter, which
     * must already exist, so initPicRecycler creates it first.
     */
    private fun initLoveStatusOptions() {
        val helper = GridLayoutHelper(4)
        helper.setVGap(DensityUtil.dip2px(this, 4.5f))
        helper.setHGap(DensityUtil.dip2px(this, 4.5f))
        helper.setMarginLeft(DensityUtil.dip2px(this, 15f))
        helper.setMarginRight(DensityUtil.dip2px(this, 15f))
        helper.setMarginTop(DensityUtil.dip2px(this, 10f))
        helper.setAutoExpand(false)
        this.photoAdapter = MeowNestPhotoAdapter(helper, R.layout.meow_photo_item,
            50,
            ServiceLocator.get(IUserService::class.java).userSession.masterProfile.id)

        delegateAdapter?.addAdapter(photoAdapter)
    }

    override fun showProfileInfo(infoList: ConfigProto.ImageInfoList) {
        val length = infoList.imageInfos.size
        picList.clear()
        for (i in 0 until length) {
            // An entry with id 0 is skipped only in the first position; later entries with id 0
            // are kept.
            if (i == 0 && infoList.imageInfos[i].id == 0L) {
                continue
            }
            val info = infoList.imageInfos[i]
            this.presenter.addImageInfo(picList, info)
        }
        // When fewer than 8 items result, addPlaceholderImage is called on the list. With 5 photos
        // it is called, and with 8 it is not.
        if (picList.size < 8) {
            this.presenter.addPlaceholderImage(picList)
        }
        photoAdapter?.setItems(picList)
        // Asks for a new layout pass so the list is measured again after its items change.
        findViewById<FullVerticalRecyclerView>(R.id.picRecyclerView).requestLayout()
    }

    /**
     * Order matters here. The same VirtualLayoutManager instance goes to DelegateAdapter and to
     * the RecyclerView, and delegateAdapter has to exist before initLoveStatusOptions adds the
     * photo adapter to it.
     */
    private fun initPicRecycler() {
        val layoutManager = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        this.initLoveStatusOptions()
        findViewById<FullVerticalRecyclerView>(R.id.picRecyclerView)?.layoutManager = layoutManager
        findViewById<FullVerticalRecyclerView>(R.id.picRecyclerView)?.adapter = delegateAdapter
    }
}
