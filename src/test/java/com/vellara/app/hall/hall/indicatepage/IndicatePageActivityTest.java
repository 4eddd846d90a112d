package com.vellara.app.hall.hall.indicatepage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalvenix.core.util.ConfigStore;
import com.vellara.app.modules.hall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hall's guide (IndicatePageActivity, /hall/IndicatePageActivity): it notes that the tab's guide was shown, and its
 * four steps go by a tap each; the tap after the last closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatePageActivityTest {

    @Test
    public void theFourStepsGoByAndTheNextTapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndicatePageActivity.class).putExtra("tabName", "yule");
        IndicatePageActivity page = Robolectric.buildActivity(IndicatePageActivity.class, intent).setup().get();
        assertTrue(ConfigStore.getDefault(page).getBoolean("hall_indicateyule", false));

        View root = page.findViewById(R.id.rootView);
        for (int step = 3; step >= 1; step--) {
            root.performClick();
            assertFalse("step " + step, page.isFinishing());
        }
        root.performClick();
        assertTrue(page.isFinishing());
    }
}
