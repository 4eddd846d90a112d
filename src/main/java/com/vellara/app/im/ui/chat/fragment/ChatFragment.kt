/*
 * Runs the chat screen for one conversation: it lists messages and sends text, voice, image and
 * preset messages. It is the view half of an MVP pair. ChatPresenter loads history, player info,
 * drafts and preset messages, then calls back into showMessages, onNewMessage, showPlayerInfo and
 * setCommonMessages, while user actions here are forwarded to the presenter. onAttach reads the
 * friend, chat type and in-room-dialog flag from the arguments before setView wires the list,
 * refresh layout, input panel and recorder. The list uses a reversed layout, so position 0 is
 * drawn at the bottom and scrolling to it shows the newest end.
 */
package com.vellara.app.im.ui.chat.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.bean.CustomMessage
import com.garradex.miya.service.im.bean.FriendBean
import com.garradex.miya.service.im.bean.FriendItem
import com.garradex.miya.service.im.bean.TMessage
import com.garradex.miya.service.im.bean.TextMessage
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.im.util.ChatCache
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.UserConstant
import com.vellara.app.common.CommonAudioManager
import com.vellara.app.flutter.FlutterService
import com.vellara.app.hall.SpaceItemDecoration
import com.vellara.app.im.R
import com.vellara.app.im.image.ImagePreviewActivity
import com.vellara.app.im.message.AudioMessage
import com.vellara.app.im.message.CustomTMessage
import com.vellara.app.im.message.ImageMessage
import com.vellara.app.im.message.MessageConverter
import com.vellara.app.im.ui.chat.adapter.CommonMsgAdapter
import com.vellara.app.im.ui.chat.model.TimeHintMessage
import com.vellara.app.im.ui.chat.view.PlayerSkillView
import com.vellara.app.im.ui.message.MessageHintDialog
import com.vellara.app.im.weight.ChatTipPopup
import com.vellara.app.im.weight.header.DarkHeartBeatHeader
import com.vellara.app.room.service.RoomService
import com.vellara.app.utils.ActivityUtils2
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.expression.ExpressionView
import com.vellara.app.widgets.view.FilterSpecialCharTextView
import com.vellara.app.widgets.voice.ChatAudioPanelView
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.ui.baseview.launch
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.DensityUtil
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.timchat.utils.FileUtil

import app.proto.ImProto.CommonMsgInfo
import app.proto.ImProto.CustomElemData
import app.proto.ImProto.CustomElemItem
import app.proto.ImProto.IdTypeResponse
import app.proto.OrderProto.PlayerInfo2
import app.proto.OrderProto.PlayerInfoResponse
import app.proto.OrderProto.VisitBillPlayerV2Response

import pub.devrel.easypermissions.EasyPermissions

import java.io.File

/**
 * Description: 聊天页面的Fragment
 */
@Route
class ChatFragment : MvpFragment<ChatView, ChatPresenter>(), KeyboardUtil.OnKeyboardShowingListener, ChatView {

    /**
     * Created in setView only when both the host activity and the friend exist, so it stays null
     * otherwise and every use goes through a safe call.
     */
    private var adapter: ChatMessageAdapter? = null
    /**
     * Filled by route injection under "FriendBean", but onAttach overwrites it from the arguments
     * whenever arguments exist, even with null. updateTitleName and setFriendBean replace it
     * later.
     */
    @Autowired(name = "FriendBean")
    @JvmField
    var friendBean: FriendBean? = null
    /**
     * Passed to the presenter as its third argument; the "mType" argument is stored in chatType,
     * not here.
     */
    private var mType: Int = 0

    /**
     * Context captured in onAttach. It is the null check before dialogs, toasts and album access,
     * and its class name decides how the back button behaves inside a room.
     */
    var zero: Context? = null
    /**
     * Read only for request code 100 results; when null, that result is ignored.
     */
    private var photoUri: Uri? = null
    /**
     * Built on the first showMessageHintDialog call and reused afterwards, so later calls show the
     * dialog built with the first friend id.
     */
    private var messageHintDialog: MessageHintDialog? = null

    /**
     * Set by the recorder's finish callback just before sendAudioMessage reads it, together with
     * audioDuration.
     */
    private var audioPath: String? = null
    private var audioDuration: Long = 0

    /**
     * Kept only when showPlayerInfo gets a player with skills and status 1; updateSkillView binds
     * the skill view from it.
     */
    private var billPlayer: PlayerInfo2? = null

    /**
     * Child fragment from the router, added into im_top_panel. hideTopPanel hides the container
     * only once this exists.
     */
    private var topPanelFragment: Fragment? = null

    /**
     * Listener returned by KeyboardUtil.attach; it has to be handed back to KeyboardUtil.detach in
     * onDestroyView.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * From the "isShowInRoomDialog" argument. When true, order tips are skipped and the expression
     * button is hidden.
     */
    private var isInRoomDialog = false

    private var tipPopup: ChatTipPopup? = null

