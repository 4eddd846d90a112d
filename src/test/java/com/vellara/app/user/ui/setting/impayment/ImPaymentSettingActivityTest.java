package com.vellara.app.user.ui.setting.impayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * IM payment (/user/ui/setting/ImPaymentSettingActivity): the page shows the price set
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
        tapText(picker.getWindow().getDecorView(), "确定");
        waitUntil(() -> "10钻石/条".contentEquals(price.getText()));

        page.finish();
        ImPaymentSettingActivity again = Robolectric.buildActivity(ImPaymentSettingActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tvImPriceAmount);
        waitUntil(() -> "10钻石/条".contentEquals(shown.getText()));
    }

    /** The title bar (CommonNavTop, as on 我的订单, the web page and the PK invite list) holds its back and its title on one row. */
    @Test
    public void theTitleStandsBesideTheBackOnTheBar() {
        loginAs("13700137603");
        ImPaymentSettingActivity page = Robolectric.buildActivity(ImPaymentSettingActivity.class).setup().get();
        drain();
        ImageView back = page.findViewById(R.id.btnBack);
        TextView title = page.findViewById(R.id.txtTitle);
        assertEquals("收费设置", title.getText().toString());
        assertTrue(back.isShown() && back.getDrawable() != null);
        assertTrue(title.getTop() < back.getBottom() && back.getTop() < title.getBottom());
    }

    /** A user with no price set is asked by the server (push 500024) once the hall lists its popups. */
    @Test
    public void theServerAsksForAPriceInADialog() {
        System.setProperty("stubserver.impayprompt", "true");
        try {
            loginAs("13700137602");
            // Started by the user module's delayed init, as the app's start does.
            com.dalvenix.core.service.ServiceLocator2.get(com.vellara.app.user.api.UserModuleService.class);
            com.dalvenix.core.app.BaseApp.gStack.onActivityCreated(
                    Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(), null);
            ((com.vellara.app.push.service.PushService2) com.dalvenix.core.service.ServiceLocator2.get(
                    com.vellara.app.push.service.PushService2.class)).getPushManager().init();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImPaymentSettingDialog);
            Dialog prompt = ShadowDialog.getLatestDialog();
            waitUntil(() -> "免费".contentEquals(((TextView) prompt.findViewById(R.id.tvImPriceAmount)).getText()));
            prompt.findViewById(R.id.tvImPayClose).performClick();
            waitUntil(() -> !prompt.isShowing());
        } finally {
            System.clearProperty("stubserver.impayprompt");
        }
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
