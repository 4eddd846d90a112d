package com.vellara.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.stubserver.StubServer;
import com.vellara.app.modules.user.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** Feedback from the login page (no account): the text reaches the server and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
    }

    /** The app's long link outlives each test's Application: it is closed, as a logout does. */
    @AfterClass
    public static void stopServer() throws InterruptedException {
        HeartBeatService link = ServiceLocator2.get(HeartBeatService.class);
        link.stopConnect();
        link.setToken("");
        while (link.isLongLinkConnected()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
    }

    @Test
    public void feedbackWithoutAnAccountReachesTheServer() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class).putExtra("isLogin", false);
        FeedActivity page = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_sumbit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.feedback().isEmpty());
        ((EditText) page.findViewById(R.id.et_content)).setText("收不到验证码");
        page.findViewById(R.id.tv_sumbit).performClick();
        for (int i = 0; i < 500 && server.feedback().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList("收不到验证码"), server.feedback());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
