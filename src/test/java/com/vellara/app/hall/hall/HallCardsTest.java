package com.vellara.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModsEvent;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import proto.hall.model.FootPrintData;
import proto.hall.model.HallRoomItem;

/**
 * The hall tabs' cards, asked for as a hall tab page asks (HallModApi) and as the server stand-in
 * computes them from its rooms and users: the recommended tab's nav card, its hot rooms, most members first,
 * then all rooms; the make-friends tab's users, the viewer left out.
 */
@RunWith(RobolectricTestRunner.class)
public class HallCardsTest extends UserPagesTest {
    private final List<HallModsEvent> events = new ArrayList<>();

    @Subscribe
    public void onMods(HallModsEvent event) {
        events.add(event);
    }

    @Test
    public void tabCardsCarryTheServersRoomsAndUsers() {
        long me = loginAs("13800138601");
        CoreEventBus.register(this);
        try {
            List<HallModBean> recommended = mods(1);
            assertEquals(4, recommended.size());
            // The nav card first (its entries' links), then the rooms.
            assertEquals(1010, recommended.get(0).getStyleId());
            assertEquals(9, recommended.get(1).getStyleId());
            List<Object> hot = recommended.get(1).getList();
            List<Object> all = recommended.get(2).getList();
            assertFalse("the server holds rooms", all.isEmpty());
            assertTrue(hot.size() <= 6 && hot.size() <= all.size());
            for (int i = 1; i < hot.size(); i++) {
                assertTrue(((FootPrintData) hot.get(i - 1)).onlineNum >= ((FootPrintData) hot.get(i)).onlineNum);
            }
            assertEquals(((FootPrintData) hot.get(0)).roomId, ((FootPrintData) all.get(0)).roomId);

            // The 交友 tab: the broadcasts, the order card, then the other users.
            List<Object> users = mods(2).get(2).getList();
            assertFalse(users.isEmpty());
            for (Object user : users) {
                assertTrue(((HallRoomItem) user).playerId != me);
            }
        } finally {
            CoreEventBus.unregister(this);
        }
    }

    private List<HallModBean> mods(int navId) {
        events.clear();
        ServiceLocator2.getService(HallModApi.class).requestHallMods(navId, 0, 0, false, true);
        waitUntil(() -> !events.isEmpty());
        assertTrue(events.get(0).getTab() != null);
        return events.get(0).getTab().getModuleList();
    }
}
