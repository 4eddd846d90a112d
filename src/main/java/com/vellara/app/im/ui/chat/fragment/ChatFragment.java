/*
 * Hosts a chat screen with one friend. onAttach reads the friend, conversation type and
 * room-dialog flag from the arguments, and the presenter is built from those fields. findView,
 * setView and setListener wire the views, and the ChatView methods then react to presenter
 * callbacks. Outgoing text, voice, image and quick-reply messages are built here and passed to the
 * presenter's sendMessage2, while incoming ones arrive through onNewMessage. A main-looper handler
 * drives delayed scrolls and the reset of the typing hint in the title. Drafts are saved in
 * onPause and appended back through onDraftLoaded, and onDestroy releases views and writes 0 as
 * the stored current-chat id.
 */
package com.vellara.app.im.ui.chat.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.CustomMessage;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.bean.TextMessage;
import com.garradex.miya.service.im.callback.IMGreetCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.im.util.ChatCache;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.dalsarel.core.ResourceTool;
import com.vellara.app.common.AudioPlayerManager;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.im.R;
import com.vellara.app.im.image.ImagePreviewActivity;
import com.vellara.app.im.message.ImageMessage;
import com.vellara.app.im.message.MessageFactory;
import com.vellara.app.im.message.VoiceMessage2;
import com.vellara.app.im.ui.chat.floatmsg.FloatMsgAdapter;
import com.vellara.app.im.ui.chat.item.LoadMoreItem;
import com.vellara.app.im.ui.chat.view.PlayerSkillView;
import com.vellara.app.im.ui.message.MessageHintDialog;
import com.vellara.app.im.weight.ChatPopupWindow;
import com.vellara.app.im.weight.header.PrtRefreshHeader;
import com.vellara.app.utils.RoomActivityUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.expression.ExpressionView;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.widgets.voice.ChatAudioPanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.PreferenceHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.timchat.utils.FileUtil;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import proto.nano.CommentProtos;
import proto.friend.FriendRelationProtos;
import proto.model.HallModels;
import app.proto.OrderProto;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/im/ui/ChatFragment")
public class ChatFragment extends MvpFragment<ChatView, ChatFragmentPresenter> implements KeyboardUtil.OnKeyboardShowingListener, ChatView {

    /**
     * Host context captured in onAttach; used for dialogs, density math and toasts, and its simple
     * class name is compared with "RoomActivity" to choose how the back button behaves.
     */
    Context context;

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {

    }

    /**
     * Set from the arguments in onAttach. refreshTitle may replace it with a FriendItem built from
     * cached user info. setView, the top panel code and the popup call getId or getName on it
     * directly, so the arguments must carry it.
     */
    public FriendBean friendBean;
    public int fromType;
    /**
     * Defaults to C2C when absent; only C2C makes setView fill the title and push the friend into
     * the adapter.
     */
    private TIMConversationType conversationType; //会话类型:单聊,群组等
    /**
     * When true, showPlayerPopup returns at once and setView hides the expression button.
     */
    private boolean showInRoomDialog; // 是否在房间对话框显示

    /**
     * Main-thread handler for delayed scrolls and the typing reset. onDestroy clears its callbacks
     * and nulls it, and every user checks for null, so posts after destroy are skipped.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Horizontal strip of quick-reply phrases. Items come from setCommonMessages, and a tap sends
     * one through sendCommonMessage.
     */
    private FloatMsgAdapter commonMsgAdapter = new FloatMsgAdapter();

    RelativeLayout titleLayout;
    ChatInput inputPanel;
    RecyclerView messageList;

    ImageView backButton;
    TextView titleText;
    ImageView sexIcon;
    TextView onlineText;
    ImageView onlineIcon;
    ImageView menuImage;
    View popupAnchor;
    SmartRefreshLayout refreshLayout;
    RecyclerView commonMsgList;
    FrameLayout topPanel;

    /**
     * Created on the first showPlayerPopup with that call's id and reused for later calls whatever
     * id they pass; released and nulled in onDestroyView.
     */
    private ChatPopupWindow playerPopup;
    /**
     * Order top panel child fragment added by onPlayerProfileLoaded; hideTopPanel hides the
     * container only once this exists.
     */
    private Fragment topFragment;
    private ChatAdapter messageAdapter;
    private ChatAudioPanelView audioPanel;
    private Uri imageUri;

    private ExpressionView expressionView;
    private TextView relationText;
    private View rootView;
    /**
     * Returned by KeyboardUtil.attach in setView and handed back to detach in onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener viewTreeOberserverLinstener;
    private PlayerSkillView skillView;
    /**
     * Set only when the skill response passes the checks in onPlayerProfileLoaded;
     * refreshSkillView reads it to decide whether the skill view can show.
     */
    proto.api.order.Player playerProfile;
    private ImageView homepageButton;

