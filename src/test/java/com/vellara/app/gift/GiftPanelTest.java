package com.vellara.app.gift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 25: the gift panel opened on a player shows the config's tab and gifts; a gift chosen and
 * sent costs the sender its price in gold and gives the receiver as much charm, on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest extends UserPagesTest {
    @Test
    public void aGiftSentFromThePanelMovesGoldToCharm() {
        long receiver = phoneLogin("13900000252").accountId;
        long me = loginAs("13900000251");
        new com.garradex.miya.service.gift.GiftService().onStart();
        IGiftService gifts = ServiceLocator.get(IGiftService.class);
        gifts.reqGiftConfig();
        waitUntil(() -> gifts.getIdGiftBean(2) != null && !gifts.getGiftDataManager().getGiftTabs().isEmpty());

        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftDisplayView panel = new GiftDisplayView(room);
        room.setContentView(panel);
        PlayerBean player = new PlayerBean();
        player.setId(receiver);
        player.setName("user" + receiver);
        panel.show(player);
        drain();

        View rose = find(panel, "玫瑰");
        assertTrue("the gift is listed", rose != null);
        ((View) rose.getParent()).performClick();
        drain();
        panel.findViewById(R.id.btn_send).performClick();

        waitUntil(() -> server.wallet(receiver)[1] == 10);
        assertArrayEquals(new long[] {990, 0}, server.wallet(me));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
