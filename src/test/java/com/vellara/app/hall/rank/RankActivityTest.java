package com.vellara.app.hall.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.gift.IGiftService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.hall.rank.gift.GiftRankFragment;
import com.vellara.app.hall.rank.gift.secondLevel.RankGiftSecondLevelActivity;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.hall.rank.pk.PkRankFragment;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.home.pk.RoomGamePKPresenter;
import com.vellara.app.user.UserPagesTest;

import java.util.concurrent.atomic.AtomicReference;

import app.proto.ProtoMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rank lists (/hall/RankActivity) from the server stand-in: a user who has received no gifts
 * sees the star page's top places vacant and, in the bar below, his own entry. (The bar's place
 * and frame come from the effect service, and a page with entries binds their gift icons through
 * the gift service: both not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest extends UserPagesTest {

    @Test
    public void starPageShowsVacantPlacesAndTheUsersOwnEntry() {
        long me = loginAs("13800138201");
        RankActivity ranks = Robolectric.buildActivity(RankActivity.class).setup().get();
        drain();
        ViewPager pager = ranks.findViewById(R.id.viewpager);
        TextView name = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.rankName);
        TextView first = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.tv_first_name);
        assertEquals("user" + me, name.getText().toString());
        assertEquals("虚位以待", first.getText().toString());
    }

    /**
     * The rank's PK list, a fourth page while switch 70 is on: two rooms that played a PK are listed
     * by their PK score, and the bar holds the user's own room with its score.
     */
    @Test
    public void pkPageListsTheRoomsThatPlayedAPk() {
        System.setProperty("stubserver.switches", "70=1");
        try {
            long a = enterOwnRoom("13800138202");
            String aName = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName();
            enterOwnRoom("13800138203");
            String bName = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName();
            AtomicReference<ProtoMessages.Code> invited = new AtomicReference<>();
            // A PK of no minutes: it is played out as soon as it is agreed.
            new RoomGamePKPresenter().invitePk(a, 0, "来战", 0, code -> {
                invited.set(code);
                return kotlin.Unit.INSTANCE;
            });
            waitUntil(() -> invited.get() != null);
            enterOwnRoom("13800138202");
            agreeToTheInvitedPk();

            RankActivity ranks = Robolectric.buildActivity(RankActivity.class).setup().get();
            drain();
            ViewPager pager = ranks.findViewById(R.id.viewpager);
            assertEquals(4, pager.getAdapter().getCount());
            pager.setCurrentItem(3);
            waitUntil(() -> pkPage(ranks) != null && findText(pkPage(ranks), bName) != null && findText(pkPage(ranks), aName) != null);
            assertEquals(aName, ((TextView) pkPage(ranks).findViewById(R.id.rankName)).getText().toString());
            assertEquals("0分", ((TextView) pkPage(ranks).findViewById(R.id.rank_gapval)).getText().toString());
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /** On 直播榜 the row of a gift's king (爱心之王, gift 3) opens that gift's own ranking. */
    @Test
    public void aGiftRowOpensThatGiftsRanking() throws Exception {
        long receiver = phoneLogin("13910400007").accountId;
        loginAs("13910400008");
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 2, "", 0);
        waitUntil(() -> server.wallet(receiver)[1] == 200);
        // The gifts' names, as the hall loads them.
        ServiceLocator.get(IGiftService.class).reqGiftConfig();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftItem(3) != null);
        RouteContext.useRunningApplication();
        try {
            RankActivity ranks = Robolectric.buildActivity(RankActivity.class).setup().get();
            drain();
            ((ViewPager) ranks.findViewById(R.id.viewpager)).setCurrentItem(2);
            waitUntil(() -> giftRows(ranks) != null && findText(giftRows(ranks), "爱心之王") != null);
            tapText(giftRows(ranks), "爱心之王");
            Intent opened = started(RankGiftSecondLevelActivity.class);
            assertEquals("3", opened.getStringExtra("giftid"));
        } finally {
            RouteContext.restore();
        }
    }

    /**
     * After 2 爱心 and 1 玫瑰, 直播榜's 270dp header holds both gifts' kings, 爱心之王 on one
     * line and 玫瑰之王 within the header (before, the first king filled it), and 玫瑰's gift opens
     * its own ranking.
     */
    @Test
    public void theHeaderShowsEachGiftsKing() throws Exception {
        long receiver = phoneLogin("13910400009").accountId;
        loginAs("13910400010");
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 2, "", 0);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 2, 1, "", 0);
        waitUntil(() -> server.wallet(receiver)[1] == 210);
        ServiceLocator.get(IGiftService.class).reqGiftConfig();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftItem(3) != null);
        RouteContext.useRunningApplication();
        try {
            RankActivity ranks = Robolectric.buildActivity(RankActivity.class).setup().get();
            drain();
            ((ViewPager) ranks.findViewById(R.id.viewpager)).setCurrentItem(2);
            waitUntil(() -> giftRows(ranks) != null && findText(giftRows(ranks), "玫瑰之王") != null);
            View rows = giftRows(ranks);
            ViewGroup header = rows.findViewById(R.id.frame_layout);
            assertEquals(1, ((TextView) findText(rows, "爱心之王")).getLineCount());
            View rose = findText(rows, "玫瑰之王");
            Rect shown = new Rect(0, 0, rose.getWidth(), rose.getHeight());
            header.offsetDescendantRectToMyCoords(rose, shown);
            assertTrue("玫瑰之王 at " + shown, shown.height() > 0 && shown.bottom <= header.getHeight());
            rows.findViewById(R.id.rank_two).findViewById(R.id.rank_gift_imageview).performClick();
            assertEquals("2", started(RankGiftSecondLevelActivity.class).getStringExtra("giftid"));
        } finally {
            RouteContext.restore();
        }
    }

    private static View pkPage(RankActivity ranks) {
        return page(ranks, PkRankFragment.class);
    }

    /** The 直播榜 page's rows, laid out. */
    private static View giftRows(RankActivity ranks) {
        View page = page(ranks, GiftRankFragment.class);
        if (page == null) return null;
        View rows = page.findViewById(R.id.rlv_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static View page(RankActivity ranks, Class<? extends Fragment> type) {
        for (Fragment page : ranks.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        return null;
    }

}
