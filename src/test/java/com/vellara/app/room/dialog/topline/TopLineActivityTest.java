package com.vellara.app.room.dialog.topline;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalvenix.core.CoreEventBus;
import com.talrelin.miya.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.serviceapi.hall.event.broadcast.TopLineEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The headline: the headline page shows the server's base price; a headline sent pays it
 * from the user's gold, and the page closes with 发布成功; the broadcast tab's headline bar is told
 * of it (TopLineEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class TopLineActivityTest extends UserPagesTest {

    /** Stands for the broadcast tab's presenter, which shows the headline an event brings. */
    public static class Tab {
        TopLineEvent shown;

        @Subscribe
        public void onEvent(TopLineEvent event) {
            shown = event;
        }
    }

    @Test
    public void aHeadlineSentPaysTheBasePrice() {
        long me = loginAs("13911000901");
        Tab tab = new Tab();
        CoreEventBus.register(tab);
        long gold = server.gold(me);
        TopLineActivity page = Robolectric.buildActivity(TopLineActivity.class).setup().get();
        EditText price = page.findViewById(R.id.etSendGold);
        waitUntil(() -> "100".equals(price.getText().toString()));
        ((EditText) page.findViewById(R.id.etContent)).setText("今晚一起开黑");
        page.findViewById(R.id.tvSend).performClick();
        waitUntil(page::isFinishing);
        assertEquals("发布成功", toastText());
        assertEquals(gold - 100, server.gold(me));
        CoreEventBus.unregister(tab);
        assertEquals("今晚一起开黑", tab.shown.getTopLine().topLine.content);
        assertEquals(100, tab.shown.getTopLine().topLine.gold);
    }
}
