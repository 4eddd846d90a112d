package com.dalvenix.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalvenix.core.router.action.RouterActionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** An app link's action parameter picks the router action or activity registered for it. */
@RunWith(RobolectricTestRunner.class)
public class UriRouterTest {
    public static class LevelActivity extends Activity {
    }

    @Test
    public void linkGoesToTheHandlerOfItsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The community module's action turns the link into its group page's path and extras, which
        // ARouter finds.
        final AtomicReference<Postcard> reached = new AtomicReference<>();
        Uri group = Uri.parse("miya://m.app.example?dyaction=groupdetail&groupid=7");
        assertTrue(UriRouter.route(new UriRequest(activity, group, new NavCallback() {
            @Override
            public void onFound(Postcard postcard) {
                reached.set(postcard);
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        })));
        assertEquals("/community/group/GroupDetailActivity", reached.get().getPath());
        assertEquals(7L, reached.get().getExtras().getLong("group_id"));

        // An action registered as an activity starts it with the link's parameters. The registry
        // outlives the test (the app's modules register once a run), so the action is one the app
        // has not: the app's own "level" stays its levels link for later tests.
        RouterActionRegistry.register("testlevel", LevelActivity.class);
        assertTrue(UriRouter.route(new UriRequest(activity, Uri.parse("miya://m.app.example?dyaction=testlevel&Uid=5"), null)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("uid"));

        assertFalse(UriRouter.route(new UriRequest(activity, Uri.parse("miya://m.app.example?dyaction=nosuch"), null)));
    }
}
