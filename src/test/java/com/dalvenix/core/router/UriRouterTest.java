package com.dalvenix.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.ActionRegistry;
import com.dalvenix.core.router.action.RouterAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An app link's action parameter picks the registered router action or activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UriRouterTest {
    static Uri handled;

    public static class RoomAction extends RouterAction {
        @Override
        public void invoke(UriRequest request) {
            handled = request.getUri();
        }

        @Override
        protected String parseAction(String action) {
            return "/room/RoomActivity";
        }

        @Override
        protected void onTransformParams(Postcard postcard, Uri uri) {
        }
    }

    public static class LevelActivity extends Activity {
    }

    @Test
    public void linkGoesToTheHandlerOfItsAction() {
        UriRouter.init("myyw", "dyaction");
        ActionRegistry.register("room", RoomAction.class);
        ActionRegistry.register("level", LevelActivity.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Uri room = Uri.parse("myyw://m.example?dyaction=room&roomid=7");
        assertTrue(UriRouter.route(new UriRequest(activity, room, null)));
        assertEquals(room, handled);

        assertTrue(UriRouter.route(new UriRequest(activity, Uri.parse("myyw://m.example?dyaction=level&Uid=5"), null)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("uid"));

        assertFalse(UriRouter.route(new UriRequest(activity, Uri.parse("myyw://m.example?dyaction=nosuch"), null)));
    }
}
