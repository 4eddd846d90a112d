package com.vellara.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.garradex.miya.service.im.bean.FriendBean;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 42: the IM module the app starts (ImInit) routes a conversation link to the chat.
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
        waitUntil(() -> next.get() != null || next.compareAndSet(null, shadowOf(app).getNextStartedActivity()) && next.get() != null);
        Intent chat = next.get();
        assertEquals("com.vellara.app.im.ui.chat.ChatActivity", chat.getComponent().getClassName());
        FriendBean bean = (FriendBean) chat.getSerializableExtra("FriendBean");
        assertEquals("小七", bean.getName());
    }
}
