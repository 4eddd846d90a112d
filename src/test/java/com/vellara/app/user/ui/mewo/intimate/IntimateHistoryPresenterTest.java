/*
 * Drives the intimate service and the history presenter against the test server. The first
 * dismissal, made with no intimate relation, must end in the refusal toast. The server then makes
 * the two intimate, the local list is loaded, and the second dismissal removes the friend. Finally
 * the presenter's view collects each delivered list of records, so the two requests can be checked
 * in order.
 */
package com.vellara.app.user.ui.mewo.intimate;

import static org.junit.Assert.assertEquals;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import proto.friend.FriendRelationProtos;

/**
 * The intimate history: a dismissed intimate friend leaves the user's intimates and comes back
 * from the server as the history's record; dismissing one who is no intimate friend is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IntimateHistoryPresenterTest extends UserPagesTest {

    @Test
    public void aDismissedFriendIsTheHistorysRecord() {
        // The friend logs in first, so the later loginAs leaves this account's session active for
        // every service call below.
        long friend = phoneLogin("13913809002").accountId;
        long me = loginAs("13913809001");
        IIntimateService intimates = ServiceLocator.get(IIntimateService.class);
        intimates.dismissIntimate(friend, 0);
        waitUntil(() -> "你们不是挚友".equals(toastText()));

        server.intimate(me, friend, 1, 3);
        // This makes the local list learn the relation set at the server, so getIntimateFriend
        // finds the friend before the second dismissal.
        intimates.queryIntimates(me);
        waitUntil(() -> intimates.getIntimateFriend(friend) != null);
        intimates.dismissIntimate(friend, 0);
        waitUntil(() -> intimates.getIntimateFriend(friend) == null);

        // Each showRecords call appends one list, so pages.size() counts deliveries and the
        // indexes keep the order of the answers.
        List<List<FriendRelationProtos.IntimateRecord>> pages = new ArrayList<>();
        IntimateHistoryPresenter presenter = new IntimateHistoryPresenter();
        presenter.attachView(new IntimateHistoryView() {
            public void reloadRecords() {
            }

            public void showRecords(List<FriendRelationProtos.IntimateRecord> records) {
                pages.add(records);
            }
        });
        // The presenter is created before any records are asked for, so its view receives both
        // answers.
        presenter.onCreateView();
        intimates.getIntimateRecord(1);
        waitUntil(() -> pages.size() == 1);
        assertEquals(1, pages.get(0).size());
        assertEquals("user" + friend, pages.get(0).get(0).nickname);
        intimates.getIntimateRecord(2);
        waitUntil(() -> pages.size() == 2);
        assertEquals(0, pages.get(1).size());
        presenter.onDestroyView();
    }
}
