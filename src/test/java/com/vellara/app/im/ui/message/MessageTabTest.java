package com.vellara.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.CustomMessage;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.vellara.serviceapi.im.api.ImService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The IM module the app starts (ImInit) routes a conversation link to the chat; the
 * message tab's chat rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends UserPagesTest {
    @Before
    public void routes() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void restore() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    /** A conversation link (ImInit's "conversation" action) opens the chat with its user. */
    @Test
    public void theConversationLinkOpensTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13900001313");
        UriRouter.route(new UriRequest(app, Uri.parse("miya://app?dyaction=conversation&playerid=90002&playername=小七"), null));
        AtomicReference<Intent> next = new AtomicReference<>();
        // Screens the login opened (the hall) are passed over: the chat is the one asked for.
        waitUntil(() -> {
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if ("com.vellara.app.im.ui.chat.ChatActivity".equals(started.getComponent().getClassName())) next.set(started);
            }
            return next.get() != null;
        });
        Intent chat = next.get();
        FriendBean bean = (FriendBean) chat.getSerializableExtra("FriendBean");
        assertEquals("小七", bean.getName());
    }

    /** A chat's row names its user as the chat does (开黑房主持), not by his id. */
    @Test
    public void aChatsRowNamesItsUser() {
        ShadowTencentIm.pastEarlierTests();
        long uid = loginAs("13900001314");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(90004, 1);
        waitUntil(() -> server.follows(uid).contains(90004L));
        // Followed and in his room, he counts as a friend once the room friends are asked (as at the
        // start and by the follow header): his chat is then a friend's chat, among the tab's own rows,
        // whichever answer comes first.
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().getOnlineRoomFriend();
        waitUntil(() -> ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().isFriend(90004));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        chat.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(FriendBean.SimpleBean.createSimpleBean("90004", "", "开黑房主持"),
                        TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ((EditText) chat.findViewById(R.id.editText)).setText("今晚八点开黑来不来");
        chat.findViewById(R.id.sendText).performClick();
        ChatAdapter lines = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter();
        waitUntil(() -> !lines.getMessages().isEmpty()
                && lines.getMessages().get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        chat.finish();

        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The follow header lists him (in his room), and so his chat is among the tab's own rows.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitUntil(() -> chatRow(list) != null);
        // The user service knows him once the server's player list answers.
        waitUntil(() -> ServiceLocator.get(IUserService.class).getUserInfoMgr().getUserInfo(90004) != null);
        drain();
        assertEquals("开黑房主持", ((TextView) chatRow(list).findViewById(R.id.conversation_name)).getText().toString());
    }

    private final List<Integer> friendLists = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onFriendList(ImEvent.FlushFriendConversationEvent event) {
        friendLists.add(event.getConversationList().size());
    }

    /**
     * A friend's chat whose last kept message is a control message (an END sent as a message) is
     * listed, and the list is then left alone: not dropped and loaded again over and over.
     */
    @Test
    public void aFriendsChatEndingInAControlMessageIsListedOnce() {
        ShadowTencentIm.pastEarlierTests();
        long uid = loginAs("13800020001");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        IImBasicMgr im = ServiceLocator.get(IImService.class).getIImBasicMgr();
        im.getIFriendShipCtrl().modifyFriendShip(90004, 1);
        waitUntil(() -> server.follows(uid).contains(90004L));
        im.getIFriendShipCtrl().getOnlineRoomFriend();
        waitUntil(() -> im.getIFriendShipCtrl().isFriend(90004));
        AtomicBoolean sent = new AtomicBoolean();
        im.getIChatMessageCtrl().sendMessage(90004, new CustomMessage(CustomMessage.Type.END).getMessage(), new IMessageCallBack() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sent.set(true);
            }

            @Override
            public void onError(int code, String info) {
            }
        });
        waitUntil(sent::get);

        CoreEventBus.register(this);
        try {
            ServiceLocator.getService(ImService.class).getIConversationMgr().clearConversations();
            waitUntil(() -> friendLists.contains(1));
            friendLists.clear();
            // A reload sorts and announces the list again 500 ms later; five seconds pass.
            long until = SystemClock.uptimeMillis() + 5000;
            waitUntil(() -> SystemClock.uptimeMillis() >= until);
            assertTrue("announced " + friendLists.size() + " times more", friendLists.size() <= 1);
        } finally {
            CoreEventBus.unregister(this);
        }
    }

    private static View chatRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(R.id.conversation_summary);
            if (summary != null && "今晚八点开黑来不来".equals(summary.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
