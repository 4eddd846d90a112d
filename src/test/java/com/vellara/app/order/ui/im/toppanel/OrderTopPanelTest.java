package com.vellara.app.order.ui.im.toppanel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.RouteContext;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.CommentProtos;

/**
 * Job 65: the seller's chat with the buyer shows the order the buyer placed in its top panel;
 * 接单 there accepts it, and the panel follows the order into service.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTopPanelTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theSellerAcceptsAnOrderInTheChatPanel() {
        long seller = loginAs("13900000651");
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        long buyer = loginAs("13900000652");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        ServiceLocator.get(OrderHost.class).showOrderPanel(seller, 1);
        waitUntil(() -> {
            DialogFragment panel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
            return panel != null && panel.getView() != null;
        });
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment")).requireView()
                .findViewById(R.id.gb_make_order_confirm).performClick();
        waitUntil(() -> !server.orders().isEmpty());

        // The seller's chat with the buyer holds the panel, as the chat page adds it.
        loginAs("13900000651");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment panel = (Fragment) ARouter.getInstance().build("/order/ui/im/OrderImTopPanelFragment")
                .withLong("playerid", buyer).navigation();
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        waitUntil(() -> text(panel, R.id.tvOrderinfo).startsWith("王者荣耀"));
        View accept = findText(panel.requireView(), "接单");
        accept.performClick();
        waitUntil(() -> server.orders().get(0)[7] == 23 && findText(panel.requireView(), "接单") == null);
        assertEquals("王者荣耀 30金币/局 ×1", text(panel, R.id.tvOrderinfo));
    }

    private static String text(Fragment panel, int id) {
        View root = panel.getView();
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? "" : String.valueOf(view.getText());
    }
}
