package com.vellara.app.im.ui.friend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.vellara.app.im.R;
import com.vellara.app.im.cloud.ShadowTencentIm;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message tab's follow header (FriendListFragment): the users one follows who are in a room
 * now, with that room; hidden while there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest extends UserPagesTest {
    @Test
    public void aFollowedHostInTheirRoomIsListed() {
        ShadowTencentIm.pastEarlierTests();
        loginAs("13900001393");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FriendListFragment header = new FriendListFragment(page);
        page.setContentView(header);
        View layout = header.findViewById(R.id.viewLayout);
        waitUntil(() -> layout.getVisibility() == View.GONE);

        // Following the host of the first room (the hall's 主播房), as the chat's follow prompt does.
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(90001, 1);
        RecyclerView list = header.findViewById(R.id.recyclerView1);
        // Asked again, as each visit to the message tab does, until the follow has been made.
        for (int i = 0; i < 10 && layout.getVisibility() != View.VISIBLE; i++) {
            ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().getOnlineRoomFriend();
            drain();
        }
        waitUntil(() -> layout.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("主播房主持", ((TextView) list.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("主播房", ((TextView) list.getChildAt(0).findViewById(R.id.room_desc_tv)).getText().toString());
    }
}
