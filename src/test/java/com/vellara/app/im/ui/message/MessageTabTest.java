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
}
