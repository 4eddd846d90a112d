/*
 * Checks the zone's skill tab against the test server. The seller logs in and pushes a bill check,
 * then the buyer logs in and listens on the core event bus for an OrderModels.ModelLevel reply
 * that carries a player after setOrderOpen for the seller. That player, as nano proto bytes, goes
 * with the seller's id to the fragment built by its route, which is added to a bare activity and
 * laid out so its list binds rows. The test checks the one row's name and price, that 下单 opens the
 * order panel, and that tapping the row starts a skill page showing the price.
 */
package com.vellara.app.order.ui.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.RouteContext;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.order.ui.skill.SkillDetailsActivity;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import proto.nano.CommentProtos;

/**
 * A player's zone, 技能 tab: the fragment shows the skills the order service gives for him (as the
 * zone hands its player on), each with its name from the skill settings; 下单 on a row opens the
 * order panel for him; the row itself opens his skill's page at its price.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneSkillFragmentTest extends UserPagesTest {
    /**
     * Routes resolve through the running application for each test here; routesBack restores them
     * after every test, even a failed one.
     */
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    /** Keeps the order service's player replies, as the zone's presenter takes them. */
    public static class Replies {
        /**
         * Volatile because the subscriber writes it and the waitUntil lambda polls it, so the poll
         * sees the newest reply whichever thread delivers it.
         */
        volatile OrderModels.ModelLevel last;

        /**
         * Called by the event bus only while this instance is registered; each reply overwrites
         * the earlier one.
         */
        @Subscribe
        public void onPlayer(OrderModels.ModelLevel reply) {
            last = reply;
        }
    }

    @Test
    public void theSkillTabListsThePlayersSkillAndOrdersIt() {
        long seller = loginAs("13900000681");
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        // Pushed while the seller is still logged in, and drained before the login switches to the
        // buyer.
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        loginAs("13900000682");
        Replies replies = new Replies();
        // Registered before setOrderOpen so that the reply cannot arrive before there is a
        // listener; unregistered once a reply with a player has come.
        CoreEventBus.register(replies);
        ServiceLocator.get(OrderHost.class).getOrderMgr().setOrderOpen(seller, true);
        waitUntil(() -> replies.last != null && replies.last.getModel() != null && replies.last.getModel().player != null);
        CoreEventBus.unregister(replies);

        FragmentActivity zone = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bare activity is reported created only when the activity stack does not already have
        // it on top.
        if (BaseApp.gStack.getTopActivity() != zone) BaseApp.gStack.onActivityCreated(zone, null);
        Fragment tab = (Fragment) ARouter.getInstance().build("/order/zone/ZoneSkillFragment").withLong("playerid", seller)
                .withByteArray("playerBean", MessageNano.toByteArray(replies.last.getModel().player)).navigation();
        // commitNow attaches the fragment at once, so its list view can be found on the next line.
        zone.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = zone.findViewById(R.id.zone_skill_rv);
        list.measure(0, 0);
        // Measuring and laying out the list makes it create row views; without this, getChildAt(0)
        // would have no row to read or click.
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王者荣耀", ((TextView) list.getChildAt(0).findViewById(R.id.zone_skill_name_tv)).getText().toString());
        assertEquals("最低价格30", ((TextView) list.getChildAt(0).findViewById(R.id.zone_skill_price_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.orderBtn).performClick();
        waitUntil(() -> zone.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);

        // The row opens the skill's page with the player it hands on, which finds the skill there.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Started activities were cleared just before this click, so the activity peeked next is
        // the one the row starts.
        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The captured intent is only recorded, not launched, so the page is built from it here;
        // not finishing shows the page accepted the extras it was handed.
        SkillDetailsActivity page = Robolectric.buildActivity(SkillDetailsActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("30", ((TextView) page.findViewById(R.id.tvSkillPrice)).getText().toString());
    }
}
