/*
 * Switches the server environment from the choice page and checks the restart that follows,
 * without letting the JVM exit. A SecurityManager installed only around the pick turns the exit
 * into a SecurityException that carries the status. After that, the test checks the switcher's
 * current environment, the page's label and the activity it started. An SMS code request then
 * shows that calls still reach the test server, and the environment is reset to the empty name at
 * the end.
 */
package com.vellara.app.user.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalvenix.core.util.EnvironmentSwitcher;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.LoginProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The debug server choice: the test servers picked, the app restarts on them (the process ends,
 * kept here from ending the test), and its calls still reach the server the settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChoiceActivityTest extends UserPagesTest {
    @Test
    public void pickingTheTestServersRestartsOnThem() {
        ServerChoiceActivity page = Robolectric.buildActivity(ServerChoiceActivity.class).setup().get();
        assertEquals("正式服", ((TextView) page.findViewById(R.id.server_choiced)).getText().toString());
        page.findViewById(R.id.server_layout).performClick();
        // Runs the main looper until it is idle, so the dialog the click shows exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so that only checkExit refuses.
        // Ordinary permission checks, including the one for putting the old manager back, then
        // pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.server_out_net).performClick();
            fail("the app did not restart");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so the refusing manager never outlives the pick, whether or not
            // an exit was attempted.
            System.setSecurityManager(before);
        }
        assertEquals("beta", EnvironmentSwitcher.getCurrent());
        assertEquals("测试服", ((TextView) page.findViewById(R.id.server_choiced)).getText().toString());
        assertNotNull(shadowOf(page).getNextStartedActivity());

        await(c -> LoginProtocol.INSTANCE.requestSmsCode("13600136001", false, null, c));
        assertNotNull(server.smsCode("13600136001"));
        EnvironmentSwitcher.switchTo("");
    }
}
