/*
 * Builds the dialog on a plain Activity with a title, content, two button texts and a listener
 * that records which button ran. It then checks the shown title and positive text, taps the
 * positive button, and expects exactly one positive call and a closed dialog.
 */
package com.vellara.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.vellara.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dialog shows the texts of its params, and a button runs the listener and closes it. */
@RunWith(RobolectricTestRunner.class)
public class NormaColorDialogTest {

    @Test
    public void showsItsParamsAndAButtonCallsBackAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> taps = new ArrayList<>();
        // Each Params setter returns the Params, so the whole configuration is chained into the
        // constructor call.
        NormaColorDialog dialog = new NormaColorDialog(activity, new NormaColorDialog.Params()
                .setTitle("提示").setContent("要删除吗？").setPositiveText("删除").setNegativeText("不删")
                .setListener(new NormaColorDialog.ClickListener() {
                    @Override
                    public void onPositive() {
                        taps.add("positive");
                    }

                    @Override
                    public void onNegative() {
                        taps.add("negative");
                    }
                }));
        dialog.show();
        // Idling the main looper runs posted work, so the views hold their params' texts before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals("提示", title.getText().toString());
        // No colour was given: the layout's colour stays, the title is not made transparent.
        assertNotEquals(0, Color.alpha(title.getCurrentTextColor()));
        TextView positive = dialog.findViewById(R.id.tv_positive);
        assertEquals("删除", positive.getText().toString());
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the whole list checks that the tap ran onPositive once and did not run
        // onNegative.
        assertEquals(Arrays.asList("positive"), taps);
        assertFalse(dialog.isShowing());
    }
}
