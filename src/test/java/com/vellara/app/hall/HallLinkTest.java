package com.vellara.app.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.router.UriRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The hall module, started by the app (HallInit), takes the app's links to the hall: a "home"
 * link opens the hall screen's path.
 */
@RunWith(RobolectricTestRunner.class)
public class HallLinkTest {

    @Test
    public void homeLinkGoesToTheHall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<Postcard> arrived = new AtomicReference<>();
        assertTrue(UriRouter.route(new UriRequest(activity, Uri.parse("miya://m.app.example?dyaction=home"),
                new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        arrived.set(postcard);
                    }
                })));
        assertEquals("/hall/HallActivity", arrived.get().getPath());
    }
}
