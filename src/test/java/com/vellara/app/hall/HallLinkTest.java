package com.vellara.app.hall;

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

/**
 * The hall module, started by the app (HallInit), takes the app's links to the hall: a "home"
 * link opens the hall screen's path on the tab it names (for a logged-in user: the login interceptor
 * holds others back).
 */
@RunWith(RobolectricTestRunner.class)
public class HallLinkTest {

    @Test
    public void homeLinkGoesToTheHall() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("token");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<Postcard> arrived = new AtomicReference<>();
        assertTrue(UriRouter.route(new UriRequest(activity, Uri.parse("miya://m.app.example?dyaction=home&tab=rank"),
                new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        arrived.set(postcard);
                    }
                })));
        // ARouter runs its interceptors off the main thread, then arrives on it.
        long deadline = System.currentTimeMillis() + 10000;
        while (arrived.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        assertEquals("/hall/HallActivity", arrived.get().getPath());
        assertEquals("the link's tab", "rank", arrived.get().getExtras().getString("tab"));
    }
}
