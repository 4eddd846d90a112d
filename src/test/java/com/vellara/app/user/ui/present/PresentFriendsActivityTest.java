/*
 * Sets up a follow first, then drives the present picker through its followed-users list to a
 * confirmed gift and checks the giver's gold on the stub server. Two accounts are logged in in
 * turn, so the second one ("me") is the session owner that follows and gives. Completion of the
 * follow is taken from a FollowSuccessEvent caught by Followed on CoreEventBus. The goods reach
 * the page as a nano-proto byte array under DressStoreData, with store type, prop flag and count
 * extras. followsList finds the tab's fragment by its "type" argument, and the list is measured
 * and laid out by hand so that row 0 has a view holder.
 */
package com.vellara.app.user.ui.present;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.im.IImService;
import com.google.protobuf.nano.MessageNano;
import com.hs.app.featureApi.FollowSuccessEvent;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.StoreProto;

/**
 * Presenting a mall item to a friend (the present picker, as the mall's 赠送 opens it): the 关注 tab
 * lists the users followed; one picked and confirmed gets the item, paid from the giver's gold.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentFriendsActivityTest extends UserPagesTest {

    @Test
    public void aFollowedUserIsPresentedTheItem() {
        long friend = loginAs("13700137062");
        // The later login leaves this account as the session owner, so the follow and the gift
        // both come from it.
        long me = loginAs("13700137063");
        Followed followed = new Followed();
        // Registered before modifyFriendShip so that an event posted quickly is not missed, and
        // unregistered right after so the subscriber does not outlive the follow.
        CoreEventBus.register(followed);
        // Value 1 is the relation this test sets on friend; the end of the call is taken from the
        // event, not from the call returning.
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(friend, 1);
        waitUntil(() -> followed.done);
        CoreEventBus.unregister(followed);
        // Gold is read after the setup, so the final check measures only the present's cost.
        long gold = server.gold(me);

        StoreProto.StoreGoods goods = new StoreProto.StoreGoods();
        goods.id = 3001;
        goods.name = "头像框1";
        goods.priceType = 1;
        // priceType 1 with diamondPrice 300 is the price the last assertion subtracts.
        goods.diamondPrice = 300;
        goods.duration = 7;
        goods.unit = 1;
        Intent intent = new Intent().putExtra("dressStoreType", 3).putExtra("isProp", false)
                .putExtra("DressStoreData", MessageNano.toByteArray(goods)).putExtra("dressStoreNum", 1);
        PresentFriendsActivity page = Robolectric.buildActivity(PresentFriendsActivity.class, intent).setup().get();

        RecyclerView list = followsList(page);
        // The adapter must be set and hold exactly one row, the single followed user.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at a fixed 720 by 1280 creates the view holders;
        // without this, findViewHolderForAdapterPosition(0) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPresent).performClick();
        // Runs the queued main-thread work so the confirm dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The submit id comes from com.vellara.app.R rather than the user module's R.
        confirm.findViewById(com.vellara.app.R.id.tv_submit).performClick();
        waitUntil(() -> "赠送成功！".equals(toastText()));
        // If the giver had 1000 gold before, 700 must remain after the present.
        assertEquals(gold - 300, server.gold(me));
    }

    /**
     * done is volatile because it is written by the event delivery and read by the condition
     * polled in waitUntil.
     */
    public static final class Followed {
        volatile boolean done;

        @Subscribe
        public void onFollowed(FollowSuccessEvent event) {
            done = true;
        }
    }

    /** The list of the 关注 tab (type 1). */
    private static RecyclerView followsList(PresentFriendsActivity page) {
        // Fragments with no arguments are skipped, and only one whose "type" is 1 is taken; if
        // none matches, the test fails with an AssertionError rather than returning null.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == 1) {
                // requireView throws if that fragment's view has not been created yet.
                return fragment.requireView().findViewById(R.id.layoutRecycler);
            }
        }
        throw new AssertionError("no 关注 tab");
    }
}
