package com.vellara.app.egg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garradex.miya.service.bag.IBagService;
import com.vellara.app.egg.serviceapi.EggService;
import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.service.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 40: the egg service the app loads buys hammers from the store (the store's hammer goods),
 * the server takes their price in gold and puts them in the bag; in a room, the egg screen cracks
 * the egg with one of them and the server draws the award from its prize pool into the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class EggTest extends UserPagesTest {
    @Test
    public void hammersBoughtForGoldCrackTheEggInTheRoom() {
        long me = loginAs("13900000261");
        MallDataManager store = ServiceLocator.get(MallDataManager.class);
        store.queryStoreData();
        waitUntil(() -> store.getGoodsByGiftId(305) != null);

        ServiceLocator.get(IEggService.class).getEggMgr().buyEgg(3);
        IBagService bag = ServiceLocator.get(IBagService.class);
        waitUntil(() -> bag.getHummerNum() == 3);
        assertArrayEquals(new long[] {400, 3}, new long[] {server.wallet(me)[0], server.bagCount(me, 305)});

        // The room screen as RoomActivity.enterRoom7 opens it; the room shows the egg screen
        // (RoomHomeFragment.showEgg).
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(me);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra(EnterRoomParam.enterRoomParamKey, param);
        new RoomPresenter().enterRoomWithPassword(EnterRoomParam.fromIntent(opened), "");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, opened).setup().get();
        ServiceLocator.get(EggService.class).showEggDialog(room);
        drain();
        Dialog egg = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) egg.findViewById(R.id.tvHummerNum)).getText().toString());

        egg.findViewById(R.id.ivHitBtn1).performClick();
        waitUntil(() -> bag.getHummerNum() == 2);
        int awards = 0;
        for (int gift = 1; gift <= 5; gift++) {
            awards += server.bagCount(me, gift);
        }
        assertEquals(1, awards);
    }
}