    @Override
    public void hideRelationText() {
        relationText.setVisibility(View.GONE);
    }

    /**
     * Each return to the foreground asks the presenter to recheck the friend relation and to
     * markRead.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().checkFriendRelation2();
        getPresenter().markRead();
    }

    @Override
    public void onRelationLoaded(app.proto.GoodsProto.FriendRelationResponse response) {
        List<app.proto.FriendProto.IdType> relations = Arrays.asList(response.idType);
        // Only the first entry's type counts. The follow prompt hides when an entry exists and its
        // type is neither 0 nor 5, and shows for an empty array or for those two types. Example:
        // types [3, 0] hide it, while [5] or [] show it.
        if (!relations.isEmpty() && relations.get(0).type != 0 && relations.get(0).type != 5) {
            relationText.setVisibility(View.GONE);
        } else {
            relationText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing inside the room dialog or when the top activity's simple name is RoomActivity.
     * The x offset centres a 215 dp span on the screen: on a 1080 px wide screen at density 3 it
     * is (1080 - 645) / 2 = 217 px. The y offset of -20 lifts the popup 20 px from its drop-down
     * position under the input panel.
     */
    @Override
    public void showPlayerPopup(long id) {
        if (showInRoomDialog) {
            return;
        }
        if (BaseApp.gStack.getTopActivity() != null && "RoomActivity".equals(BaseApp.gStack.getTopActivity().getClass().getSimpleName())) {
            return;
        }
        // The context check stops creation after detach; if no popup could be made, the call
        // returns without showing anything.
        if (playerPopup == null && getContext() != null) {
            playerPopup = new ChatPopupWindow(getContext(), id, friendBean.getId(), friendBean.getName());
        }
        if (playerPopup == null) {
            return;
        }
        playerPopup.showAsDropDown(inputPanel, (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 215.0F)) / 2, -20);
    }

    @Override
    public void setOnlineStatus(boolean online) {
        if (online) {
            onlineText.setText(getText(com.vellara.skin.R.string.common_player_online));
            onlineIcon.setImageResource(com.vellara.skin.R.drawable.im_chat_online_dot);
        } else {
            onlineText.setText(getText(com.vellara.skin.R.string.common_player_offline));
            onlineIcon.setImageResource(com.vellara.skin.R.drawable.im_chat_offline_dot);
        }
    }

    /**
     * Packs the values that onAttach reads back. A null type is stored as C2C, and triggerSayHello
     * is read later by refreshSkillView.
     */
    public static ChatFragment newInstance(FriendBean friendBean, TIMConversationType type, int fromType, boolean isShowInRoomDialog, boolean triggerSayHello) {
        Bundle args = new Bundle();
        args.putSerializable("mType", type == null ? TIMConversationType.C2C : type);
        args.putSerializable("FriendBean", friendBean);
        args.putBoolean("isShowInRoomDialog", isShowInRoomDialog);
        args.putBoolean("triggerSayHello", triggerSayHello);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChatFragmentPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory used by createPresenter. It captures friendBean, conversationType and
     * fromType as they stand when it runs, and onAttach is what fills the first two from the
     * arguments.
     */
    protected ChatFragmentPresenter newPresenter() {
        return new ChatFragmentPresenter(friendBean, conversationType, fromType);
    }

    /**
     * Copies the arguments into fields. A bundle without "mType" gives C2C, and a missing
     * "isShowInRoomDialog" reads as false.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {

            friendBean = (FriendBean) argsBundle.getSerializable("FriendBean");
            conversationType = (TIMConversationType) argsBundle.getSerializable("mType");
            showInRoomDialog = argsBundle.getBoolean("isShowInRoomDialog");
            if (conversationType == null) {
                conversationType = TIMConversationType.C2C;
            }
        }
    }

    public int getContentViewId() {
        return R.layout.im_fragment_chat;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    /**
     * Binds the view references that setView and setListener use, so it has to run before them.
     * menu_img comes from the app module's R, and every other id comes from the im module's R.
     */
    @Override
    public void findView() {
        titleLayout = (RelativeLayout) findViewById(R.id.chat_title);
        inputPanel = (ChatInput) findViewById(R.id.input_panel);
        messageList = (RecyclerView) findViewById(R.id.recyclerview);

        backButton = (ImageView) findViewById(R.id.btnBack);
        titleText = (TextView) findViewById(R.id.txtTitle);
        sexIcon = (ImageView) findViewById(R.id.ivSex);
        onlineText = (TextView) findViewById(R.id.txtOnline);
        onlineIcon = (ImageView) findViewById(R.id.ivOnline);
        menuImage = (ImageView) findViewById(com.vellara.app.R.id.menu_img);
        popupAnchor = findViewById(R.id.popup_anchor);
        topPanel = (FrameLayout) findViewById(R.id.im_top_panel);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        audioPanel = (ChatAudioPanelView) findViewById(R.id.v_audio_panel);
        homepageButton = (ImageView) findViewById(R.id.iv_homepage);

        expressionView = (ExpressionView) findViewById(R.id.expressionView);
        rootView = findViewById(R.id.root);

        relationText = (TextView) findViewById(R.id.tv_relation);
        skillView = (PlayerSkillView) findViewById(R.id.imPlayerSkillView);
        commonMsgList = (RecyclerView) findViewById(R.id.rvCommonMsg);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setView() {
        LogUtil.info("im_log", "activity = %s ChatFragment onCreate friendBean= %s", context.getClass().getSimpleName(), friendBean);
        RoomActivityUtil.setRoomDialogBackground(mActivity, titleLayout);
        inputPanel.setChatView(this);
        refreshLayout.setRefreshHeader(new PrtRefreshHeader(mActivity));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(false);

        // A reverse layout with stack-from-end anchors the list at the bottom and draws adapter
        // position 0 lowest, so scrolling to position 0 shows the newest entry.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);

        messageList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) messageList.getItemAnimator()).setSupportsChangeAnimations(false);
        messageAdapter = new ChatAdapter(friendBean);
        messageList.setAdapter(messageAdapter);

        // Pulling down asks the presenter for older history. finishRefresh(3000) closes the header
        // after 3000 ms in case onHistoryLoaded or stopRefreshing has not closed it sooner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadMessages();
                refreshLayout.finishRefresh(3000);
            }
        });

        titleText.setMaxEms(20);//指定单行显示的最大字数
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        // Only C2C conversations fill the title; other types leave the title view as laid out.
        switch (conversationType) {
            case C2C:
                refreshTitle();
                break;
            default:
                break;
        }

        //加载草稿
        mPresenter.loadDraft();


        // Uses friendBean's id directly, so onAttach must already have set friendBean.
        mPresenter.requestOrder(friendBean.getId());

        // Recording is bounded to a minimum of 1 and a maximum of 60 in ChatAudioPanelView's
        // units, with no countdown shown.
        audioPanel.setMinRecordTime(1);
        audioPanel.setMaxRecordTime(60);
        audioPanel.setNeedCountDown(false);

        audioPanel.setRecordListener(new ChatAudioPanelView.OnRecordListener() {

            @Override
            public void onRecordFinished(String filepath, long duration) {
                // The path and duration are stored in fields because sendVoice reads them from
                // there; it sends at once and only when both are usable.
                audioPath = filepath;
                audioDuration = duration;
                sendVoice();
            }

            @Override
            public void onRecordCanceled() {
            }
        });
        inputPanel.setOnExpressionVisibilityChangeListener(new ChatInput.ExpressionVisibilityListener() {
            @Override
            public void onExpressionVisibilityChanged(boolean isshow) {
                scrollToLatest();
            }
        });
        inputPanel.setExpressionInputView(expressionView);
        // The returned listener is kept so onDestroyView can detach it; this fragment receives
        // onKeyboardShowing as the keyboard opens or closes.
        viewTreeOberserverLinstener = KeyboardUtil.attach(getActivity(), expressionView, this);
        if (showInRoomDialog) {
            inputPanel.hideExpressionButton();
        }
        Report.INSTANCE.onVisitChatPage();
        // The quick-reply strip is set up before the presenter loads its items, so
        // setCommonMessages has an adapter to fill.
        setupCommonMessages();
        mPresenter.loadCommonMessages();
    }

    /**
     * Stops all audio playback and lets room media resume, since pauseRecording pauses it. It then
     * detaches the keyboard listener and releases the popup before the superclass tears down the
     * views.
     */
    @Override
    public void onDestroyView() {
        AudioPlayerManager.getInstance().stopAll();
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().resumeRoomMediaIfNeed();

        if (viewTreeOberserverLinstener != null) {
            KeyboardUtil.detach(getActivity(), viewTreeOberserverLinstener);
        }
        if (playerPopup != null) {
            playerPopup.release();
            playerPopup = null;
        }
        super.onDestroyView();

    }

    /**
     * Closes the header and turns pull-to-refresh off, so this view triggers no further history
     * loads.
     */
    @Override
    public void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void showGreetHint(long friendId) {
        showHintDialog(friendId);
    }

    @Override
    public void clearInput() {
        inputPanel.setText("");
    }

    @Override
    public void onPlayerEvent(CommentProtos.PlayerEvent event) {

    }

    /**
     * Both branches add the order top panel fragment and store the current chat id under a key
     * built from IM_CUR_CHAT_ID and the user's own id. A null response or player, an empty skills
     * array, or a status other than 1 leads to the first branch. That branch hides the panel,
     * passes only friendBean's id and leaves playerProfile unchanged. Otherwise playerProfile is
     * kept, online state and sex are shown, the player is passed as bytes and the skill view is
     * refreshed.
     */
    @Override
    public void onPlayerProfileLoaded(proto.api.order.SkillListResponse response) {
        if (response == null
                || response.player == null
                || response.player.skills.length == 0
                || response.player.status != 1) {
            // The container is hidden, yet the fragment is still added, so showTopPanel can reveal
            // it later.
            topPanel.setVisibility(View.GONE);
            topFragment = (Fragment) ARouter.getInstance()
                    .build("/order/ui/im/OrderImTopPanelFragment")
                    .withLong("playerid", friendBean.getId())
                    .navigation();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.im_top_panel, topFragment).commit();
            // onDestroy writes 0 under the same key, so the stored id names the open chat only
            // while this fragment lives.
            PreferenceHelper.getInstance(BaseApp.getContext())
                    .putLong(UserConstant.IM_CUR_CHAT_ID + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId(), friendBean.getId());
        } else {
            playerProfile = response.player;

            if (response.player.online) {
                onlineText.setText(getText(com.vellara.skin.R.string.common_player_online));
                onlineIcon.setImageResource(com.vellara.skin.R.drawable.im_chat_online_dot);
            } else {
                onlineText.setText(getText(com.vellara.skin.R.string.common_player_offline));
                onlineIcon.setImageResource(com.vellara.skin.R.drawable.im_chat_offline_dot);
            }

            PreferenceHelper.getInstance(BaseApp.getContext())
                    .putLong(UserConstant.IM_CUR_CHAT_ID + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId(), response.player.id);

            // Sex 1 picks the boy drawable and 2 the girl drawable; any other value leaves the
            // icon as laid out.
            if (response.player.sex == 1) {
                sexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (response.player.sex == 2) {
                sexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }

            topFragment = (Fragment) ARouter.getInstance()
                    .build("/order/ui/im/OrderImTopPanelFragment")
                    .withLong("playerid", response.player.id)
                    .withByteArray("playerBean", MessageNano.toByteArray(response.player))
                    .navigation();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.im_top_panel, topFragment).commit();
            refreshSkillView();
        }
    }

    @Override
    public void showTopPanel() {
        topPanel.setVisibility(View.VISIBLE);
        refreshSkillView();
    }

    /**
     * Hides the container only once a top fragment exists. Either way refreshSkillView runs,
     * because the skill view is shown only while the panel is not visible.
     */
    @Override
    public void hideTopPanel() {
        if (topFragment != null) {
            topPanel.setVisibility(View.GONE);
        }
        refreshSkillView();
    }

    /**
     * Checks in order: no skill view, the presenter's switch off, a missing profile, an empty
     * skills array or a status other than 1, and a visible top panel. Each of these hides the
     * skill view or returns. Otherwise the converted player is bound, and when the arguments set
     * triggerSayHello the presenter's cancelOrder is called on every such bind.
     */
    @Override
    public void refreshSkillView() {
        if (skillView == null) return;

        if (!getPresenter().isOnOff()) {
            skillView.setVisibility(View.GONE);
            return;
        }

        if (playerProfile == null
                || playerProfile.skills.length == 0
                || playerProfile.status != 1) {
            skillView.setVisibility(View.GONE);
        } else {
            if (topPanel.getVisibility() == View.VISIBLE) {
                //有悬浮工具条时不显示技能和服务按键
                skillView.setVisibility(View.GONE);
                return;
            }

            skillView.bindData(billPlayerOf(playerProfile), friendBean);
            if (getArguments() != null
                    && getArguments().getBoolean("triggerSayHello", false)) {
                getPresenter().cancelOrder();
            }
        }
    }

    /** The player as the skill view takes it: id, name, icon, status, the skills (as the skill's page reads them) and the certified skills. */
    private static OrderProto.PlayerInfo2 billPlayerOf(proto.api.order.Player player) {
        OrderProto.PlayerInfo2 billPlayer = new OrderProto.PlayerInfo2();
        billPlayer.id = player.id;
        // id and playerId both carry the player's id.
        billPlayer.playerId = player.id;
        billPlayer.name = player.name;
        billPlayer.icon = player.icon;
        billPlayer.status = player.status;
        billPlayer.skills = player.playerSkills;
        // One CertifiedSkill per entry in player.skills, holding only skillId; an empty skills
        // array gives an empty skillInfos array.
        billPlayer.skillInfos = new OrderProto.CertifiedSkill[player.skills.length];
        for (int i = 0; i < player.skills.length; i++) {
            billPlayer.skillInfos[i] = new OrderProto.CertifiedSkill();
            billPlayer.skillInfos[i].skillId = player.skills[i].skillId;
        }
        return billPlayer;
    }

    /**
     * Pauses room media before the audio panel starts recording. resumeRecording and
     * cancelRecording resume it, so each start should be followed by one of them.
     */
    @Override
    public void pauseRecording() {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().pauseRoomMediaIfNeed();
        audioPanel.startRecord();
    }

    @Override
    public void resumeRecording() {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().resumeRoomMediaIfNeed();
        audioPanel.finishRecord();
    }

    @Override
    public void cancelRecording() {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().resumeRoomMediaIfNeed();
        audioPanel.cancelRecord();
    }

    /**
     * Created once with the first id and reused. Later calls show the same dialog at 0.8 width
     * scale whatever id they pass.
     */
    MessageHintDialog hintDialog;

    public void showHintDialog(long id) {
        if (hintDialog == null) {
            hintDialog = new MessageHintDialog(context, id);
        }
        hintDialog.widthScale((float) 0.8);
        hintDialog.show();
    }



    @Override
    public void setListener() {
        relationText.setOnClickListener(v -> {
            mPresenter.followFriend();
        });
        backButton.setOnClickListener(v -> {
            // Inside RoomActivity, if a visible fragment whose simple name is ChatFragmentDialog
            // exists, the last one found is dismissed allowing state loss. If none exists, an
            // ImEvent is posted instead. Outside RoomActivity the host activity is finished.
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                FragmentActivity activity = (FragmentActivity) context;
                List<Fragment> list = getVisibleFragments(activity.getSupportFragmentManager());

                boolean existence = false;
                BaseDialogFragment chatFragment = null;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getClass().getSimpleName().equals("ChatFragmentDialog")) {
                            existence = true;
                            chatFragment = (BaseDialogFragment) list.get(i);
                        }
                    }
                }

                if (existence) {
                    if (chatFragment != null) {
                        chatFragment.dismissAllowingStateLoss();
                    }
                } else {
                    EventBus.post(new ImEvent.OnBlackFragmentToImFragmentDialogEvent());
                }
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        homepageButton.setOnClickListener(v -> {
            // Opens the friend's home page, or the user's own page when the friend id is not
            // positive.
            long myId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            if (friendBean.getId() > 0)
                ServiceLocator.getService(FlutterService.class).toUserHomePage(myId, friendBean.getId());
            else
                ServiceLocator.getService(FlutterService.class).toUserHomePage(myId, myId);
        });
    }

    /**
     * Keeps only non-null fragments that are both added and visible; the result is a new list,
     * empty when nothing matches.
     */
    private List<Fragment> getVisibleFragments(FragmentManager sfm) {
        List<Fragment> list = sfm.getFragments();
        List<Fragment> newList = new ArrayList<>();
        newList.clear();
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = list.get(i);
            if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                newList.add(fragment);
            }
        }

        return newList;
    }

    /**
     * Prefers cached user info for the friend's id and replaces friendBean with a FriendItem built
     * from it; without a cache entry the current bean stays. The title takes getNameAlisaFirst,
     * and setFriend pushes the bean into the adapter. The typing reset also calls this to restore
     * the title.
     */
    private void refreshTitle() {
        app.proto.CommonProtos.PlayerInfo user = ServiceLocator.getService(IUserService.class).getUserInfoMgr().getUserInfo(friendBean.getId());
        if (user != null) {
            friendBean = new FriendItem(user);
        }
        titleText.setText(friendBean.getNameAlisaFirst());
        setFriend(friendBean);
    }

    /**
     * Saves the current input as a text-message draft, or null to clear the draft when the input
     * is empty; on the next setView, loadDraft leads to onDraftLoaded, which appends it back.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (inputPanel.getText().length() > 0) {
            TextMessage message = new TextMessage(inputPanel.getText());
            getPresenter().saveDraft2(message.getMessage());
        } else {
            getPresenter().saveDraft2(null);
        }
    }

    /**
     * Releases the adapter and detaches it from the list. It then clears the handler's callbacks
     * and nulls the handler, so pending scrolls and typing resets never run, and clears the record
     * and refresh listeners. The list and input panel references are nulled, so nothing may use
     * them after this. Last, it resets ChatCache's left margin and writes 0 as the current chat
     * id.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageAdapter != null) {
            messageAdapter.release();
        }
        try {
            if (messageList != null) {
                messageList.setAdapter(null);
                messageList.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        messageList = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        typingResetTask = null;
        if (audioPanel != null) {
            audioPanel.setRecordListener(null);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
        if (inputPanel != null) {
            inputPanel.release();
            inputPanel = null;
        }
        LogUtil.info("im_log", "activity = %s ChatFragment onDestroy friendBean= %s", context.getClass().getSimpleName(), friendBean);
        ChatCache.getInstance().setLeftMargin(0);
        PreferenceHelper.getInstance(BaseApp.getContext())
                .putLong(UserConstant.IM_CUR_CHAT_ID + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId(), 0L);
    }

    @Override
    public void enterGreetRoom2(long id, long masterId, String cover, int userType) {
        // When the target room id equals the current room's id, a toast is shown and no navigation
        // happens.
        if (id == ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            ToastUtil.show(getString(com.vellara.skin.R.string.im_is_same_room));
        } else {
            ServiceLocator.getService(com.vellara.app.room.entry.RoomEntryNavigator.class).enterGreetRoom(id, masterId, cover, userType);
        }
    }

    /**
     * Removes the first LoadMoreItem placeholder from the list getMessages returns, skipping null
     * entries. It then adds the loaded page, jumps to position 0, rebinds the adapter and closes
     * the refresh header.
     */
    @Override
    public void onHistoryLoaded(List<TMessage> list, int count) {
        List<TMessage> msgList = messageAdapter.getMessages();
        if (!msgList.isEmpty()) {
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(i) == null) {
                    continue;
                }
                if (msgList.get(i) instanceof LoadMoreItem) {
                    msgList.remove(i);
                    break;
                }
            }
        }
        messageAdapter.addMessages(list);
        messageList.scrollToPosition(0);
        messageAdapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
        // A null page or one with fewer than 20 entries means no older history remains, so
        // pull-to-refresh is turned off. Example: a page of 12 disables it, while a page of 20
        // keeps it on.
        if (list == null
                || list.size() < 20) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * A null message only rebinds the list, and messages the factory cannot convert are ignored.
     * Custom TYPING puts the typing text in the title and moves typingResetTask to 3000 ms from
     * now, so repeated signals keep pushing the reset back. END restores the title at once and
     * cancels the pending reset, and CLEAR_MESSAGE is dropped. Other custom types and all
     * non-custom messages are appended.
     */
    @Override
    public void onNewMessage(V2TIMMessage message) {
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }

        TMessage tMessage = MessageFactory.createMessage(message);
        if (tMessage != null) {
            if (tMessage instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) tMessage).getType();
                switch (type) {
                    case TYPING:
                        titleText.setText(getString(com.vellara.skin.R.string.chat_typing));
                        if (!(handler == null)) {
                            handler.removeCallbacks(typingResetTask);
                            handler.postDelayed(typingResetTask, 3000);
                        }
                        break;
                    case END:
                        refreshTitle();
                        if (handler != null) {
                            handler.removeCallbacks(typingResetTask);
                        }
                        break;
                    case CLEAR_MESSAGE:
                        break;
                    default:
                        appendMessage(tMessage);
                        break;
                }
            } else {
                appendMessage(tMessage);
            }
        }
    }

    // 对方停止输入后恢复标题
    private Runnable typingResetTask = new Runnable() {
        @Override
        public void run() {
            // Puts the friend's name back in place of the typing text; it runs only if no further
            // TYPING or END arrived within 3000 ms.
            refreshTitle();
        }
    };

    /**
     * Passes setHasTime the entry at position 0, the newest one shown, or null when the list is
     * empty. The whole adapter is then rebound and a delayed scroll brings the new message into
     * view.
     */
    private void appendMessage(TMessage tMessage) {
        if (messageAdapter.getMessages().size() == 0) {
            tMessage.setHasTime(null);
        } else {
            tMessage.setHasTime(messageAdapter.getMessages().get(0));
        }
        messageAdapter.addMessage(tMessage);
        messageAdapter.notifyDataSetChanged(); //刷新整个数据适配器

        scrollToLatest();
    }

    /**
     * The scroll is posted 200 ms later, after the rebind that precedes it. Once onDestroy has
     * nulled the handler, nothing is posted.
     */
    public void scrollToLatest() {
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Acts on cached entries whose message id matches the failed message, skipping entries for
     * which isMiYaMsg is true. Any code from 120001 to 130000 first toasts the server's text.
     * After that, 6011 and 6006/6008 show fixed toasts and 80001 rewrites the entry's description.
     * 120002 stores that code as the message's local int, and 120003 stores it plus the error
     * text. Example: 120003 toasts the text and also marks the message. The adapter is rebound
     * even when nothing matched.
     */
    @Override
    public void onSendError(int code, String errorMessage, V2TIMMessage message) {
        String r_msgUnique = message.getMsgID();

        List<TMessage> cacheMessageList = messageAdapter.getMessages();
        for (TMessage msgS : cacheMessageList) {
            if (msgS.isMiYaMsg() || !r_msgUnique.equals(msgS.getMessage().getMsgID())) {
                continue;
            }

            if (code >= 120001
                    && code <= 130000) { //服务失败错误码区间
                ToastUtil.show(errorMessage);
            }

            switch (code) {
                case 6011:
                    ToastUtil.show(getString(com.vellara.skin.R.string.im_error_low_version));
                    break;
                case 6006:
                case 6008:
                    ToastUtil.show(getString(com.vellara.skin.R.string.im_error_code_6008));
                    break;
                case 80001:
                    msgS.setDesc(getString(com.vellara.skin.R.string.chat_content_bad));
                    break;
                case 120002:
                    message.setLocalCustomInt(120002);
                    break;
                case 120003:
                    message.setLocalCustomInt(120003);
                    message.setLocalCustomData(errorMessage);
                    break;
                default:
                    break;
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * With storage permission, opens the system picker for any image type under request 200;
     * without it, asks for permission. A missing gallery app makes startActivityForResult throw,
     * and the catch turns that into a toast.
     */
    @Override
    public void pickImage() {
        try {
            if (EasyPermissions.hasPermissions(context, storagePermissions)) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 200);
            } else {
                requestSdcardPermission();
            }
        } catch (Exception e) {
            ToastUtil.show("当前设备没有安装相册应用！");
            e.printStackTrace();
        }
    }

    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs only on API 23 and above; below that it does nothing. It shows a toast and a
     * non-cancelable tip with a single confirm button. On confirm, if the permissions are still
     * missing and the activity is alive, both are requested under code 1057; otherwise pickImage
     * is called again.
     */
    private void requestSdcardPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NormalTip NormalTip = new NormalTip(getActivity());
            NormalTip.setCanceledOnTouchOutside(false);
            NormalTip.setCancelable(false);
            NormalTip.setContent(getString(com.vellara.skin.R.string.skin_permission_sdcard_phone));
            NormalTip.setOnlySure(true);
            NormalTip.setTextSure(getString(com.vellara.skin.R.string.common_set));
            NormalTip.setSureListener(new SureListener() {
                @Override
                public void onSure() {

                    if (!EasyPermissions.hasPermissions(context, storagePermissions)
                            && getActivity() != null && !getActivity().isDestroyed()) {
                        EasyPermissions.requestPermissions(getActivity(), getString(com.vellara.skin.R.string.skin_permission_sdcard2), 1057, storagePermissions);
                    } else {
                        pickImage();
                    }
                }
            });
            ToastUtil.show(getString(com.vellara.skin.R.string.skin_permission_sdcard));
            NormalTip.show();
        }
    }

    @Override
    public void sendText() {
        // Greets are replied to before the text goes out, and the input is cleared after it is
        // handed to the presenter.
        replyAllGreets();
        TMessage message = new TextMessage(inputPanel.getText());
        getPresenter().sendMessage2(message.getMessage());
        inputPanel.setText("");
    }

    private String audioPath;
    private long audioDuration;

    /**
     * Sends only when a recording path is set and its duration is positive, so a zero-length
     * recording is dropped. The fields keep the last recording's values between calls.
     */
    public void sendVoice() {
        if (!TextUtils.isEmpty(audioPath)) {
            if (audioDuration > 0) {
                replyAllGreets();
                TMessage message = new VoiceMessage2(audioPath, audioDuration);
                getPresenter().sendMessage2(message.getMessage());
            }
        }
    }

    /**
     * Both callback outcomes are ignored, so the sender sees nothing whether the reply succeeds or
     * fails.
     */
    private void replyGreet2(long greetRoomId) {
        ServiceLocator.getService(IImService.class).getIImBasicMgr().getIFriendShipCtrl().replyGreet(greetRoomId, new IMGreetCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Replies to every custom message carrying a greet whose room id differs from the user's own
     * room. A chat with several such greets therefore sends several replies on each send.
     */
    private void replyAllGreets() {
        List<TMessage> messageList = messageAdapter.getMessages();
        if (messageList != null
                || (messageList != null && messageList.size() > 0)) {
            for (int i = 0; i < messageList.size(); i++) {
                TMessage message = messageList.get(i);
                if (message instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) message;
                    if (customMessage.getGreetBean() != null
                            && customMessage.getGreetBean().getRoomId() != getSelfRoomId()) {
                        replyGreet2(customMessage.getGreetBean().getRoomId());
                    }
                }
            }
        }

    }

    /**
     * Uses getId2 when it is positive and falls back to getId otherwise; for example, getId2 of 0
     * and getId of 42 give 42.
     */
    private long getSelfRoomId() {
        return ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId2() > 0 ?
                ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId2() : ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    @Override
    public void onDraftLoaded(String draft) {
        if (draft == null) {
            return;
        }
        // The draft is appended to, not replacing, the current input.
        inputPanel.getText().append(draft);
    }

    public void setFriend(FriendBean friend) {
        friendBean = friend;
        messageAdapter.setFriend(friend);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFriendInfoChanged() {
        refreshTitle();
    }


    /**
     * Request codes chain together: 200 (gallery pick) and 100 both open the preview screen under
     * 400. The 400 result is checked and sent as an ImageMessage with the preview's isOri flag.
     * 500 returns a quick-reply phrase's id and text, which go out through the same path as a
     * tapped phrase.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (imageUri != null) {
                    openImagePreview(imageUri.getPath());
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (null == data) return;
                // FileUtil resolves the returned URI to a file path, and openImagePreview drops a
                // null path.
                String imgFilePath = FileUtil.getFilePath(context, data.getData());
                openImagePreview(imgFilePath);
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                // A bounds-only decode reads the image size without loading pixels, so outWidth
                // shows whether the file decodes as an image.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (file.exists()) {
                    // A file that is zero bytes or yields no width counts as missing. Over 10 *
                    // 1024 * 1024 = 10,485,760 bytes is rejected as too large.
                    if (file.length() == 0 || options.outWidth <= 0) {
                        ToastUtil.show(context, getString(com.vellara.skin.R.string.chat_file_not_exist));
                    } else if (file.length() > 10 * 1024 * 1024) {
                        ToastUtil.show(context, getString(com.vellara.skin.R.string.chat_file_too_large));
                    } else {
                        LogUtil.debug("im_log", "send ImageMessage");
                        ImageMessage imageMessage = new ImageMessage(path, isOri);
                        getPresenter().sendMessage2(imageMessage.getMessage());
                    }
                } else {
                    ToastUtil.show(context, getString(com.vellara.skin.R.string.chat_file_not_exist));
                }
            }
        } else if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras give id 0 and null text. isCustom keeps the nano default of
                // false, so the phrase id is attached when it is sent.
                FriendRelationProtos.CommonMsg commonMsg = new FriendRelationProtos.CommonMsg();
                commonMsg.id = data.getIntExtra("id", 0);
                commonMsg.msg = data.getStringExtra("msg");
                sendCommonMessage(commonMsg);
            }
        }
    }

    private void openImagePreview(String path) {
        if (path == null) {
            return;
        }
        Intent ll = new Intent(context, ImagePreviewActivity.class);
        ll.putExtra("path", path);
        startActivityForResult(ll, 400);
    }

    @Override
    public void onKeyboardShowing(boolean isShow) {
        if (isShow) {
            scrollToLatest();
        }
    }

    /**
     * Horizontal row with 11 dp gaps between items and none at the edges. A tap sends the phrase,
     * sets the presenter's hasMore to false and hides the row.
     */
    private void setupCommonMessages() {
        commonMsgList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        commonMsgList.setAdapter(commonMsgAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getContext(), 0, DensityUtil.dp2px(getContext(), 11.0F), 0);
        spaceItemDecoration.setIncludeEdge(false);
        commonMsgList.addItemDecoration(spaceItemDecoration);
        commonMsgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FriendRelationProtos.CommonMsg>() {

            @Override
            public void onItemClick(FriendRelationProtos.CommonMsg item, int position, View view) {
                sendCommonMessage(item);
                getPresenter().setHasMore(false);
                setCommonMsgVisible(false);
            }
        });
    }

    private void sendCommonMessage(FriendRelationProtos.CommonMsg commonMsg) {
        // Every quick reply goes out as a text message. Unless the phrase is marked custom, a
        // custom element of type 1 carrying the phrase id inside InquiryContent is appended to the
        // text element.
        V2TIMMessage tim = new TextMessage(commonMsg.msg).getMessage();
        if (!commonMsg.isCustom) {
            // 附带常用语 id 的自定义消息体
            V2TIMCustomElem elem = new V2TIMCustomElem();
            FriendRelationProtos.CustomMsgData pojo = new FriendRelationProtos.CustomMsgData();
            FriendRelationProtos.InquiryContent inquiryCont = new FriendRelationProtos.InquiryContent();
            inquiryCont.msgId = commonMsg.id;
            pojo.setInquiryContent(inquiryCont);
            pojo.type = 1;
            elem.setData(MessageNano.toByteArray(pojo));
            tim.getTextElem().appendElem(elem);
        }
        getPresenter().sendMessage2(tim);
    }

    @Override
    public void setCommonMessages(List<FriendRelationProtos.CommonMsg> items) {
        commonMsgAdapter.setItems(items);
    }

    @Override
    public void setCommonMsgVisible(boolean visible) {
        commonMsgList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshMessages() {
        messageAdapter.notifyDataSetChanged();
    }
}
