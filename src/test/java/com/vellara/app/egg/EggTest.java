package com.vellara.app.egg;

import static org.junit.Assert.assertArrayEquals;

import com.garradex.miya.service.bag.IBagService;
import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.user.UserPagesTest;
import com.dalvenix.core.service.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 40, the hammers: the egg service the app loads buys hammers from the store (the store's
 * hammer goods), the server takes their price in gold and puts them in the bag, where the app
 * counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class EggTest extends UserPagesTest {
    @Test
    public void hammersBoughtForGoldGoToTheBag() {
        long me = loginAs("13900000261");
        MallDataManager store = ServiceLocator.get(MallDataManager.class);
        store.queryStoreData();
        waitUntil(() -> store.getGoodsByGiftId(305) != null);

        ServiceLocator.get(IEggService.class).getEggMgr().buyEgg(3);
        IBagService bag = ServiceLocator.get(IBagService.class);
        waitUntil(() -> bag.getHummerNum() == 3);
        assertArrayEquals(new long[] {940, 3}, new long[] {server.wallet(me)[0], server.bagCount(me, 305)});
    }
}
