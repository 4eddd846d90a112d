/*
 * Submits feedback without a login, twice. The first submit has an empty text, which must not
 * reach the server. The second has text, which must arrive as the server's only feedback entry.
 * After the server has it, the main looper is advanced by one second and the page must be
 * finishing, so the page closes on a delay that fits within that second.
 */
package com.vellara.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** Feedback from the login page (no account): the text reaches the server and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest extends UserPagesTest {
    @Test
    public void feedbackWithoutAnAccountReachesTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class).putExtra("isLogin", false);
        FeedActivity page = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
        // This first submit has the content field still empty.
        page.findViewById(R.id.tv_sumbit).performClick();
        // Running the main looper's tasks lets any work from the empty submit happen, so the
        // emptiness check that follows means something.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.feedback().isEmpty());
        ((EditText) page.findViewById(R.id.et_content)).setText("收不到验证码");
        page.findViewById(R.id.tv_sumbit).performClick();
        // Waits for the second submit to reach the server.
        waitUntil(() -> !server.feedback().isEmpty());
        assertEquals(Collections.singletonList("收不到验证码"), server.feedback());
        // The page closes on a delay; idleFor one second runs that delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
