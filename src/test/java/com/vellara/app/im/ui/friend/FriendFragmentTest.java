/*
 * Checks the friends tab by making two accounts follow each other, then mounting FriendFragment
 * with type 1 in a bare activity and waiting until the other account appears as a row. The base
 * class supplies the logins, drain and waitUntil, which let the asynchronous IM calls settle
 * between steps. A second test only builds the manage page and checks that its back button has an
 * image.
 */
package com.vellara.app.im.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.im.ui.people.PeopleManagerActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The message page's 好友 tab (FriendFragment of type 1, as ImFragment adds it): two users who
 * follow each other are friends, and each is listed in the other's tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest extends UserPagesTest {
    @Test
    public void aMutualFollowIsListedAsFriend() {
        ShadowTencentIm.pastEarlierTests();
        long uid = phoneLogin("13900001321").accountId;
        long other = loginAs("13900001322");
        // Logged in as the second account, this call targets the first account, and drain lets it
        // finish before the login switches back.
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(uid, 1);
        drain();
        // Logging back in as the first account makes the reverse call come from it, so the same
        // call with 1 has now run in both directions.
        loginAs("13900001321");
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(other, 1);
        drain();

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle friends = new Bundle();
        friends.putInt("type", 1);
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FriendFragment.newInstance(friends))
                .commitNow();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The expected label is "user" followed by the other account's id, and the wait repeats
        // because rows only appear once the list has loaded.
        waitUntil(() -> names(list).contains("user" + other));
        // Once a row is present, the empty placeholder must be hidden.
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
    }

    /** The friends' manage page (PeopleManagerActivity) draws its back button. */
    @Test
    public void theManagePageShowsItsBack() {
        phoneLogin("13900001323");
        PeopleManagerActivity page = Robolectric.buildActivity(PeopleManagerActivity.class).setup().get();
        assertNotNull(((ImageView) page.findViewById(R.id.btnBack)).getDrawable());
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item, and
     * skips any child without a name view.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.people_name_tv);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
