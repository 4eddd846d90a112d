/*
 * Builds one button view for each of types 1, 2 and 4, all with the same text, and checks each
 * view's text colour against its background's corner pixel.
 */
package com.vellara.app.order.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dalvenix.core.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import proto.nano.CommentProtos;

/** The order rows' three kinds of button read on their grounds, which differ. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderButtonAdapterTest {

    @Test
    public void eachKindOfButtonReadsOnItsOwnGround() {
        Set<Integer> grounds = new HashSet<>();
        for (int type : new int[] {1, 2, 4}) {
            CommentProtos.OrderButton button = new CommentProtos.OrderButton();
            button.text = "评价";
            button.type = type;
            TextView view = (TextView) new OrderButtonAdapter(new CommentProtos.OrderButton[] {button})
                    .createButtonView(button, BaseApp.getContext(), 0);
            // Native graphics mode makes the background a real bitmap, so pixel (0, 0) gives the
            // actual ground colour.
            int ground = ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
            grounds.add(ground);
            // 4.5 is the WCAG minimum contrast ratio for normal text.
            assertTrue("type " + type, ColorUtils.calculateContrast(view.getCurrentTextColor(), ground) >= 4.5);
        }
        // The set keeps only distinct grounds, so a size of three means no two types share a
        // colour.
        assertEquals(3, grounds.size());
    }
}
