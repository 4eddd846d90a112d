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
import com.dalvenix.core.ui.baseview.SupportActivity;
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
 * The seller's chat with the buyer shows the order the buyer placed in its top panel;
 * 接单 there accepts it, the panel follows the order into service and the serving order floats
 * over the page; 拒绝 refuses it with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTopPanelTest extends UserPagesTest {
    private long buyer;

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
        int placed = orderPlaced("13900000651", "13900000652");
        loginAs("13900000651");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != chat) BaseApp.gStack.onActivityCreated(chat, null);
        Fragment panel = openPanel(chat);
        waitUntil(() -> text(panel, R.id.tvOrderinfo).startsWith("王者荣耀"));
        View accept = findText(panel.requireView(), "接单");
        accept.performClick();
        waitUntil(() -> server.orders().get(placed)[7] == 23 && findText(panel.requireView(), "接单") == null);
        assertEquals("王者荣耀 30金币/局 ×1", text(panel, R.id.tvOrderinfo));
        // The order in service floats over the page with the buyer's name.
        waitUntil(() -> chat.findViewById(R.id.tv_operate_order_user) != null);
        assertEquals("老板：user" + server.orders().get(placed)[1], ((TextView) chat.findViewById(R.id.tv_operate_order_user)).getText().toString());
    }

    /**
     * 拒绝 in the panel opens the refuse dialog: with no reason nothing is sent; with a picked
     * reason the server refuses the order, pays the buyer back, and the dialog closes.
     */
    @Test
    public void theSellerRefusesAnOrderWithAReason() {
        int placed = orderPlaced("13900000661", "13900000662");
        loginAs("13900000661");
        Host chat = Robolectric.buildActivity(Host.class).setup().get();
        Fragment panel = openPanel(chat);
        waitUntil(() -> findText(panel.requireView(), "拒绝") != null);
        findText(panel.requireView(), "拒绝").performClick();
        waitUntil(() -> refuseDialog(chat) != null && findText(refuseDialog(chat), "技能不匹配") != null);
        View dialog = refuseDialog(chat);
        dialog.findViewById(R.id.refuse_order_btn).performClick();
        assertEquals("请选择或填写原因", toastText());
        findText(dialog, "技能不匹配").performClick();
        dialog.findViewById(R.id.refuse_order_btn).performClick();
        waitUntil(() -> server.orders().get(placed)[7] == 29 && refuseDialog(chat) == null);
        assertEquals(1000, server.gold(server.orders().get(placed)[1]));
    }

    /**
     * The buyer's chat with the seller leads its panel with the seller's card, read from the
     * player the chat hands on (his name); the card's order button opens the order panel for him.
     */
    @Test
    public void theBuyersChatPanelLeadsWithTheSellersCard() {
        com.vellara.app.im.cloud.ShadowTencentIm.pastEarlierTests();
        int placed = orderPlaced("13900000671", "13900000672");
        long seller = server.orders().get(placed)[2];
        FragmentActivity chat = Robolectric.buildActivity(Host.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != chat) BaseApp.gStack.onActivityCreated(chat, null);
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, com.vellara.app.im.ui.chat.fragment.ChatFragment.newInstance(
                com.garradex.miya.service.im.bean.FriendBean.SimpleBean.createSimpleBean(seller + "", "", "小七"),
                com.tencent.imsdk.TIMConversationType.C2C, 0, false, false)).commitNow();
        waitUntil(() -> chat.findViewById(R.id.order_server_name) != null);
        assertEquals("user" + seller, ((TextView) chat.findViewById(R.id.order_server_name)).getText().toString());
        chat.findViewById(R.id.order_server_button).performClick();
        waitUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);
    }

    /** A chat page of the app's own kind (links show their dialogs over it). */
    public static class Host extends SupportActivity {
    }

    /** The seller's skill certified, then the buyer places an order with him from the order panel; its index. */
    private int orderPlaced(String sellerPhone, String buyerPhone) {
        long seller = loginAs(sellerPhone);
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        buyer = loginAs(buyerPhone);
        int placed = server.orders().size();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        ServiceLocator.get(OrderHost.class).showOrderPanel(seller, 1);
        waitUntil(() -> {
            DialogFragment panel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
            // The panel's confirm needs its skill's prices, which come after it shows.
            return panel != null && panel.getView() != null && ((androidx.recyclerview.widget.RecyclerView) panel.getView()
                    .findViewById(R.id.rv_order_price_type)).getAdapter().getItemCount() > 0;
        });
        ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment")).requireView()
                .findViewById(R.id.gb_make_order_confirm).performClick();
        waitUntil(() -> server.orders().size() == placed + 1);
        return placed;
    }

    /** The seller's chat with the buyer holds the panel, as the chat page adds it. */
    private Fragment openPanel(FragmentActivity chat) {
        Fragment panel = (Fragment) ARouter.getInstance().build("/order/ui/im/OrderImTopPanelFragment")
                .withLong("playerid", buyer).navigation();
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        return panel;
    }

    private static View refuseDialog(FragmentActivity chat) {
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("/order/ui/im/RefuseOrderDialog");
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog.getView();
    }

    private static String text(Fragment panel, int id) {
        View root = panel.getView();
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? "" : String.valueOf(view.getText());
    }
}
