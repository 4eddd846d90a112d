package com.vellara.app.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * External links: a link opened as the system opens it (ACTION_VIEW on RouterActivity) is
 * routed by its action; without a login the login interceptor sends the user to the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    /**
     * ARouter keeps the Application it was first started with (one a process on a phone); here each
     * test has its own, so it is handed this test's, where the activities it starts are seen.
     */
    @Before
    public void routerOnThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void logout() {
        ((com.garradex.miya.service.user.session.UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }

    /** The link first without a login, then with one. */
    @Test
    public void linkOpensTheLoginPageUntilLoggedInThenItsPage() {
        Intent next = open("miya://app?dyaction=payview");
        assertEquals("com.vellara.app.user.login.login.LoginSelectActivity", next.getComponent().getClassName());
        assertEquals("intercepot", next.getStringExtra("from"));

        ((com.garradex.miya.service.user.session.UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("token");
        next = open("miya://app?dyaction=payview");
        // A logged-in user's link opens the hall first when it is not open yet (RouterHelper).
        if ("com.vellara.app.hall.hall.HallActivity".equals(next.getComponent().getClassName())) {
            next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        assertEquals("com.talrelin.miya.charge.activity.ChargeActivity", next.getComponent().getClassName());
    }

    /** A `<tag>://room/<id>` link becomes the room action with that room's id. */
    @Test
    public void roomLinkBecomesTheRoomAction() {
        Uri uri = RouterActivity.buildRouterUri(Uri.parse(CoreValue.tag + "://room/12345"));
        assertEquals("room", uri.getQueryParameter("dyaction"));
        assertEquals("12345", uri.getQueryParameter("roomid"));
        Uri other = RouterActivity.buildRouterUri(Uri.parse(CoreValue.tag + "://web?url=x"));
        assertEquals(null, other.getQueryParameter("roomid"));
    }

    /** A `<tag>://room` link without an id is the room action too, with an empty id. */
    @Test
    public void roomLinkWithoutIdBecomesTheRoomAction() {
        Uri uri = RouterActivity.buildRouterUri(Uri.parse(CoreValue.tag + "://room"));
        assertEquals("room", uri.getQueryParameter("dyaction"));
        assertEquals("", uri.getQueryParameter("roomid"));
    }

    /** A web page from outside on another host does not open in the app's web view. */
    @Test
    public void outsideWebPageOfAnotherHostDoesNotOpen() {
        ((com.garradex.miya.service.user.session.UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("token");
        assertFalse(started("https://other.example/page.html").contains("com.vellara.app.activitys.webview.XWebViewActivity"));
    }

    /** Starts RouterActivity by name with the link; the screens the app starts within three seconds. */
    private static List<String> started(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, RouterActivity.class)).setup();
        List<String> names = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 3000;
        return waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) names.add(next.getComponent().getClassName());
            return System.currentTimeMillis() < deadline ? null : names;
        });
    }

    /** Starts RouterActivity with the link and returns the first screen the app then starts. */
    private static Intent open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertNotNull(view.resolveActivity(app.getPackageManager()));
        Robolectric.buildActivity(RouterActivity.class, view).setup();
        return waitFor(() -> shadowOf(app).getNextStartedActivity());
    }

    private static <T> T waitFor(Supplier<T> found) {
        long deadline = System.currentTimeMillis() + 10000;
        T value;
        while ((value = found.get()) == null) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return value;
    }
}
