package com.vellara.app.user.ui.setting.impayment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 56, IM payment (/user/ui/setting/ImPaymentSettingActivity): the page shows the price set
 * for a private message (free at first); picking 10 diamonds in the price list sets it on the
 * server, and the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImPaymentSettingActivityTest extends UserPagesTest {

    @Test
    public void aPickedPriceIsSetAndShown() {
        loginAs("13700137601");
        ImPaymentSettingActivity page = Robolectric.buildActivity(ImPaymentSettingActivity.class).setup().get();
        TextView price = page.findViewById(R.id.tvImPriceAmount);
        waitUntil(() -> "免费".contentEquals(price.getText()));

        price.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstWheel(picker.getWindow().getDecorView());
        wheel.setValue(1);
        tapText(picker.getWindow().getDecorView(), "OK");
        waitUntil(() -> "10钻石/条".contentEquals(price.getText()));

        page.finish();
        ImPaymentSettingActivity again = Robolectric.buildActivity(ImPaymentSettingActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tvImPriceAmount);
        waitUntil(() -> "10钻石/条".contentEquals(shown.getText()));
    }

    private static NumberPicker firstWheel(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
