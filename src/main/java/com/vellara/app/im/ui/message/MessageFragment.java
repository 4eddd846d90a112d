/*
 * Displays the message list: a RecyclerView whose MessageAdapter holds header rows, with types
 * from the presenter, followed by conversations that the presenter delivers through the
 * MessageView callbacks. Row taps are routed by view type through ARouter. When the host
 * activity's simple class name is RoomActivity, the target opens as a fragment posted in an
 * AddFragmentToImFragmentDialogEvent; otherwise it opens as its activity or controller route. A
 * banner asking for notification access is shown unless notifications are enabled, the host is
 * RoomActivity, or either banner button was used in this instance. A long press offers a delete,
 * which removes the row and asks the presenter to delete the conversation.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.Conversation;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.im.bean.NomalConversation;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.im.ChatManager;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.vellara.app.im.ui.message.system.SysMsgFragment;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.order.OrderHost;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.ObjectUtils;
import com.vellara.app.im.ui.message.MessageAdapter;
import com.vellara.app.im.ui.message.MessageView;
import com.vellara.app.im.ui.message.MessagePresenter;
import proto.model.HallModels;
import proto.friend.FriendRelationProtos;

import java.util.List;
import java.util.Map;

public class MessageFragment extends MvpFragment<MessageView, MessagePresenter>
        implements MessageView, MessageAdapter.OnConversationActionListener {

    public static final String TAG = "d";

    /**
     * Stays null until setView creates it, so callbacks such as onDataRefreshed check it before
     * use. onDestroyView does not clear it.
     */
    MessageAdapter adapter;

    RecyclerView recyclerView;

    private View emptyView;
    Context context;
    ConstraintLayout noticeLayout;
    ImageView closeNoticeView;
    TextView openNoticeView;
    /**
     * Set by either banner button and never cleared, so the banner stays hidden for the life of
     * this instance.
     */
    private boolean noticeDismissed = false;

    @Override
    protected MessagePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the host class-name checks and to build the layout manager and adapter.
        // onCreate logs through it, so it relies on onAttach having run first.
        this.context = context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.debug("im_log", "MessageFragment onCreate = %s", context.getClass().getSimpleName());
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        noticeLayout = (ConstraintLayout) findViewById(R.id.cl_notice);
        closeNoticeView = (ImageView) findViewById(R.id.iv_close_notice);
        openNoticeView = (TextView) findViewById(R.id.tv_open_notice);
    }

    @Override
    public void setView() {
        // Uses views bound in findView, so findView must run first. Change animations are turned
        // off so that notifyItemChanged from refreshConversationItem updates a row without the
        // change animation.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        adapter = new MessageAdapter(context);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setHeaderTypes(this.buildTypeList());
        updateNoticeVisibility();
    }

    private void updateNoticeVisibility() {
        // Rechecked on every call, so the banner hides once notifications are enabled.
        // onSupportVisible calls this again, which picks up a change made while the fragment was
        // hidden.
        boolean notificationEnabled = getPresenter().isNotificationEnabled(context);
        if (notificationEnabled || context.getClass().getSimpleName().equals("RoomActivity") || noticeDismissed) {
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateNoticeVisibility();
    }

    private List<Integer> buildTypeList() {
        // The list from getMessageTypes is changed in place and returned. Type 7 is inserted at
        // index 0 unless the hideFollowList argument is true; with no arguments it is inserted.
        // For example, a presenter list of [0, 1] becomes [7, 0, 1].
        List<Integer> headerTypes = getPresenter().getMessageTypes();
        boolean hideFollowList = false;
        if (getArguments() != null) {
            hideFollowList = getArguments().getBoolean("hideFollowList");
        }
        if (!hideFollowList) {
            headerTypes.add(0, 7);
        }
        return headerTypes;
    }

    @Override
    public void setListener() {
        // Uses the adapter created in setView, so setView must run before this.
        adapter.setOnConversationActionListener(this);

        openNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before settings are launched, so the banner stays hidden on return whether
                // or not access was granted.
                noticeDismissed = true;
                Intent localIntent = new Intent();

                // Both the platform extra keys and the "app_package"/"app_uid" keys are set, so
                // settings screens that read either form find this package. Where the phone has
                // no such screen, it falls back to the app details screen.
                try {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", BaseApp.getApplication().getPackageName());
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", BaseApp.getApplication().getApplicationInfo().uid);
                    localIntent.putExtra("app_package", BaseApp.getApplication().getPackageName());
                    localIntent.putExtra("app_uid", BaseApp.getApplication().getApplicationInfo().uid);
                    // The intent starts only when a top activity exists; otherwise nothing opens.
                    if (BaseApp.gStack.getTopActivity() != null) {
                        BaseApp.gStack.getTopActivity().startActivity(localIntent);
                    }
                } catch (Exception ex) {
                    // The same intent is reused: the action is replaced and package data is added,
                    // while the extras set above stay on it.
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", BaseApp.getApplication().getPackageName(), null));
                    if (BaseApp.gStack.getTopActivity() != null) {
                        BaseApp.gStack.getTopActivity().startActivity(localIntent);
                    }
                }
            }
        });
        closeNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.setVisibility(View.GONE);
                noticeDismissed = true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().clearConversations();
    }

    @Override
    public void onConversationsLoaded(List<Conversation> conversationList) {
        LogUtil.info(TAG, " conversationList the size is =" + conversationList.size());
        adapter.setConversations(conversationList);
        // The empty view follows the adapter's item count after the new list is set.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * Finds the first conversation whose identify, read as a long, equals targetUid, and redraws
     * only that row. Header rows come first in the adapter, so the index is shifted by the header
     * count: with 3 headers, a match at index 2 becomes adapter position 5. The bounds check skips
     * the notify if the shifted position is past the item count. No match, or an empty or null
     * list, does nothing.
     */
    private void refreshConversationItem(long targetUid) {
        List<Conversation> conversations = adapter.getConversations();
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        int position = -1;
        for (int i = 0; i < conversations.size(); i++) {
            if (ObjectUtils.toLong(conversations.get(i).getIdentify()) == targetUid) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            position = adapter.getHeaderCount() + position;
            if (position >= 0 && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Both this method and onConversationMarkedRead redraw only the matching row instead of the
     * whole list.
     */
    @Override
    public void onConversationUpdated(long targetUid) {
        refreshConversationItem(targetUid);
    }

    @Override
    public void onConversationMarkedRead(long targetUid) {
        refreshConversationItem(targetUid);
    }

    @Override
    public void onGreetListLoaded(List<FriendRelationProtos.GreetItem> list) {
        this.onGreetsChanged(list);
    }

    /**
     * Redraws the whole list. Before setView has created the adapter, this does nothing.
     */
    @Override
    public void onDataRefreshed() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the header list when the presenter reports new types, applying the hideFollowList
     * rule again.
     */
    @Override
    public void onTypesChanged() {
        if (adapter != null) {
            adapter.setHeaderTypes(this.buildTypeList());
        }
    }

    /**
     * Posts onDataRefreshed to run after 2000 ms on the RecyclerView's queue. Nothing is posted
     * while the adapter is null.
     */
    @Override
    public void refreshDelayed() {
        if (adapter != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDataRefreshed();
                }
            }, 2000L);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The view type picks the branch, and each branch logs its type label. Type 4 always opens
        // the customer service page. Types 0, 9, 1, 5, 3, 8 and 6 open a fragment posted as an
        // AddFragmentToImFragmentDialogEvent when the host is RoomActivity, and otherwise navigate
        // to an activity or controller route. Any other type is handled as a conversation row.
        int itemType = adapter.getItemViewType(position);

        int conversationPosition;
        String identify;
        Conversation conversation;
        FriendBean bean;
        Fragment fragment;

        if (itemType == 0) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_SYS");
            // The announcement click is reported only when the host is RoomActivity.
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                Report.INSTANCE.OnSystemAnnouncementClick();
                fragment = (Fragment) ARouter.getInstance().build("/im/ui/SysMsgFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/im/ui/SysMsgController").navigation();
            }
        } else if (itemType == 9) {
            // Uses the same routes as type 0, but with message type 1. In RoomActivity it is set
            // on the fragment's msgType field; otherwise it is passed as the SystemMsgType extra.
            // The report call is made in RoomActivity here as well.
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_LITTLE_MIYA");
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                Report.INSTANCE.OnSystemAnnouncementClick();
                // com.vellara.app.im.ui.message.system.SysMsgFragment
                SysMsgFragment sysMsgFragment = (SysMsgFragment) ARouter.getInstance().build("/im/ui/SysMsgFragment").navigation();
                sysMsgFragment.msgType = 1;
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(sysMsgFragment));
            } else {
                ARouter.getInstance().build("/im/ui/SysMsgController").withInt("SystemMsgType", 1).navigation();
            }
        } else if (itemType == 1) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_HELP");
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                fragment = (Fragment) ARouter.getInstance().build("/im/ui/MessageHelpFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/im/ui/MessageHelpActivity").navigation();
            }
        } else if (itemType == 5) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_COMMUNITY");
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                fragment = (Fragment) ARouter.getInstance().build("/ui/message/CommunityMainMsgFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/ui/message/CommunityMessageActivity").navigation();
            }
        } else if (itemType == 3) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_ORDER_DISPATCH");
            // The dispatch info is marked viewed before navigating, in both hosts.
            ServiceLocator.getService(OrderHost.class).getOrderSession().getDispatchInfo().setViewed(true);
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                fragment = (Fragment) ARouter.getInstance().build("/order/message/MessageOrderDispatchFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/order/message/MessageOrderDispatchActivity").navigation();
            }
        } else if (itemType == 8) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_ORDER");
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                fragment = (Fragment) ARouter.getInstance().build("/order/message/MessageOrderFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/order/message/MessageOrderActivity").navigation();
            }
        } else if (itemType == 4) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_CUSTOMER_SERVICE");
            openCustomerService();
        } else if (itemType == 6) {
            LogUtil.info("im_log", "MessageFragment item click, type:TYPE_VISIT_RECORD");
            if (context.getClass().getSimpleName().equals("RoomActivity")) {
                fragment = (Fragment) ARouter.getInstance().build("/im/ui/VisitRecordFragment").navigation();
                EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(fragment));
            } else {
                ARouter.getInstance().build("/im/ui/VisitRecordActivity").navigation();
            }
        } else {
            // Header rows come first, so subtracting the header count gives the conversation
            // index. An index at or past the list size, or -1, opens nothing.
            conversationPosition = position - adapter.getHeaderCount();
            if (conversationPosition < adapter.getConversations().size() && conversationPosition != -1) {
                LogUtil.info("im_log", "MessageFragment item click, type:TYPE_FRIEND");
                conversation = adapter.getConversations().get(conversationPosition);
                // Only a NomalConversation with unread messages is marked read. The whole list is
                // then redrawn so the unread state updates.
                if ((conversation instanceof NomalConversation) && conversation.getUnreadNum() > 0L) {
                    conversation.readAllMessage();
                    adapter.notifyDataSetChanged();
                }

                identify = conversation.getIdentify();
                long identifyId = ObjectUtils.toLong(identify);
                // The chat partner is looked up in order: the friend list, then the cached list,
                // then the user info manager's player info. The last resort is a bean built from
                // the identify and the conversation name with an empty avatar, so a conversation
                // with an unknown user still opens.
                Map<Long, FriendItem> friends = ServiceLocator.getService(IImService.class).getIImSession().getFriendList();
                if (friends.containsKey(identifyId)) {
                    bean = (FriendBean) friends.get(identifyId);
                } else {
                    bean = ServiceLocator.getService(IImService.class).getIImSession().getCacheList().get(identifyId);
                    if (bean == null) {
                        app.proto.CommonProtos.PlayerInfo gameUser = ServiceLocator.getService(IUserService.class).getUserInfoMgr().getUserInfo(identifyId);
                        if (gameUser != null) {
                            bean = FriendBean.createSimpleBean(gameUser.account.id,
                                    gameUser.profile.avatar, gameUser.profile.name);
                        } else {
                            bean = FriendBean.createSimpleBean(identify,
                                    "", conversation.getName());
                        }
                    }
                }

                if (bean != null) {
                    // In RoomActivity the chat opens as a ChatFragment flagged isShowInRoomDialog.
                    // Elsewhere, ChatManager.prepareChat runs before ChatActivity is launched with
                    // the same FriendBean.
                    if (context.getClass().getSimpleName().equals("RoomActivity")) {
                        ChatFragment chatFragment = (ChatFragment) ARouter.getInstance().build("/im/ui/ChatFragment")
                                .withBoolean("isShowInRoomDialog", true)
                                .withSerializable("FriendBean", bean).navigation();
                        EventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(chatFragment));
                    } else {
                        ChatManager.getInstance().prepareChat();
                        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", bean).navigation();
                    }

                }
            }
        }
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Converts the adapter position to a conversation index. For a header row the index is
        // negative, so the delete does nothing.
        int conversationPosition = position - adapter.getHeaderCount();
        showItemMenu(view, conversationPosition);
    }

    private void showItemMenu(View view, final int conversationPosition) {
        // The menu has a single delete entry. The index is captured at the long press and checked
        // again when the entry is clicked, because the list may have changed in between.
        PopupMenu menu = new PopupMenu(mActivity, view);
        menu.getMenu().add(getResources().getString(com.vellara.skin.R.string.common_delete));
        menu.show();
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (adapter.getConversations() == null) {
                    return true;
                }

                if (adapter != null && conversationPosition < adapter.getConversations().size() && conversationPosition >= 0) {
                    Conversation conversation = adapter.getConversations().get(conversationPosition);
                    String identify = conversation.getIdentify();
                    // The identify is read before the row is removed from the adapter, and the
                    // presenter is then asked to delete the conversation by that identify.
                    adapter.removeConversation(conversationPosition);
                    mPresenter.deleteConversation(identify);
                }

                return true;
            }
        });
    }

    private void openCustomerService() {
        try {
            // Opens the customer service URL with an empty title. Any exception is reported
            // through EventBus.reportError with its message instead of being thrown.
            RouterHelper.openUriWithTitle(Uri.parse(UrlConfig.getCustomerServiceUrl()), "", true, getContext(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            EventBus.reportError(e.getMessage(), new Object[0]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and removes the RecyclerView from its parent, then drops the field;
        // the adapter itself is kept. Exceptions here are printed, not thrown.
        try {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                ViewGroup parent = (ViewGroup) recyclerView.getParent();
                if (null != parent) {
                    parent.removeView(recyclerView);
                }
                recyclerView = null;
            }
            LogUtil.debug("im_log", "MessageFragment onDestroy = %s", context.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    private void onGreetsChanged(List<FriendRelationProtos.GreetItem> greets) {
    }
}
