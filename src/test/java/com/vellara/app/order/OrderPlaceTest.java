package com.vellara.app.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceLocator;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.CommentProtos;

/**
 * A buyer opens a seller's order panel (the order service's showOrderPanel, as the skill
 * card does), the panel loads the seller's skills and prices and the buyer's cheapest coupon, and
 * the order is placed on the server at the coupon's price.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPlaceTest extends UserPagesTest {

    @Test
    public void buyerPlacesAnOrderWithTheWelcomeCoupon() {
        long seller = loginAs("13900000001");
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();

        long buyer = loginAs("13900000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The panel opens on the app's top activity; the activity stack listens to the first
        // Application of this process only, so a later test's activity is put on it here.
        if (BaseApp.gStack.getTopActivity() != host) BaseApp.gStack.onActivityCreated(host, null);
        ServiceLocator.get(OrderHost.class).showOrderPanel(seller, 1);
        waitUntil(() -> panelText(host, com.vellara.app.order.R.id.tv_make_order_total_price).contains("20"));
        assertEquals("王者荣耀", panelText(host, com.vellara.app.order.R.id.tv_selected_skill_name));

        // The sheet's shown 返回 and 确认下单 are the views the binding wires (iv_back,
        // gb_make_order_confirm); the ids only R2 names show nothing.
        android.view.View sheet = panel(host).requireView();
        ImageView back = sheet.findViewById(com.vellara.app.order.R.id.iv_back);
        assertTrue("iv_back shows no 返回 picture", back.isShown() && back.getDrawable() != null);
        assertEquals("确认下单", panelText(host, com.vellara.app.order.R.id.gb_make_order_confirm));
        assertFalse("mBtnBack shows", sheet.findViewById(com.vellara.app.order.R2.id.mBtnBack).isShown());
        assertFalse("mGbConfirm shows", sheet.findViewById(com.vellara.app.order.R2.id.mGbConfirm).isShown());

        sheet.findViewById(com.vellara.app.order.R.id.gb_make_order_confirm).performClick();
        waitUntil(() -> !server.orders().isEmpty());
        long[] order = server.orders().get(0);
        assertArrayEquals(new long[] {buyer, seller, 1, 1, 30, 20}, java.util.Arrays.copyOfRange(order, 1, 7));
        assertEquals(980, server.gold(buyer));
    }

    /** The buyer logged out, and what the logins left running let finish, before the next test. */
    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    private static DialogFragment panel(FragmentActivity host) {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
    }

    private static String panelText(FragmentActivity host, int id) {
        DialogFragment panel = panel(host);
        if (panel == null || panel.getView() == null) return "";
        TextView text = panel.getView().findViewById(id);
        return text == null ? "" : String.valueOf(text.getText());
    }
}
