package com.vellara.app.widgets.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ripples behind a speaking seat: stopped and started again, it keeps one set of rings. */
@RunWith(RobolectricTestRunner.class)
public class RippleBackgroundTest {

    @Test
    public void aRestartKeepsOneSetOfRings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RippleBackground ripple = new RippleBackground(activity, Robolectric.buildAttributeSet().build());
        int rings = ripple.getChildCount();
        ripple.startAnimation();
        ripple.stopAnimation();
        ripple.startAnimation();
        assertEquals(rings, ripple.getChildCount());
    }
}
