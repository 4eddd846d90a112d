/*
 * Checks one gift's ranking page from end to end. One account sends another a gift, and the test
 * waits until the server has recorded it. It then opens the page with the gift's id and name and
 * reads the list adapter and the header views.
 */
package com.vellara.app.hall.rank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.IGiftService;
import com.vellara.app.hall.rank.adapter.GiftSecondLevelAdapter;
import com.vellara.app.hall.rank.gift.secondLevel.RankGiftSecondLevelActivity;
import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A gift's own ranking (/hall/RankGiftSecondLevelActivity, from the 直播榜 page): after the
 * user sends the gift, its page lists the receiver first with the count, and the user (who
 * received none) is unranked.
 */
@RunWith(RobolectricTestRunner.class)
public class RankGiftSecondLevelActivityTest extends UserPagesTest {

    @Test
    public void aGiftsPageListsWhoReceivedItMost() {
        // The receiver's account is made first. Only then does the session switch to the second
        // account, so the gift goes out from that one.
        long receiver = phoneLogin("13900002211").accountId;
        loginAs("13900002212");
        // The 3 and 2 here come back below as the page's giftid extra and as the gift count shown
        // on the receiver's row.
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 2, "", 0);
        // The page opens only once the server reflects the send, so its first ranking query
        // already includes it.
        waitUntil(() -> server.wallet(receiver)[1] == 200);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankGiftSecondLevelActivity.class)
                .putExtra("giftid", "3").putExtra("giftname", "玫瑰");
        RankGiftSecondLevelActivity page = Robolectric.buildActivity(RankGiftSecondLevelActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rlv_recyclerview);
        GiftSecondLevelAdapter adapter = (GiftSecondLevelAdapter) list.getAdapter();
        // The list fills asynchronously, so rows are read only after exactly one has arrived.
        waitUntil(() -> adapter.getDataList().size() == 1);
        assertEquals(receiver, adapter.getItem(0).getId());
        assertEquals(2, adapter.getItem(0).getGiftNum());
        assertEquals("玫瑰榜", ((TextView) page.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
        // The sender received none of this gift, so the sender's own count reads zero.
        assertEquals("x 0", ((TextView) page.findViewById(R.id.rank_second_gift_num)).getText().toString());
    }
}
