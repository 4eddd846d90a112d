/*
 * Drives the invite screens through the test's server. Each test logs an inviter in and registers
 * friends by SMS, passing the inviter's account id as the invite code, then builds the bill
 * activity and reads its list adapter. The paging test lays the list out by hand and fires its
 * scroll listener to ask for the next page. The link test opens the invite page through the router
 * and checks the code it shows.
 */
package com.vellara.app.user.ui.invite;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrelin.miya.RouteContext;
import com.vellara.app.common.router.RouterActivity;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invite page (the link's action inviteprize) with the user's invitation code, and the invite
 * bill: each user who registered with the inviter's code, and the gold it brought.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteBillActivityTest extends UserPagesTest {
    /**
     * An empty bill is checked first; a bill built again after one friend registers lists that
     * friend.
     */
    @Test
    public void billListsTheUsersWhoRegisteredWithTheInviteCode() {
        long inviter = loginAs("13900139001");
        // With no one invited yet, the page shows its prompt view instead of rows.
        InviteBillActivity empty = Robolectric.buildActivity(InviteBillActivity.class).setup().get();
        waitUntil(() -> empty.findViewById(R.id.prompt_tv).getVisibility() == View.VISIBLE);

        String friend = "13900139002";
        // requestSmsCode makes the server issue a code, which registerByPhone reads back through
        // server.smsCode; the inviter's id, passed as a string, is the invite code.
        await(c -> com.vellara.service.protocol.suspends.LoginProtocol.INSTANCE.requestSmsCode(friend, false, null, c));
        await(c -> com.vellara.service.protocol.suspends.LoginProtocol.INSTANCE.registerByPhone(friend,
                server.smsCode(friend), 2, String.valueOf(inviter), "", "", "", null, c));
        // This is a fresh activity, since the empty one loaded before the friend existed.
        InviteBillActivity bill = Robolectric.buildActivity(InviteBillActivity.class).setup().get();
        ListView list = bill.findViewById(R.id.bill_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Passing null as convertView makes the adapter inflate the row itself.
        View row = list.getAdapter().getView(0, null, list);
        // The friend, the next account registered, is expected to have id inviter + 1, be named
        // user plus that id, and bring 100 gold.
        assertEquals("邀请 user" + (inviter + 1) + " +100金币", ((TextView) row.findViewById(R.id.dec_Tv)).getText().toString());
    }

    /** Eleven invited users: the bill shows the first page of ten, and the end of the list loads the eleventh. */
    @Test
    public void theEndOfTheBillLoadsItsNextPage() throws ReflectiveOperationException {
        long inviter = loginAs("13900139004");
        // n runs from 10 to 20 inclusive: eleven friends, one more than the bill's page of ten,
        // each with an eleven-digit number.
        for (int n = 10; n <= 20; n++) {
            String friend = "139001390" + n;
            await(c -> com.vellara.service.protocol.suspends.LoginProtocol.INSTANCE.requestSmsCode(friend, false, null, c));
            await(c -> com.vellara.service.protocol.suspends.LoginProtocol.INSTANCE.registerByPhone(friend,
                    server.smsCode(friend), 2, String.valueOf(inviter), "", "", "", null, c));
        }
        InviteBillActivity bill = Robolectric.buildActivity(InviteBillActivity.class).setup().get();
        ListView list = bill.findViewById(R.id.bill_list);
        waitUntil(() -> list.getAdapter().getCount() == 10);
        // A height of 5000 pixels fits all ten rows, so the last visible position is 9, the last
        // row loaded.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        assertEquals(9, list.getLastVisiblePosition());
        // The list has scrolled to its end and comes to rest, as when a finger leaves it.
        java.lang.reflect.Field scroll = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        scroll.setAccessible(true);
        ((android.widget.AbsListView.OnScrollListener) scroll.get(list))
                .onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Eleven rows means the second page, holding the one remaining friend, was appended.
        waitUntil(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void inviteLinkOpensThePageWithTheUsersCode() throws ReflectiveOperationException {
        long id = loginAs("13900139003");
        // The routing switch is undone in the finally, so it does not outlast the test even when a
        // wait times out.
        RouteContext.useRunningApplication();
        try {
            Robolectric.buildActivity(RouterActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("miya://app?dyaction=inviteprize"))).setup();
            // started hands back the intent for InviteActivity, and the page is built from it.
            InviteActivity page = Robolectric.buildActivity(InviteActivity.class, started(InviteActivity.class)).setup().get();
            // contentEquals compares against the CharSequence that getText returns; the code shown
            // must be the account id.
            waitUntil(() -> String.valueOf(id).contentEquals(((TextView) page.findViewById(R.id.invite_code)).getText()));
        } finally {
            RouteContext.restore();
        }
    }
}
