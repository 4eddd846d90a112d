/*
 * Logs a user in, places a bare activity at the top of the app's stack and pushes the same notice
 * twice. The first push, with notifications off, must leave the screen without a snack bar. Then
 * privacy setting 3 is changed and read back until the push SDK reports itself enabled. After that
 * the second push shows its title and text in the top screen's decor view.
 */
package com.vellara.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.fenlario.lib.push.PushSdk;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app notice: the server pushes the common notice (200206), and it slides in as a
 * snack bar over the top screen, but only once the user has switched notifications on (privacy
 * setting 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SnackBarTest extends UserPagesTest {

    @Test
    public void aPushedNoticeShowsOverTheTopScreenOnceNotificationsAreOn() {
        long uid = loginAs("13800170001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != host) BaseApp.gStack.onActivityCreated(host, null);
        View screen = host.getWindow().getDecorView();

        server.pushNotice(uid, "新粉丝", "小明关注了你", "");
        // An absence cannot be waited for, so the test just lets 1.5 seconds pass before checking
        // that nothing was shown.
        long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNull("notifications are off for a new user", screen.findViewById(R.id.snack_title_tv));

        // The setting is changed on the server, drained, then read back; the wait on PushSdk
        // ensures the switch took effect before the second push.
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager().changePrivacySetting(3, 1);
        drain();
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager().getPrivacySetting(false);
        waitUntil(() -> PushSdk.getInstance().isEnabled());

        server.pushNotice(uid, "新粉丝", "小明关注了你", "");
        waitUntil(() -> screen.findViewById(R.id.snack_title_tv) != null);
        assertEquals("新粉丝", ((TextView) screen.findViewById(R.id.snack_title_tv)).getText().toString());
        assertEquals("小明关注了你", ((TextView) screen.findViewById(R.id.snack_des_tv)).getText().toString());
    }
}
