/*
 * Logs a user in and navigates to the notice card's route with extras. The card activity is then
 * built from the intent Robolectric recorded as started, and the test checks the room-name text.
 * After that it taps save, waits for the success toast, and lists files with the notice_card_1_
 * prefix in the app root directory. Routing points at the running application in the @Before step
 * and is restored in the @After step, so later tests get the previous route context back.
 */
package com.vellara.app.gift.notice.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.gift.GiftConstant;
import com.talrelin.miya.RouteContext;
import com.vellara.app.gift.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The notice card: the card page opens by its path with the notice's extras, as the room's
 * notice line opens it, shows the room and the time, and saves the drawn card as a picture file.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCardActivityTest extends UserPagesTest {
    /**
     * This makes navigation start activities on the application whose started-activity list the
     * test reads.
     */
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theCardShowsItsRoomAndIsSavedAsAPicture() {
        loginAs("13900000263");
        // Cleared so that the intent read below is the one the navigation started, not a leftover
        // from logging in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(GiftConstant.GIFT_NOTICE_CARD_PATH)
                .withInt("giftId", 1)
                .withString("fromName", "小鹿")
                .withString("toName", "阿星")
                .withString("roomName", "周末歌会")
                .withLong("sendTime", 0L)
                .navigation();
        // Navigation can arrive after the call returns, so the test polls for the started intent
        // before taking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the recorded intent hands the activity the extras set on the route.
        NoticeCardActivity card = Robolectric.buildActivity(NoticeCardActivity.class, opened).setup().get();
        assertEquals("周末歌会", ((TextView) card.findViewById(R.id.gift_card_location_tv)).getText().toString());

        card.findViewById(R.id.gift_card_save_iv).performClick();
        // The file check waits for the toast because saving completes only after the click.
        waitUntil(() -> "保存成功".equals(toastText()));
        // The prefix's 1 matches the giftId 1 passed in the route's extras.
        File[] saved = com.dalvenix.core.storage.StorageDirs.getInstance()
                .getDir(com.dalvenix.core.storage.StorageDirs.DirType.APP_ROOT)
                .listFiles((dir, name) -> name.startsWith("notice_card_1_"));
        // Exactly one matching file is required, so a matching file left earlier in the same
        // directory would fail this check.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
