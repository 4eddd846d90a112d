/*
 * Runs an intimate application across two logins against the test server. The applicant opens the
 * records activity and applies. The friend then logs in and agrees, and a bus subscriber reports
 * whether the reply succeeded. The applicant then builds a fresh records activity and finds the
 * agreed row. Rows are read through findRow, which forces a layout pass so the RecyclerView has
 * child views to inspect.
 */
package com.vellara.app.user.ui.mewo.intimate.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intimate records. An application sent to a friend (the gift panel's call) shows on
 * the open records page, waiting; once the friend agrees, the applicant's records show it agreed
 * and the two are intimate friends.
 */
@RunWith(RobolectricTestRunner.class)
public class IntimateRecordActivityTest extends UserPagesTest {

    @Test
    public void anApplicationAgreedShowsInTheRecords() {
        String friendPhone = "13913000202";
        long friend = phoneLogin(friendPhone).accountId;
        long me = loginAs("13913000201");
        IIntimateService intimates = ServiceLocator.get(IIntimateService.class);
        // The page is built before the application is sent, so the row must reach a page that is
        // already open rather than one loading at start.
        IntimateRecordActivity page = Robolectric.buildActivity(IntimateRecordActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        intimates.applyIntimate(friend, 1);
        waitUntil(() -> findRow(list) != null);
        assertEquals(View.VISIBLE, findRow(list).findViewById(R.id.invitationCL).getVisibility());
        // The applicant's page is finished before the account switch, so the later page is a new
        // activity that loads the records again.
        page.finish();

        loginAs(friendPhone);
        Replied replied = new Replied();
        // The subscriber is registered before the reply so its event cannot be missed, and
        // unregistered afterwards so it does not stay on the shared bus.
        CoreEventBus.register(replied);
        intimates.replyApplyIntimate(me, true, 1);
        waitUntil(() -> replied.done);
        CoreEventBus.unregister(replied);

        loginAs("13913000201");
        page = Robolectric.buildActivity(IntimateRecordActivity.class).setup().get();
        RecyclerView again = page.findViewById(R.id.mRecyclerView);
        // The wait covers both the row and its agree label, since a row can exist before its
        // agreed state is bound.
        waitUntil(() -> findRow(again) != null && findRow(again).findViewById(R.id.agreeTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, findRow(again).findViewById(R.id.invitationCL).getVisibility());
        assertNotNull(intimates.getIntimateFriend(friend));
    }

    /**
     * Subscriber for the reply event. done is volatile so the waiting check sees the write made by
     * the event handler. A failed reply leaves done false, so the wait above never ends.
     */
    public static final class Replied {
        volatile boolean done;

        @Subscribe
        public void onReplied(IntimateEvent.ReplayApplyIntimateEvent event) {
            done = event.isSuccess();
        }
    }

    /** The list's first row, once drawn. */
    private static View findRow(RecyclerView list) {
        // The list is measured exactly at 720 by 1280 pixels and laid out at that size. Without a
        // layout pass the list creates no child views. The method returns null while there is no
        // first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }
}
