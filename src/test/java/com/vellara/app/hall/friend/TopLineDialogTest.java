package com.vellara.app.hall.friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the make-friends page (/hall/MakeFriendActivity): 头条 opens the headline dialog with the
 * server's price rules, whose 加/减 step the bid; a headline is bought at the bid, the dialog closes
 * and the list shows it; a headline the server refuses closes the dialog with the server's word; a
 * bid above the user's gold offers to charge (余额不足).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TopLineDialogTest extends UserPagesTest {

    @Test
    public void aHeadlineIsBoughtAtTheBidAndListed() {
        long me = loginAs("13987200101");
        MakeFriendActivity page = Robolectric.buildActivity(MakeFriendActivity.class).setup().get();
        Dialog dialog = openTheDialog(page);
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_delete).performClick();
        assertEquals("110", ((TextView) dialog.findViewById(R.id.tv_base_gold)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入内容", toastText());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("周末一起开黑");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals(1000 - 110, server.gold(me));
        waitUntil(() -> findText(page.getWindow().getDecorView(), "【头条】周末一起开黑") != null);
    }

    @Test
    public void aRefusedHeadlineClosesTheDialogWithTheServersWord() {
        long me = loginAs("13987200102");
        MakeFriendActivity page = Robolectric.buildActivity(MakeFriendActivity.class).setup().get();
        Dialog dialog = openTheDialog(page);
        // Blanks pass the dialog's own check; the server refuses them.
        ((EditText) dialog.findViewById(R.id.et_content)).setText("   ");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("内容不能为空", toastText());
        assertEquals(1000, server.gold(me));
    }

    @Test
    public void aBidAboveTheGoldOffersToCharge() {
        long me = loginAs("13987200103");
        MakeFriendActivity page = Robolectric.buildActivity(MakeFriendActivity.class).setup().get();
        Dialog dialog = openTheDialog(page);
        for (int i = 0; i < 91; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        assertEquals("1010", ((TextView) dialog.findViewById(R.id.tv_base_gold)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("周末一起开黑");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足") != null);
        assertEquals(1000, server.gold(me));
    }

    /** A bid held on 加 stops rising when the touch is cancelled (the finger slid away). */
    @Test
    public void aHeldBidStopsWhenTheTouchIsCancelled() throws Exception {
        loginAs("13987200104");
        MakeFriendActivity page = Robolectric.buildActivity(MakeFriendActivity.class).setup().get();
        Dialog dialog = openTheDialog(page);
        View add = dialog.findViewById(R.id.tv_add);
        TextView bid = dialog.findViewById(R.id.tv_base_gold);
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitUntil(() -> !"100".equals(bid.getText().toString()));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        String held = bid.getText().toString();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held, bid.getText().toString());
    }

    /** 头条's dialog, once the server's price rules are in it. */
    private static Dialog openTheDialog(MakeFriendActivity page) {
        page.findViewById(R.id.tv_send_top).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.tv_tip);
        waitUntil(() -> "头条最低100金币".equals(tip.getText().toString()));
        assertEquals("100", ((TextView) dialog.findViewById(R.id.tv_base_gold)).getText().toString());
        return dialog;
    }
}