    /**
     * From the "mType" argument, default 1. The title is refreshed during setView only for type 1.
     */
    private var chatType = 1
    /**
     * Main-thread handler for the delayed scroll and the typing-title reset. It is nulled in
     * onDestroyView, so later posts through handler?. do nothing.
     */
    private var handler: Handler? =  Handler(Looper.getMainLooper())
    private val commonMsgAdapter = CommonMsgAdapter()

    /**
     * Storage read and write permissions that must all be granted before the album is opened.
     */
    var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Restores the friend's name in the title after a typing notice; posted 3 s after each TYPING
     * message.
     */
    private var refreshRunnable: Runnable? = Runnable {
        updateTitleName()
    }

    override fun findView() {}

    override fun getContentViewId(): Int {
        return R.layout.im_fragment_chat
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {}

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    /**
     * The presenter receives whatever friendBean, chatType and mType hold at the moment it is
     * created.
     */
    protected fun newPresenter(): ChatPresenter {
        return ChatPresenter(friendBean, chatType, mType)
    }

    override fun createPresenter(): ChatPresenter {
        return newPresenter()
    }

    /**
     * Reads the launch arguments written by newInstance. If "mType" is missing, chatType becomes
     * 1.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        zero = context
        val arguments = arguments
        if (arguments != null) {
            friendBean = arguments.getSerializable("FriendBean") as FriendBean?
            val serializable = arguments.getSerializable("mType") as Int?
            chatType = if (serializable != null) {
                serializable
            } else {
                1
            }
            isInRoomDialog =
                arguments.getBoolean("isShowInRoomDialog", false)
        }
    }

    /**
     * Hides the relation button.
     */
    override fun hideRelationButton() {
        requireView().findViewById<View>(R.id.tv_relation).visibility = View.GONE
    }

    /**
     * Clears the paused flag. It then compares the top activity's class name with "ChatActivity"
     * to pick the resume hook. A null top activity gives a null name, which compares false and
     * takes the dialog branch.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        presenter?.onPageResume()
        if (BaseApp.gStack
                .getTopActivity()?.javaClass?.simpleName.equals("ChatActivity")
        ) {
            presenter?.onResumeInChatActivity()
        } else {
            presenter?.onResumeInDialog()
        }
    }

    /**
     * The relation button is shown when the id type list is empty or its first entry has type 0 or
     * 5. Example: a first type of 3 hides the button.
     */
    override fun showRelation(response: IdTypeResponse) {
        if (response.idType.toList().isNotEmpty() && response.idType.toList()[0].type.toInt() != 0 && response.idType.toList()[0].type.toInt() != 5) {
            requireView().findViewById<View>(R.id.tv_relation).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.tv_relation).visibility = View.VISIBLE
        }
    }

    /**
     * No order tip is shown inside a room dialog or while the top activity's class is
     * RoomActivity.
     */
    override fun showOrderTip(orderId2: Long) {
        if(isInRoomDialog){
            return
        }
        if (BaseApp.gStack.getTopActivity() != null) {
            if("RoomActivity" == BaseApp.gStack.getTopActivity()?.javaClass?.simpleName){
                return
            }
        }

        // The popup is rebuilt for each order id, releasing the previous one. The show below runs
        // even when creation was skipped; then tipPopup?. does nothing.
        if (context != null &&friendBean != null) {
            tipPopup?.release()
            tipPopup = ChatTipPopup(context!!, orderId2,friendBean!!.id,friendBean!!.name)
        }
        // Needs the attached context for the density math. The x offset is half of (screen width
        // minus 215 dp). On a 1080 px screen at density 3 that is (1080 − 645) / 2 = 217 px, with
        // the popup raised 20 px.
        zero?.run {
            tipPopup?.showAsDropDown(
                requireView().findViewById(R.id.input_panel),
                ((DensityUtil.getScreenWidth(this)-(DensityUtil.dp2px(this, 215f)))/2),
                -20
            )
        }

    }

