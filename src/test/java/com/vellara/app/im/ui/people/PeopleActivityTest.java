/*
 * Robolectric test of the relations page. One account follows another through the IM friendship
 * controller. The followed account then logs back in and opens PeopleActivity with RelationType 2,
 * and the follower's row must offer a follow. rowNamed walks the view tree from the content view
 * to find that row by the name it shows.
 */
package com.vellara.app.im.ui.people;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.IImService;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.RouteContext;
import com.vellara.app.im.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A user follows another; the one followed opens the relations page from the user page's
 * fans count (RelationType 2) and finds the follower on the fans tab, not yet followed back.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleActivityTest extends UserPagesTest {
    @Before
    public void routes() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void restore() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void aFollowerIsListedOnTheFansTab() {
        long followed = phoneLogin("13900001431").accountId;
        long fan = loginAs("13900001432");
        ((IImService) ServiceLocator.get(IImService.class)).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(followed, 1);
        // The server's follow set for fan must hold followed before the accounts switch, or the
        // fans list would have nothing to show.
        waitUntil(() -> server.follows(fan).contains(followed));

        loginAs("13900001431");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeopleActivity.class).putExtra("RelationType", 2);
        // visible() attaches the activity's window, which lets the list lay out the rows rowNamed
        // looks through.
        PeopleActivity page = Robolectric.buildActivity(PeopleActivity.class, intent).setup().visible().get();
        // rowNamed runs twice: inside the wait until the row exists, then again to hold that row
        // for the assertion.
        waitUntil(() -> rowNamed(page.findViewById(android.R.id.content), "user" + fan) != null);
        View row = rowNamed(page.findViewById(android.R.id.content), "user" + fan);
        // Not followed back: the row offers to follow.
        assertEquals("关注", ((TextView) row.findViewById(R.id.tv_relation)).getText().toString());
    }

    /** The fans list's row that shows the name. */
    private static View rowNamed(View root, String name) {
        // The search stops at the first RecyclerView it meets and compares each row's
        // people_name_tv with the name. Other ViewGroups are searched depth-first and the first
        // match wins; a leaf view, or a tree with no match, gives null.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView nameView = list.getChildAt(i).findViewById(R.id.people_name_tv);
                if (nameView != null && name.contentEquals(nameView.getText())) return list.getChildAt(i);
            }
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowNamed(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
