package com.vellara.accost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.service.ServiceLocator2;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An accost (type 1, from a user's page) reaches the server, which records it and answers
 * with the accost gift; the app's accost session then knows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccostServiceTest extends UserPagesTest {
    @Test
    public void accostIsRecordedByTheServerAndTheSession() {
        long target = phoneLogin("13900000452").accountId;
        long me = loginAs("13900000451");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AccostService2 accost = ServiceLocator2.get(AccostService2.class);
        assertFalse(accost.getAccostSession().hasConversation(target));

        accost.doAccost(page, 1, target, container);

        waitUntil(() -> server.accosted(me).contains(target));
        waitUntil(() -> accost.getAccostSession().hasConversation(target));
        assertTrue(accost.getAccostSession().hasConversation(target));
    }

    /**
     * A zone's accost (type 3) plays once the accost gift's picture has loaded (the server keeps a
     * picture of each gift in its upload area): the animation view goes over the page.
     */
    @Test
    public void accostPlaysOverThePageOnceTheGiftsPictureLoads() {
        long target = phoneLogin("13910420022").accountId;
        loginAs("13910420021");
        // The gift config, as the hall loads it once its data is in.
        com.garradex.miya.service.gift.IGiftService gifts = ServiceLocator2.get(com.garradex.miya.service.gift.IGiftService.class);
        gifts.reqGiftConfig();
        waitUntil(() -> gifts.getIdGiftBean(22214) != null);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        java.util.concurrent.atomic.AtomicBoolean played = new java.util.concurrent.atomic.AtomicBoolean();
        container.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                played.compareAndSet(false, child instanceof com.tencent.qgame.animplayer.AnimView);
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
            }
        });

        ServiceLocator2.get(AccostService2.class).doAccost(page, 3, target, container);

        waitUntil(played::get);
    }
}
