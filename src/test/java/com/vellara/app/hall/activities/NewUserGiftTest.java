package com.vellara.app.hall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.IAppService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.R;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.dialog.ShowDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the new-user gift switched on (17), the hall checks the user's new-user gift and,
 * on the first day, offers the award dialog with the day's gifts from the gift config; a later
 * day's gift is not yet to be had, and the day's gift taken goes into the bag and shows as won;
 * once taken, only the hall's entry offers it again, with that day taken.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserGiftTest extends UserPagesTest {

    @BeforeClass
    public static void switchOn() {
        System.setProperty("stubserver.switches", "17=1");
    }

    @AfterClass
    public static void switchOff() {
        System.clearProperty("stubserver.switches");
        // The app's switches outlive the class: the next class's hall offers no gift.
        ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(17, 0);
    }

    @Test
    public void theFirstDaysGiftIsOfferedAndTaken() throws ReflectiveOperationException {
        ShadowChoreographer.setPaused(true);
        long me = loginAs("13800138601");
        RouteContext.useRunningApplication();
        try {
            HallActivity hall = Robolectric.buildActivity(HallActivity.class).setup().get();
            waitUntil(() -> hall.getSupportFragmentManager().findFragmentByTag("AwardNewcomerDialog") != null);
            DialogFragment offered = (DialogFragment) hall.getSupportFragmentManager().findFragmentByTag("AwardNewcomerDialog");
            Dialog first = offered.getDialog();
            View award = offered.requireView();
            waitUntil(() -> "棒棒糖x5".contentEquals(((TextView) award.findViewById(R.id.numTv1)).getText()));
            assertEquals("已注册0小时0分", ((TextView) award.findViewById(R.id.registerLeftTime)).getText().toString());

            award.findViewById(R.id.day2Btn).performClick();
            award.findViewById(R.id.actionBtn).performClick();
            assertEquals("还未到领取时间", toastText());
            assertEquals(0, server.bagCount(me, 4));

            award.findViewById(R.id.day1Btn).performClick();
            award.findViewById(R.id.actionBtn).performClick();
            // The award dialog closes, and the gifts won show in the reward dialog.
            // (Found among the dialogs shown: the hall's own may come over it later on a slow machine.)
            waitUntil(() -> shown(d -> d instanceof ShowDialog && "棒棒糖x5".contentEquals(((TextView) d.findViewById(R.id.numTv1)).getText())) != null);
            Dialog won = shown(d -> d instanceof ShowDialog);
            assertEquals("钻戒x1", ((TextView) won.findViewById(R.id.numTv2)).getText().toString());
            assertEquals(5, server.bagCount(me, 1));

            // Taken today, the gift is offered again only from the hall's entry, with the day's gift taken.
            hall.findViewById(com.vellara.app.modules.hall.R.id.img_new_user).performClick();
            // (Its state comes with the server's answer, after it shows.)
            waitUntil(() -> shown(d -> d != won && d != first && d.findViewById(R.id.day1Btn) != null
                    && !d.findViewById(R.id.actionBtn).isEnabled()) != null);
        } finally {
            RouteContext.restore();
        }
    }

    /** The last dialog shown that is so, or null. */
    private static Dialog shown(java.util.function.Predicate<Dialog> so) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && so.test(d)) found = d;
        }
        return found;
    }
}
