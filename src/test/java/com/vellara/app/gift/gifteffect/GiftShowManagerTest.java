/*
 * Drives GiftShowManager with a LinearLayout for banners and a separate FrameLayout. Reflection
 * puts a stub effect for sender 7001 into its private currentAnim field. The test then counts
 * banner children after each showGift call. The main looper is idled after every call so that
 * posted banner work runs before the count is read. The finally block releases the manager even
 * when an assertion fails.
 */
package com.vellara.app.gift.gifteffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.gift.data.GiftAnimBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** While one sender's effect plays, his next gift gets no banner; another sender's gift gets one. */
@RunWith(RobolectricTestRunner.class)
public class GiftShowManagerTest {

    @Test
    public void theBannerWaitsOnlyForTheSenderWhoseEffectPlays() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout banners = new LinearLayout(activity);
        GiftShowManager manager = new GiftShowManager(activity, banners, new FrameLayout(activity));
        try {
            // Setting the field directly avoids starting a real animation, so renaming currentAnim
            // breaks this test with NoSuchFieldException.
            Field current = GiftShowManager.class.getDeclaredField("currentAnim");
            current.setAccessible(true);
            current.set(manager, playing(gift(7001)));

            // This gift comes from the same sender as the playing effect, so the banner layout is
            // expected to stay empty.
            manager.showGift(gift(7001));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, banners.getChildCount());

            // Only the sender differs from the previous call, so the single banner that appears
            // comes from the sender check alone.
            manager.showGift(gift(7002));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, banners.getChildCount());
        } finally {
            manager.release();
        }
    }

    /** A gift of 10000 gold, enough for a banner, from the sender. */
    private static GiftAnimBean gift(long sender) {
        GiftAnimBean gift = new GiftAnimBean();
        gift.setSenderId(sender);
        // Type, price and count are fixed in every gift this helper builds, which leaves the
        // sender id as the only variable between the calls.
        gift.setGiftType(2);
        gift.setPrice(10000);
        gift.setGiftNum(1);
        return gift;
    }

    /**
     * The stub's start, setListener and destroy do nothing and its duration is 0, so it never
     * finishes or calls back. It only stays current and reports its gift's sender through
     * getAnimBean.
     */
    private static GiftEffect playing(final GiftAnimBean gift) {
        return new GiftEffect() {
            @Override
            public void start(ViewGroup container) {
            }

            @Override
            public void setListener(AnimCallback animCallback) {
            }

            @Override
            public void destroy() {
            }

            @Override
            public GiftAnimBean getAnimBean() {
                return gift;
            }

            @Override
            public long getAnimDuration() {
                return 0;
            }

            @Override
            public View getView() {
                return null;
            }
        };
    }
}
