/*
 * Routes a profit link through UriRouter from a bare Activity, captures the postcard that ARouter
 * reports on arrival, and checks its path and its url extra against AppConfig2. No server is
 * started and no one logs in: a token is written straight into the user session. The token is set
 * back to empty before the assertions, so a failing check on the postcard does not leave it
 * behind.
 */
package com.vellara.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import com.talrelin.miya.config.AppConfig2;

/**
 * The user module, started by the app (UserInit), takes the app's links to the user pages: a
 * "profit" link opens the web page of the user's income.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLinkTest {

    @Test
    public void profitLinkOpensTheIncomePage() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<Postcard> arrived = new AtomicReference<>();
        // The test fails at once unless route reports the link as taken; the arrival itself comes
        // later through onArrival.
        assertTrue(UriRouter.route(new UriRequest(activity, Uri.parse("miya://m.app.example?dyaction=profit"),
                new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        arrived.set(postcard);
                    }
                })));
        // Polls for up to ten seconds, moving the main looper's clock ten milliseconds a step.
        // Reaching the deadline does not fail here; an arrival still missing then fails at the
        // path check.
        long deadline = System.currentTimeMillis() + 10000;
        while (arrived.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        assertEquals("/common/webview/XWebViewActivity", arrived.get().getPath());
        assertEquals(AppConfig2.getProfitUrl(), arrived.get().getExtras().getString("url"));
    }
}
