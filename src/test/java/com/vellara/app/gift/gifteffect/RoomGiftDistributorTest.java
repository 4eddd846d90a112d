package com.vellara.app.gift.gifteffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.user.IUserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Queue;

/** The gem queue passes over a ready gem of another sender to the user's own next gem. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftDistributorTest {

    @Test
    public void anotherSendersGemDoesNotHoldBackTheUsersOwn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoomGiftDistributor distributor = new RoomGiftDistributor(new FrameLayout(activity));
        long me = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
        try {
            distributor.addGem(gem(me + 1));
            distributor.addGem(gem(me));
            shadowOf(Looper.getMainLooper()).idle();

            Field queue = RoomGiftDistributor.class.getDeclaredField("gemQueue");
            queue.setAccessible(true);
            assertEquals(0, ((Queue<?>) queue.get(distributor)).size());
        } finally {
            distributor.release();
        }
    }

    /** A box gem whose gift has no animation file to wait for, so it counts as ready. */
    private static GiftAnimBean gem(long sender) {
        GiftAnimBean gem = new GiftAnimBean();
        gem.setSenderId(sender);
        gem.setGiftId(987654);
        gem.setBoxId(1);
        return gem;
    }
}
