/*
 * Robolectric tests of the message search page. Each case follows a fresh account, opens
 * ImSearchActivity, types into search_content and clicks search_text to run a search. A word that
 * matches nobody must bring up empty_view. The followed account's id as the search word must list
 * the name user plus that id under the follows' title. findText is inherited and locates a view
 * under the decor view by its text.
 */
package com.vellara.app.im.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.vellara.app.im.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message search (the message tab's 搜索): the server finds the user's follows by name, and the
 * page lists them under their group's title; a word nobody matches shows no group.
 */
@RunWith(RobolectricTestRunner.class)
public class ImSearchActivityTest extends UserPagesTest {
    @Test
    public void aFollowedUserIsFoundByName() {
        long followed = phoneLogin("13914009011").accountId;
        loginAs("13914009012");
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(followed, 1);
        // drain is called before the page is built, so the follow request has been processed when
        // the search asks the server.
        drain();

        ImSearchActivity page = Robolectric.buildActivity(ImSearchActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.search_content)).setText("nobody");
        // The no-match search runs first, so empty_view is already showing before a matching
        // search has to replace it.
        page.findViewById(R.id.search_text).performClick();
        waitUntil(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        ((EditText) page.findViewById(R.id.search_content)).setText(String.valueOf(followed));
        // Searching by the followed account's numeric id must find the row named user plus that
        // id.
        page.findViewById(R.id.search_text).performClick();
        waitUntil(() -> findText(root, "user" + followed) != null);
        // Only a follow was made, so the follows' title must appear and the fans' title must not.
        assertNotNull(findText(root, "关注"));
        assertNull(findText(root, "粉丝"));
    }

    /** A search that finds nobody after one that found a follow no longer lists him. */
    @Test
    public void aSearchWithNoMatchClearsTheEarlierResults() {
        long followed = phoneLogin("13914009013").accountId;
        loginAs("13914009014");
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(followed, 1);
        drain();

        ImSearchActivity page = Robolectric.buildActivity(ImSearchActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.search_content)).setText(String.valueOf(followed));
        page.findViewById(R.id.search_text).performClick();
        waitUntil(() -> findText(root, "user" + followed) != null);

        ((EditText) page.findViewById(R.id.search_content)).setText("nobody");
        page.findViewById(R.id.search_text).performClick();
        waitUntil(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // After empty_view shows, drain lets late results arrive before the check, so a stale row
        // left from the earlier search would still fail it.
        drain();
        assertNull(findText(root, "user" + followed));
    }
}