    /**
     * Switches the status text and dot icon between online and offline.
     */
    override fun setOnlineStatus(isOnLine: Boolean) {
        if (isOnLine) {
            requireView().findViewById<TextView>(R.id.txtOnline).text =
                getText(string.common_player_online)
            requireView().findViewById<ImageView>(R.id.ivOnline).setImageResource(drawable.im_chat_online_dot)
        } else {
            requireView().findViewById<TextView>(R.id.txtOnline).text =
                getText(string.common_player_offline)
            requireView().findViewById<ImageView>(R.id.ivOnline).setImageResource(drawable.im_chat_offline_dot)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setView() {
        Logger.infoFormat("im_log",
            "activity = %s ChatFragment onCreate friendBean= %s",
            zero?.javaClass?.simpleName, friendBean
        )
        if (mActivity == null || friendBean == null) {
            return
        }

        ActivityUtils2.fitStatusBar(mActivity, requireView().findViewById<RelativeLayout>(R.id.chat_title))

        if (mActivity?.javaClass?.simpleName == "ChatActivity") {
            if (ServiceLocator2.get(IAppService::class.java).appSession.getOnOffStatus(255)) {
                requireView().findViewById<ChatInput>(R.id.input_panel)
                    .setImGiftSendVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<ChatInput>(R.id.input_panel)
                    .setImGiftSendVisibility(View.GONE)
            }
        } else {
            requireView().findViewById<ChatInput>(R.id.input_panel)
                .setImGiftSendVisibility(View.GONE)
        }

        requireView().findViewById<ChatInput>(R.id.input_panel).setChatView(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(DarkHeartBeatHeader(mActivity as Context))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).d(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).h(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .a(false)
        // Reverse layout draws position 0 at the bottom, which is why scrolling to 0 means
        // scrolling to the latest messages.
        val linearLayoutManager = LinearLayoutManager(
            mActivity as Context, RecyclerView.VERTICAL, true
        )
        linearLayoutManager.stackFromEnd = true

        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            linearLayoutManager
        (requireView().findViewById<RecyclerView>(R.id.recyclerview).itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false

        adapter = ChatMessageAdapter(friendBean!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        // Pull-to-refresh loads older messages and reloads friend info, with id 0 when no friend
        // is set.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    presenter?.loadMoreMessages()
                    presenter?.loadFriendInfo(friendBean?.id?:0L)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).e(3000)
                }
            })

        // Keeps the title to one line of at most 20 ems, ending in an ellipsis.
        requireView().findViewById<FilterSpecialCharTextView>(R.id.txtTitle).run {
            maxEms = 20
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        if (chatType == 1) {
            updateTitleName()
        }

        presenter?.loadData()
        presenter?.loadPlayerInfo(friendBean!!.id)
        // Recordings must last from 1 to 60 seconds. A finished one stores its path and duration
        // and then sends immediately; a cancelled one is dropped.
        requireView().findViewById<ChatAudioPanelView>(R.id.audio_panel).run {
            setMinRecordTime(1)
            setMaxRecordTime(60)
            setNeedCountDown(false)
            setRecordListener(object : ChatAudioPanelView.RecordListener {
                override fun onRecordFinish(path: String, duration: Long) {
                    audioPath = path
                    audioDuration = duration
                    sendAudioMessage()
                }

                override fun onRecordCancel() {
                    //do nothing!
                }

            })
        }

        // Opening or closing the expression panel scrolls to the newest message.
        requireView().findViewById<ChatInput>(R.id.input_panel).setOnExpressionVisibilityChangeListener(object :
            ChatInput.OnExpressionVisibilityChangeListener {
            override fun onVisibilityChanged(visible: Boolean) {
                scrollToBottom()
            }
        })

        requireView().findViewById<ChatInput>(R.id.input_panel).setExpressionInputView(requireView().findViewById<ExpressionView>(R.id.expressionView))
        // Keeps the returned listener so onDestroyView can detach it.
        keyboardListener = KeyboardUtil.attach(
            getActivity(), requireView().findViewById<ExpressionView>(R.id.expressionView), this
        )

        if (isInRoomDialog) {
            requireView().findViewById<ChatInput>(R.id.input_panel).hideExpressionButton()
        }

        // Reports the visit, sets up the preset-message row, and asks the presenter for its items.
        Report.onVisitChatPage()
        setupCommonMessages()
        presenter?.loadCommonMessages()
    }

    /**
     * Stops audio playback and resumes room media that recording may have paused. It detaches the
     * keyboard listener, drops every pending handler task and frees the tip popup before the view
     * goes.
     */
    override fun onDestroyView() {
        CommonAudioManager.getInstance().stopPlay()
        ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
        if(keyboardListener != null){
            KeyboardUtil.detach(getActivity(), keyboardListener)
        }
        handler?.removeCallbacksAndMessages(null)
        handler = null
        tipPopup?.release()
        tipPopup = null
        super.onDestroyView()
    }

    override fun stopRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).g()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).b(false)
    }

    override fun showHintDialog(friendId: Long) {
        showMessageHintDialog(friendId)
    }

    override fun cancelVoiceInput() {
        requireView().findViewById<ChatInput>(R.id.input_panel).cancelVoiceRecording()
    }

    /**
     * Accepts a player only when it has skills and status 1. It then shows online state, saves the
     * player id as the current chat under IM_CUR_CHAT_ID plus the user's own id, and sets the sex
     * icon: 1 for boy, 2 for girl, anything else unchanged. The top panel gets the player id plus
     * the serialized player.
     */
    override fun showPlayerInfo(response: PlayerInfoResponse) {
        if(response.player != null && response.player.skillInfos.isNotEmpty() && response.player.status == 1){
            billPlayer = response.player
            setOnlineStatus(response.player.online)
            ConfigStore.getInstance(BaseApp.getContext()).run {
                save(UserConstant.IM_CUR_CHAT_ID+ ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id,response.player.id)
            }
            if(response.player.sex == 1){
                requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(drawable.skin_ic_dark_boy)
            }else if(response.player.sex == 2){
                requireView().findViewById<ImageView>(R.id.ivSex).setImageResource(drawable.skin_ic_dark_girl)
            }

            // The router builds the panel fragment from its path, and it is added into
            // im_top_panel.
            topPanelFragment = ARouter.getInstance().build("/order/ui/im/OrderImTopPanelFragment")
                .withLong("playerid", response.player.id)
                .withByteArray("playerBean", MessageNano.toByteArray(response.player))
                .navigation() as Fragment
            this.childFragmentManager.beginTransaction().a(R.id.im_top_panel, topPanelFragment!!)
                .c()
            updateSkillView()

        }else{
            // For any other response the panel container is hidden, but a panel fragment is still
            // added with only the friend id, and the friend id is saved as the current chat.
            requireView().findViewById<FrameLayout>(R.id.im_top_panel).visibility = View.GONE
            if (friendBean != null){
                topPanelFragment = ARouter.getInstance().build("/order/ui/im/OrderImTopPanelFragment")
                    .withLong("playerid", friendBean!!.id).navigation() as Fragment
                this.childFragmentManager.beginTransaction().a(R.id.im_top_panel, topPanelFragment!!)
                    .c()

                ConfigStore.getInstance(BaseApp.getContext()).run {
                    save(UserConstant.IM_CUR_CHAT_ID+ ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id,friendBean!!.id)
                }
            }

        }
    }

    /**
     * Shows the top panel and re-checks whether the skill view may show.
     */
    override fun showTopPanel() {
        requireView().findViewById<FrameLayout>(R.id.im_top_panel).visibility = View.VISIBLE
        updateSkillView()
    }

    /**
     * Re-checks the skill view even when no panel fragment exists.
     */
    override fun hideTopPanel() {
        if(topPanelFragment != null ){
            requireView().findViewById<FrameLayout>(R.id.im_top_panel).visibility = View.GONE
        }
        updateSkillView()

    }

    /**
     * The return statements inside run are non-local, so they leave updateSkillView. The skill
     * view is bound only when the presenter allows skills, billPlayer has skills with status 1,
     * and the top panel is not visible. A visible panel hides the skill view instead.
     */
    override fun updateSkillView() {
        requireView().findViewById<PlayerSkillView>(R.id.imPlayerSkillView)?.run {
            if(friendBean == null){
                return
            }
            if(presenter?.canShowSkill() == true && billPlayer != null && billPlayer!!.skillInfos.isNotEmpty() && billPlayer!!.status == 1 ){
                if(requireView().findViewById<FrameLayout>(R.id.im_top_panel).visibility == View.VISIBLE){
                    requireView().findViewById<PlayerSkillView>(R.id.imPlayerSkillView).visibility = View.GONE
                    return
                }

                requireView().findViewById<PlayerSkillView>(R.id.imPlayerSkillView).bindData(billPlayer!!, friendBean!!)
                // When the "triggerSayHello" argument is set, every successful bind asks the
                // presenter to say hello.
                arguments?.run {
                    val triggerSayHello = getBoolean("triggerSayHello",false)
                    if (triggerSayHello){
                        presenter?.sayHello()
                    }
                }
            }else{
                requireView().findViewById<PlayerSkillView>(R.id.imPlayerSkillView).visibility = View.GONE
            }
        }
    }

    /**
     * Room media is paused while recording and resumed on stop or cancel.
     */
    override fun onStartRecord() {
        ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.pauseRoomMediaIfNeed()
        requireView().findViewById<ChatAudioPanelView>(R.id.audio_panel).startRecord()
    }

    override fun onStopRecord() {
        ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
        requireView().findViewById<ChatAudioPanelView>(R.id.audio_panel).stopRecord()
    }

    override fun onCancelRecord() {
        ServiceLocator2.get(IRoomService::class.java).roomBasicMgr.resumeRoomMediaIfNeed()
        requireView().findViewById<ChatAudioPanelView>(R.id.audio_panel).cancelRecord()
    }
    override fun onInputPanelReset() {
    }


    /**
     * 显示消息提示弹窗
     *
     * @param friendId
     */
    fun showMessageHintDialog(friendId: Long) {
        // Does nothing without a context; the dialog takes 80% of the width.
        val context: Context? = zero
        if (context != null) {
            if (messageHintDialog == null) {
                messageHintDialog = MessageHintDialog(context, friendId)
            }
            messageHintDialog?.widthScale(0.8f)
            messageHintDialog?.show()
        }
    }

    /**
     * Wires the relation, back and homepage buttons.
     */
    override fun setListener() {
        requireView().findViewById<View>(R.id.tv_relation).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.requestRelation()
            }
        })
        requireView().findViewById<View>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Inside RoomActivity, looks through the activity's visible fragments for one
                // whose class is named "ChatFragmentDialog". If one is found it is dismissed, and
                // the last match wins. If none is found, an event is posted instead. Outside a
                // room the host activity is finished.
                if ("RoomActivity" == zero?.javaClass?.simpleName) {
                    var fragment: BaseDialogFragment? = null
                    val activity = zero as FragmentActivity? ?: return
                    var isExist = false
                    filterVisibleFragments(activity.supportFragmentManager).run {
                        for (i in 0 until this.size) {
                            if (this[i].javaClass.simpleName == "ChatFragmentDialog") {
                                isExist = true
                                fragment = this[i] as BaseDialogFragment
                            }
                        }

                        if (isExist) {
                            fragment?.dismissAllowingStateLoss()
                        } else {
                            CoreEventBus.post(ImEvent.OnBlackFragmentToImFragmentDialogEvent())
                        }
                    }
                } else if (getActivity() != null) {
                    (getActivity() as FragmentActivity).finish()
                }
            }
        })
        requireView().findViewById<View>(R.id.iv_homepage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A friend id above 0 opens the friend's home page. Otherwise the user's own page
                // opens.
                if(friendBean != null){
                    val userId = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id
                    if (friendBean!!.id > 0) {
                        ServiceLocator2.get(FlutterService::class.java).toUserHomePage(userId, friendBean!!.id)
                    } else {
                        ServiceLocator2.get(FlutterService::class.java).toUserHomePage(userId, userId)
                    }
                }


            }
        })
    }


    /**
     * Returns only fragments that are added and visible, skipping null entries, in manager order.
     */
    private fun filterVisibleFragments(m: FragmentManager): List<Fragment> {
        val fragments = m.fragments
        val mFragments: MutableList<Fragment> = java.util.ArrayList()
        mFragments.clear()
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment != null && fragment.isAdded && (fragment.isVisible)) {
                mFragments.add(fragment)
            }
        }
        return mFragments
    }


    /**
     * Shows the friend's name as the title, refreshing the friend info first when possible.
     */
    private fun updateTitleName() {
        Logger.info(
            "ChatFragment",
            "setTitleName(),name:" + friendBean?.nameAlisaFirst
        )
        //update user bean info if needed.
        friendBean?.run {
            // Cached user info replaces the bean at once. Otherwise, for a positive id with no
            // icon path, a coroutine queries the server.
            val userInfo =
                ServiceLocator2.get(IUserService::class.java).userInfoMgr.getUserInfo(
                    id
                )

            if (userInfo != null) {
                friendBean = FriendItem(userInfo)
            } else if ((friendBean?.id ?: 0L) > 0 && (friendBean?.iconPath.isNullOrEmpty())){

                launch {
                    val position = 0
                    val userInfoRes = UserSuspends.queryUserInfo(
                        listOf((friendBean?.id ?: 0L).run {
                            this
                        }), this
                    )
                    // Only the first returned user is used. Its base info becomes a simple bean
                    // and is pushed to the adapter, but the title text set below is not changed by
                    // this result.
                    if (userInfoRes.isSuccess()) {
                        userInfoRes.getData()?.let {
                            it.users?.takeIf { data ->
                                data.isNotEmpty()
                            }?.let { res ->
                                val data = res[position]
                                data.baseInfo?.let { userItem ->
                                    friendBean = FriendBean.createSimpleBean(
                                        userItem.id, userItem.icon, userItem.name
                                    )
                                    friendBean?.run {
                                        setFriendBean(this)
                                    }

                                }

                            }
                        }
                    }
                }

            }
            // Sets the title right away from the current bean, or empty when it is null, and hands
            // the bean to the adapter.
            requireView().findViewById<FilterSpecialCharTextView>(R.id.txtTitle).text = friendBean?.nameAlisaFirst ?: ""
            friendBean?.run {
                setFriendBean(this)
            }

        }
    }

    /**
     * Starts true and stays true until the first onResume.
     */
    private var paused = true
    override fun isPaused(): Boolean {
        return paused
    }

    /**
     * Saves non-empty input as a draft message; an empty input passes null to saveDraft.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        val editText = requireView().findViewById<ChatInput>(R.id.input_panel)
        if (editText != null && editText.text?.isNotEmpty() == true){
            TextMessage(requireView().findViewById<ChatInput>(R.id.input_panel).text!!).run {
                presenter?.saveDraft(this.message)
            }
        }else {
            presenter?.let {
                it.saveDraft(null)
            }
        }
    }

    /**
     * Frees the adapter and detaches it from the list. requireView throws once the view is gone,
     * and the catch absorbs that. Listeners are cleared through the nullable view. The left margin
     * in ChatCache is reset, and 0 is stored as the current chat id under the key that
     * showPlayerInfo writes.
     */
    override fun onDestroy() {
        adapter?.release()
        try {
            requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = null
            requireView().findViewById<RecyclerView>(R.id.recyclerview).removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        refreshRunnable = null
        view?.findViewById<ChatAudioPanelView>(R.id.audio_panel)?.setRecordListener(null)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(null)
        view?.findViewById<ChatInput>(R.id.input_panel)?.release()
        Logger.infoFormat("im_log",
            "activity = %s ChatFragment onDestroy friendBean= %s",
            zero?.javaClass?.simpleName, friendBean
        )
        ChatCache.getInstance().leftMargin = 0
        ConfigStore.getInstance(BaseApp.getContext()).run {
            save(UserConstant.IM_CUR_CHAT_ID+ ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id,0L)
        }
        super.onDestroy()
    }

    override fun onVisitBillPlayer(res: VisitBillPlayerV2Response) {

    }

    /**
     * Returns false for the in-memory cache question.
     */
    override fun needCacheInMemory(): Boolean {
        return false
    }

    /**
     * 进入打招呼的房间
     */
    override fun enterGreetRoom(roomId: Long, password: Long, playName: String, roomType: Int) {
        // Entering the room the user is already in only shows a toast.
        if (ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId == roomId) {
            ToastUtils.show(getString(string.im_is_same_room))
        } else {
            ServiceLocator2.get(RoomService::class.java).enterGreetRoom(roomId, password, playName, roomType, null)
        }

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Before a batch is added, only the first TimeHintMessage found in the list is removed. Only
     * the first batch scrolls to position 0, the bottom. The refresh layout is then told to
     * finish.
     */
    override fun showMessages(list: List<TMessage>, type: Int) {
        val messages = adapter?.getMessageList()
        if(messages != null && !messages.isEmpty()){
            for (i in messages.indices) {
                if (messages[i] is TimeHintMessage) {
                    messages.removeAt(i)
                    break
                }
            }
        }

        adapter?.addMessages(list)
        adapter?.notifyDataSetChanged()
        if (firstLoad) {
            requireView().findViewById<RecyclerView>(R.id.recyclerview)?.scrollToPosition(0)
            firstLoad = false
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).g()
    }

    /**
     * A null message only redraws the list, and a message the converter cannot convert is ignored.
     * A CustomTMessage goes to the presenter and is not listed.
     */
    override fun onNewMessage(oldMessage: V2TIMMessage?) {
        if (oldMessage == null) {
            adapter?.notifyDataSetChanged()
            return
        }
        val message = MessageConverter.convert(oldMessage)
        if (message != null) {

            if (message is CustomTMessage) {
                sendCustomMessage(message)
                return
            } else if (message is CustomMessage) {
                if (message.type != null) {
                    when (message.type) {
                        // Each TYPING signal puts the typing text in the title and restarts the 3
                        // s reset, so repeated signals keep it shown.
                        CustomMessage.Type.TYPING -> {
                            requireView().findViewById<FilterSpecialCharTextView>(R.id.txtTitle).text =
                                getString(string.chat_typing)
                            handler?.removeCallbacks(refreshRunnable)
                            handler?.postDelayed(refreshRunnable, 3000)
                            return
                        }
                        // END restores the name now and cancels the pending reset. CLEAR_MESSAGE
                        // is dropped. Other types, or a null type, are listed.
                        CustomMessage.Type.END -> {
                            updateTitleName()
                            handler?.removeCallbacks(refreshRunnable)
                            return
                        }
                        CustomMessage.Type.CLEAR_MESSAGE -> return
                        else -> {

                        }
                    }
                }
                addMessage(message)
            } else {
                addMessage(message)
            }
        }
    }

    /**
     * 处理自定义消息
     *
     * @param customMessage
     */
    private fun sendCustomMessage(customMessage: CustomTMessage) {
        // After the presenter handles the custom message, each listed message is passed to
        // presenter.updateMessage before the list redraws.
        presenter?.handleCustomMessage(customMessage)

        val messages = adapter?.getMessageList()
        if(messages != null){
            for (message in messages) {
                presenter?.updateMessage(message)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * 添加消息
     *
     * @param message
     */
    private fun addMessage(message: TMessage) {
        // The time flag is decided against the current first item, or null for an empty list.
        // Without an adapter nothing is added.
        var messages = adapter?.getMessageList()
        if (messages != null && messages.size == 0) {
            message.setHasTime(null)
        } else {
            adapter?.getMessageList()?.let {
                message.setHasTime(it[0])
            }
        }
        adapter?.addMessage(message)
        adapter?.notifyDataSetChanged()

        scrollToBottom()
    }

    /**
     * Scrolls to position 0 after 200 ms. Once the handler is cleared in onDestroyView this does
     * nothing.
     */
    fun scrollToBottom() {
        handler?.postDelayed(object : Runnable{
            override fun run() {
                requireView().findViewById<RecyclerView>(R.id.recyclerview)?.scrollToPosition(0)
            }
        },200)
    }

    /**
     * Finds the listed messages whose msgID matches the failed one, skipping isMiYaMsg entries.
     */
    override fun onSendMessageFail(i: Int, desc: String, message: V2TIMMessage) {
        val msgID = message.msgID
        val messages = adapter?.getMessageList()

        if (messages != null) {
            for (msg in messages) {
                if (msg.isMiYaMsg) {
                    continue
                }
                if (msg.message.msgID == msgID) {
                    // Any code from 120001 to 130000 shows the server description first, then the
                    // cases below also apply. Example: 120003 shows desc as a toast and also
                    // stores it on the message.
                    if (120001 <= i && 130000 >= i) {
                        ToastUtils.show(desc)
                    }
                    when (i) {
                        6006, 6008 -> {
                            ToastUtils.show(getString(string.im_error_code_6008))
                        }
                        6011 -> {
                            ToastUtils.show(getString(string.im_error_low_version))
                        }
                        80001 -> {
                            msg.setDesc(getString(string.chat_content_bad))
                        }
                        120002 -> {
                            message.setLocalCustomInt(120002)
                        }
                        120003 -> {
                            message.setLocalCustomInt(120003)
                            message.setLocalCustomData(desc)
                        }

                        120011 -> {
                            // Opens the charge screen with the user's current gold.
                            var currentchapcount = ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.gold
                            ServiceLocator2.get(RoomService::class.java).toCharge(
                                getActivity(),
                                currentchapcount,
                                0L,
                                false,
                                true,
                                0,
                                { 0 },
                                { 0 }
                            )
                        }

                    }
                }
            }
        }
        // Redraws so changed descriptions and local flags show.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Opens the picker with request code 200 when every permission is granted; otherwise it shows
     * the permission tip. A thrown exception shows a toast.
     */
    override fun openAlbum() {
        try {
            if (zero == null) {
                return
            }
            if (EasyPermissions.hasPermissions(
                    zero!!,
                    *permissions
                )
            ) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                startActivityForResult(intent, 200)
            } else {
                showPermissionTip()
            }
        } catch (e: Exception) {
            ToastUtils.show("当前设备没有安装相册应用！")
            e.printStackTrace()
        }
    }

    /**
     * Runs only on API 23 and up; on older versions nothing is shown. The dialog cannot be
     * dismissed by touch or back.
     */
    private fun showPermissionTip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() == null || zero == null) {
                return
            }
            val sureTip = NormalTip(getActivity()!!)
            sureTip.setCanceledOnTouchOutside(false)
            sureTip.setCancelable(false)
            sureTip.setContent(resources.getString(string.skin_permission_sdcard_phone))
            sureTip.setOnlySure(true)
            sureTip.setTextSure(resources.getString(string.common_set))
            sureTip.setSureListener(object :
                SureListener {
                override fun onSure() {
                    // If permission is still missing and the activity is alive, permissions are
                    // requested with code 1057. Otherwise the album is tried again.
                    if (!EasyPermissions.hasPermissions(zero!!, *permissions)) {
                        if (!getActivity()!!.isDestroyed) {
                            EasyPermissions.requestPermissions(
                                getActivity() as Activity,
                                getString(string.skin_permission_sdcard2),
                                1057,
                                *permissions
                            )
                            return
                        }
                    }
                    openAlbum()
                }
            })

            ToastUtils.show(resources.getString(string.skin_permission_sdcard))
            sureTip.show()
        }
    }

    /**
     * Replies to stale greets first, sends the input as a text message, then clears the input.
     */
    override fun sendText() {
        replyStaleGreets()
        val editText = requireView().findViewById<ChatInput>(R.id.input_panel)
        val m = TextMessage(editText!!.text).message
        presenter?.sendMessage(m)
        requireView().findViewById<ChatInput>(R.id.input_panel).setText("")
    }

    /**
     * 发送音频消息。
     */
    fun sendAudioMessage() {
        // Sends only with a non-empty path and a positive duration.
        if (!TextUtils.isEmpty(audioPath) && audioDuration > 0) {
            replyStaleGreets()
            val message: TMessage? = AudioMessage(audioPath, audioDuration)
            val m = message!!.message
            presenter?.sendMessage(m)
        }
    }

    /**
     * The reply result is passed to a callback that ignores it.
     */
    private fun replyGreet2(userId: Long) {
        val iImService = ServiceLocator2.get(IImService::class.java)
        val iFriendShipCtrl = iImService.iImBasicMgr.iFriendShipCtrl
        iFriendShipCtrl.replyGreet(userId, ImGreetCallback())
    }

    /**
     * 回复消息列表中房间号不是本人的打招呼广播
     */
    private fun replyStaleGreets() {
        // Runs on every send, so a greet still in the list gets a reply each time.
        val messages: List<TMessage>? = adapter?.getMessageList()
        if(messages != null){
            for (message in messages) {
                if (message is CustomMessage) {
                    if (message.greetBean != null && message.greetBean.roomId != getSelfUserId()) {
                        replyGreet2((message as CustomMessage).greetBean.roomId)
                    }
                }
            }
        }
    }

    /**
     * Uses id2 when positive, otherwise the profile id.
     */
    private fun getSelfUserId(): Long {
        return if (ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.id2 > 0) {
            ServiceLocator2.get(
                    IUserService::class.java
                ).userSession.masterProfile.id2
        } else {
            ServiceLocator2.get(
                    IUserService::class.java
                ).userSession.masterProfile.id
        }
    }

    override fun appendText(content: String?) {
        if(content != null && zero != null){
            // Appends at the end of the input, and only while a context exists.
            requireView().findViewById<ChatInput>(R.id.input_panel).getText()?.append(content)
        }
    }

    /**
     * Cleared after the first showMessages call scrolls to the bottom.
     */
    private var firstLoad = true

    /**
     * Updates both this fragment and the adapter, then redraws.
     */
    fun setFriendBean(firendBean: FriendBean) {
        friendBean = firendBean
        adapter?.setFriendBean(firendBean)
        adapter?.notifyDataSetChanged()
    }

    override fun updateTitle() {
        updateTitleName()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Flow of request codes: 200 picks an image, its file path opens the preview under 400,
        // and a 400 result is checked and sent. A 500 result sends a preset message.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                photoUri?.run {
                  showImagePreview(path)
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.data != null) {
                    showImagePreview(FileUtil.getFilePath(zero, data.data!!))
                } else {
                    Logger.info("ChatFragment", "data.getData() == null")
                }
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // isOri is passed to ImageMessage together with the path.
                val isOri = data.getBooleanExtra("isOri", false)
                val path = data.getStringExtra("path")
                if (path == null) {
                    ToastUtils.show(zero, getString(string.chat_file_not_exist))
                    return
                }
                val file = File(path)
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                if (file.exists()) {
                    // Bounds-only decoding reads the image size without loading pixels. A file
                    // counts as damaged when it is empty or no width was decoded.
                    if (file.length() == 0L || options.outWidth <= 0) {
                        //损坏文件。
                        ToastUtils.show(zero, getString(string.chat_file_not_exist))
                        return
                    } else if (file.length() > 1024 * 1024 * 10) {
                        //10M以上 不给发送
                        ToastUtils.show(zero, getString(string.chat_file_too_large))
                        return
                    }

                } else {

                    ToastUtils.show(zero, getString(string.chat_file_not_exist))
                    return
                }

                Logger.info("im_log", "send ImageMessage")
                val message = ImageMessage(path, isOri)
                presenter?.sendMessage(message.message)


            }
        } else if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Rebuilds a preset message from the result extras, using id 0 and an empty text
                // when they are missing.
                val msgInfo = CommonMsgInfo()
                msgInfo.id = data.getIntExtra("id", 0)
                msgInfo.msg = data.getStringExtra("msg") ?: ""
                sendCommonMessage(msgInfo)
            }
        }
    }

    private fun showImagePreview(path: String?) {
        // Needs both a path and a context; the preview result returns under code 400.
        if (path != null && zero != null) {
            //显示图片预览
            val intent = Intent(zero, ImagePreviewActivity::class.java)
            intent.putExtra("path", path)
            startActivityForResult(intent, 400)
        }

    }

    /**
     * 键盘弹出时滚动到最新消息。
     *
     * @param visible
     */
    override fun onKeyboardShowing(visible: Boolean) {
        if (visible) {
            scrollToBottom()
        }
    }

    /**
     * Redraws the whole message list.
     */
    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun setupCommonMessages() {
        // Horizontal row spaced 11 dp. Tapping an item sends it, tells the presenter not to show
        // the row, and hides it.
        requireView().findViewById<RecyclerView>(R.id.rvCommonMsg).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCommonMsg).adapter = commonMsgAdapter
        SpaceItemDecoration(context, 0, DensityUtil.dp2px(context, 11f), 0).apply {
            setTopItemAround(false)
            requireView().findViewById<RecyclerView>(R.id.rvCommonMsg).addItemDecoration(this)
        }
        commonMsgAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<CommonMsgInfo> {
            override fun onItemClick(item: CommonMsgInfo, position: Int, view: View) {
                sendCommonMessage(item)
                presenter?.setShowCommonMessages(false)
                setCommonMessagesVisible(false)
            }
        })
    }

    /**
     * Plain-text items go out as text only. Other items also get a custom element whose data,
     * marked type 1, carries the item id as UTF-8 bytes. It is appended to the text element so
     * both travel in one message.
     */
    private fun sendCommonMessage(item: CommonMsgInfo) {
        val message = TextMessage(item.msg).message
        if (!item.isPlainText) {
            val customElem = V2TIMCustomElem()
            val customTag = CustomElemData()
            val recommendGiftTag = CustomElemItem().apply {
                this.msgId = item.id
            }
            customTag.setCommonMsg(recommendGiftTag)
            customTag.type = 1

            val msgData = TMessage.encodeCustomElemData(customTag).toByteArray(Charsets.UTF_8)
            customElem.setData(msgData)

            message.textElem.appendElem(customElem)
        }
        presenter?.sendMessage(message)
    }

    /**
     * Replaces the preset row's items.
     */
    override fun setCommonMessages(data: MutableList<CommonMsgInfo>) {
        commonMsgAdapter.setItems(data)
    }

    override fun setCommonMessagesVisible(isVisible: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvCommonMsg).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * The bundle keys match those read in onAttach and updateSkillView. A null type is stored
         * as 1.
         */
        @JvmStatic
        fun newInstance(
            friend: FriendBean?,
            type: Int?,
            roomCloseChat:Int,
            isShowInRoomDialog: Boolean,
            triggerSayHello: Boolean
        ): ChatFragment {
            val bundle = Bundle()
            bundle.run {
                putSerializable("mType", type ?: 1)
                putSerializable("FriendBean", friend)
                putBoolean("isShowInRoomDialog", isShowInRoomDialog)
                putBoolean("triggerSayHello",triggerSayHello)
            }
            val chatFragment = ChatFragment()
            chatFragment.arguments = bundle
            return chatFragment
        }
    }
}
