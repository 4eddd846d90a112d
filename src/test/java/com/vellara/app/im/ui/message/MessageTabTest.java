package com.vellara.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.talrelin.miya.RouteContext;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 42, the message tab: with the IM module the app starts (ImInit), a text sent in the chat with
 * a friend puts that friend's conversation in the hall's message tab, with the text; a
 * conversation link opens the chat.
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

    @Test
    public void aFriendsConversationShowsItsLastText() {
        // The IM SDK's state outlives each test's Application; its last login is kept out of reach.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        long uid = phoneLogin("13900001311").accountId;
        // Two who follow each other are friends: the friend follows first, then the user.
        long friend = loginAs("13900001312");
        follow(uid);
        loginAs("13900001311");
        waitUntil(() -> String.valueOf(uid).equals(V2TIMManager.getInstance().getLoginUser()));
        follow(friend);
        waitUntil(() -> friendShips().isFriend(friend));

        // A text sent in the chat with the friend.
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendBean bean = FriendBean.SimpleBean.createSimpleBean(friend + "", "", "小七");
        chat.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatFragment.newInstance(bean, TIMConversationType.C2C, 0, false, false))
                .commitNow();
        ((EditText) chat.findViewById(R.id.editText)).setText("晚上开黑吗");
        chat.findViewById(R.id.sendText).performClick();
        List<TMessage> sent = ((ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter()).getMessages();
        waitUntil(() -> !sent.isEmpty() && sent.get(0).getMessage().getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);

        FragmentActivity hall = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/im/ui/ImFragment").navigation(hall);
        hall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "message").commitNow();
        // The list comes from the conversation manager's own thread, after the page is made.
        for (int i = 0; i < 3 && texts(hall.getWindow().getDecorView(), R.id.conversation_summary).isEmpty(); i++) {
            drain();
        }
        waitUntil(() -> !texts(hall.getWindow().getDecorView(), R.id.conversation_summary).isEmpty());
        assertEquals("晚上开黑吗", texts(hall.getWindow().getDecorView(), R.id.conversation_summary).get(0));
    }

    /** A conversation link (ImInit's "conversation" action) opens the chat with its user. */
    @Test
    public void theConversationLinkOpensTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("13900001313");
        UriRouter.route(new UriRequest(app, Uri.parse("miya://app?dyaction=conversation&playerid=90002&playername=小七"), null));
        java.util.concurrent.atomic.AtomicReference<Intent> next = new java.util.concurrent.atomic.AtomicReference<>();
        waitUntil(() -> next.get() != null || next.compareAndSet(null, shadowOf(app).getNextStartedActivity()) && next.get() != null);
        Intent chat = next.get();
        assertEquals("com.vellara.app.im.ui.chat.ChatActivity", chat.getComponent().getClassName());
        FriendBean bean = (FriendBean) chat.getSerializableExtra("FriendBean");
        assertEquals("小七", bean.getName());
    }

    private static com.garradex.miya.service.im.basicmgr.IFriendShipCtrl friendShips() {
        return ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl();
    }

    private void follow(long userId) {
        friendShips().modifyFriendShip(userId, 1);
        drain();
    }

    /** The non-empty texts of the views with this id. */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }
}
