package com.vellara.app.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.order.ui.appeal.OrderAppealActivity;
import com.vellara.app.order.ui.appeal.OrderAppealStatusActivity;
import com.vellara.app.order.ui.detail.OrderDetailActivity;
import com.vellara.app.order.ui.history.OrderHistoryFragment;
import com.vellara.app.order.ui.history.OrderHistoryListActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import proto.nano.CommentProtos;

/**
 * The take-order history, the seller's side: an order placed with a player shows in the player's
 * take-order history, waiting; the player accepts it with the row's button, and the list then
 * shows it servicing. A refused order goes to the history and the buyer is paid back.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends UserPagesTest {

    @Test
    public void sellerAcceptsAnOrderFromTheHistory() {
        long seller = certifiedPlayer("13900000011");
        loginAs("13900000012");
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);

        loginAs("13900000011");
        ActivityController<OrderHistoryListActivity> history = openHistory();
        waitUntil(() -> shown(history).contains("待接单"));
        tap(history, "接单");
        waitUntil(() -> server.orders().get(placed)[7] == 23);
        refresh(history);
        waitUntil(() -> shown(history).contains("服务中"));
        history.pause().stop().destroy();
    }

    @Test
    public void refusedOrderPaysTheBuyerBack() {
        long seller = certifiedPlayer("13900000021");
        long buyer = loginAs("13900000022");
        placeOrder(seller);
        waitUntil(() -> server.gold(buyer) == 970);

        loginAs("13900000021");
        ActivityController<OrderHistoryListActivity> history = openHistory();
        waitUntil(() -> shown(history).contains("待接单"));
        tap(history, "拒绝");
        // The refusal asks to be confirmed first.
        waitUntil(() -> topTexts().contains("确定拒绝这个订单吗？"));
        tap(null, "确定");
        waitUntil(() -> server.gold(buyer) == 1000);
        refresh(history);
        waitUntil(() -> shown(history).contains("已拒绝"));
        history.pause().stop().destroy();
    }

    /**
     * The buyer confirms a servicing order as done; its row then offers 评价, which opens
     * the comment dialog with the tags of the order's skill; the stars, a tag and the text are
     * sent, the server keeps them and the row shows the rating.
     */
    @Test
    public void buyerCommentsAFinishedOrder() {
        int placed = finishedOrder("13900000031", "13900000032");
        ActivityController<OrderHistoryListActivity> history = openHistory(2);
        waitUntil(() -> shown(history).contains("评价"));
        tap(history, "评价");
        waitUntil(() -> commentDialog(history) != null && commentDialog(history).getDialog() != null
                && texts(commentDialog(history).getDialog().getWindow().getDecorView()).contains("技术好"));
        View dialog = commentDialog(history).getDialog().getWindow().getDecorView();
        ((ViewGroup) dialog.findViewById(R.id.startView)).getChildAt(3).performClick();
        tapIn(dialog, "技术好");
        ((TextView) dialog.findViewById(R.id.commentsEt)).setText("很准时");
        tapIn(dialog, "提交评价");
        waitUntil(() -> server.orders().get(placed)[8] == 4);
        refresh(history);
        waitUntil(() -> history.get().findViewById(R.id.cl_comments_view) != null
                && history.get().findViewById(R.id.cl_comments_view).isShown() && !shown(history).contains("评价|"));
        history.pause().stop().destroy();
    }

    /**
     * The buyer appeals a finished order from its row: the appeal page shows the order,
     * takes a text and a picture from the album and sends them once the picture is uploaded; the
     * server keeps the appeal and the page closes.
     */
    @Test
    public void buyerAppealsAFinishedOrder() throws Exception {
        int placed = finishedOrder("13900000041", "13900000042");
        ActivityController<OrderHistoryListActivity> history = openHistory(2);
        waitUntil(() -> shown(history).contains("申诉"));
        tap(history, "申诉");
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && OrderAppealActivity.class.getName().equals(started[0].getComponent().getClassName()));
        OrderAppealActivity appeal = Robolectric.buildActivity(OrderAppealActivity.class, started[0]).setup().get();
        BaseApp.gStack.onActivityCreated(appeal, null);
        String orderId = String.valueOf(server.orders().get(placed)[0]);
        waitUntil(() -> texts(appeal.getWindow().getDecorView()).contains(orderId));
        ((TextView) appeal.findViewById(R.id.etComplaint)).setText("对方没有上线");
        ViewGroup grid = appeal.findViewById(R.id.rvImageSelect);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(appeal).getNextStartedActivityForResult();
        java.io.File picture = new java.io.File(BaseApp.getContext().getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        org.robolectric.Shadows.shadowOf(appeal).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        appeal.findViewById(R.id.gbAppeal).performClick();
        waitUntil(() -> server.orders().get(placed)[9] == 1);
        waitUntil(appeal::isFinishing);

        // The row then offers the appeal's progress: the order and the submitted step with its text.
        refresh(history);
        waitUntil(() -> shown(history).contains("申诉进度"));
        tap(history, "申诉进度");
        OrderAppealStatusActivity status = Robolectric.buildActivity(OrderAppealStatusActivity.class,
                nextStarted(OrderAppealStatusActivity.class)).setup().get();
        waitUntil(() -> texts(status.getWindow().getDecorView()).contains("申诉已提交|"));
        String shownStatus = texts(status.getWindow().getDecorView());
        org.junit.Assert.assertTrue(shownStatus, shownStatus.contains("对方没有上线|") && shownStatus.contains("订单号：" + orderId + "|"));
        history.pause().stop().destroy();
    }

    /**
     * The seller opens an order's detail from the history row: it shows the order's
     * status, the buyer and the order's info with the row's buttons; 接单 there takes the order,
     * and the page, pulled again, shows it servicing.
     */
    @Test
    public void sellerAcceptsAnOrderFromItsDetail() {
        long seller = certifiedPlayer("13900000051");
        loginAs("13900000052");
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);
        loginAs("13900000051");
        ActivityController<OrderHistoryListActivity> history = openHistory();
        waitUntil(() -> shown(history).contains("待接单"));
        tapRow(history, "待接单");
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                nextStarted(OrderDetailActivity.class)).setup();
        BaseApp.gStack.onActivityCreated(detail.get(), null);
        View page = detail.get().getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("待接单|") && texts(page).contains("王者荣耀|"));
        // The seller's earnings: the pay (30) less the platform's 3% (rounded down to nothing).
        org.junit.Assert.assertTrue(texts(page), texts(page).contains("预计收益|30钻石|"));
        tapIn(page, "接单");
        waitUntil(() -> server.orders().get(placed)[7] == 23);
        detail.get().getPresenter().refresh();
        waitUntil(() -> "服务中".contentEquals(((TextView) detail.get().findViewById(R.id.tvStatusTitle)).getText())
                && detail.get().findViewById(R.id.detailButtonsView).getVisibility() == View.GONE);
        detail.pause().stop().destroy();
        history.pause().stop().destroy();
    }

    /**
     * The detail of an order waiting for the seller shows its two buttons (拒绝, 接单) side
     * by side, sharing the row between them.
     */
    @Test
    public void theDetailsTwoButtonsShareTheRow() {
        long seller = certifiedPlayer("13900002301");
        loginAs("13900002302");
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);
        loginAs("13900002301");
        ActivityController<OrderHistoryListActivity> history = openHistory();
        waitUntil(() -> shown(history).contains("待接单"));
        tapRow(history, "待接单");
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                nextStarted(OrderDetailActivity.class)).setup();
        BaseApp.gStack.onActivityCreated(detail.get(), null);
        ViewGroup row = detail.get().findViewById(R.id.detailButtonsView);
        waitUntil(() -> row.getChildCount() == 2 && row.getChildAt(1).getWidth() > 0);
        for (int i = 0; i < 2; i++) {
            View button = row.getChildAt(i);
            org.junit.Assert.assertTrue(button.getWidth() + " of " + row.getWidth(), button.getWidth() > row.getWidth() / 3);
        }
        detail.pause().stop().destroy();
        history.pause().stop().destroy();
    }

    /** The buyer's side: an order of 30 paid 20 with the welcome coupon shows the coupon and the sum paid in its detail. */
    @Test
    public void buyerSeesTheCouponInTheDetail() {
        long seller = certifiedPlayer("13900000091");
        loginAs("13900000092");
        OrderManager orders = ServiceLocator.get(OrderHost.class).getOrderMgr();
        orders.onOrderFinished();
        drain();
        int placed = server.orders().size();
        orders.updateOrderFull(seller, 1, 1, "王者荣耀", null, true, orders.getCurrentOrders().get(0), 0);
        waitUntil(() -> server.orders().size() == placed + 1);
        ActivityController<OrderHistoryListActivity> history = openHistory(2);
        waitUntil(() -> shown(history).contains("等待对方接单"));
        tapRow(history, "等待对方接单");
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                nextStarted(OrderDetailActivity.class)).setup();
        BaseApp.gStack.onActivityCreated(detail.get(), null);
        View page = detail.get().getWindow().getDecorView();
        waitUntil(() -> texts(page).contains("王者荣耀|"));
        org.junit.Assert.assertTrue(texts(page), texts(page).contains("优惠：|满30减10|") && texts(page).contains("订单总价|20金币|"));
        detail.pause().stop().destroy();
        history.pause().stop().destroy();
    }

    /**
     * From the seller's side: an order placed with the player shows in the player's order
     * messages (订单消息 on the message tab), waiting; its row opens the order's detail.
     */
    @Test
    public void sellerFindsTheOrderInTheOrderMessages() throws Exception {
        long seller = certifiedPlayer("13900000071");
        loginAs("13900000072");
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);
        loginAs("13900000071");
        ActivityController<com.vellara.app.order.ui.order.message.ordermessage.OrderMessageActivity> messages =
                Robolectric.buildActivity(com.vellara.app.order.ui.order.message.ordermessage.OrderMessageActivity.class).setup();
        BaseApp.gStack.onActivityCreated(messages.get(), null);
        androidx.recyclerview.widget.RecyclerView list = messages.get().findViewById(R.id.rvMessages);
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            return texts(list).contains("待接单|");
        });
        String shown = texts(list);
        org.junit.Assert.assertTrue(shown, shown.contains("王者荣耀|") && shown.contains("x1|"));
        com.talrelin.miya.RouteContext.useRunningApplication();
        Intent detail;
        try {
            list.getChildAt(0).performClick();
            detail = nextStarted(OrderDetailActivity.class);
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        org.junit.Assert.assertEquals(String.valueOf(server.orders().get(placed)[0]), detail.getStringExtra("orderId"));
        messages.pause().stop().destroy();
    }

    /**
     * The order page (我的订单): the seller's month from the server (an order taken and going on
     * is income still to come), the order in service with its buyer, skill and count, the order
     * page's banners; its 接单记录 opens the take-order history.
     */
    @Test
    public void sellerSeesTheOrderInServiceOnTheOrderPage() throws Exception {
        long seller = certifiedPlayer("13900000081");
        loginAs("13900000082");
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);
        loginAs("13900000081");
        ActivityController<OrderHistoryListActivity> history = openHistory();
        waitUntil(() -> shown(history).contains("待接单"));
        tap(history, "接单");
        waitUntil(() -> server.orders().get(placed)[7] == 23);
        // The server's push of the taken order has reached the app (the row shows it): a push that
        // came after the order page's own answer would take the order off its card.
        waitUntil(() -> shown(history).contains("服务中"));
        history.pause().stop().destroy();

        ActivityController<com.vellara.app.order.ui.order.OrderActivity> page =
                Robolectric.buildActivity(com.vellara.app.order.ui.order.OrderActivity.class).setup();
        BaseApp.gStack.onActivityCreated(page.get(), null);
        View root = page.get().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView banners = page.get().findViewById(R.id.rvAd);
        waitUntil(() -> texts(root).contains("服务中|") && banners.getAdapter().getItemCount() == 2);
        String shown = texts(root);
        org.junit.Assert.assertTrue(shown, shown.contains("王者荣耀x1局|") && shown.contains("|30|"));
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            tapIn(root, "接单记录");
            org.junit.Assert.assertEquals(1, nextStarted(OrderHistoryListActivity.class).getIntExtra("order_history_type", 0));
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        page.pause().stop().destroy();
    }

    /** The activity of the class the app started last (the router starts it on the top activity). */
    private static Intent nextStarted(Class<?> page) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && page.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** Clicks the list row that shows the text (the row, not the text, takes the click). */
    private static void tapRow(ActivityController<OrderHistoryListActivity> controller, String label) {
        List<TextView> texts = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), texts);
        for (TextView text : texts) {
            if (label.contentEquals(text.getText())) {
                View row = text;
                while (!row.hasOnClickListeners()) row = (View) row.getParent();
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + label);
    }

    /**
     * An order of skill 1 placed by the buyer with the seller (certified for it), taken and then
     * confirmed as done by the buyer, who stays logged in. Returns its index in the server's list.
     */
    private int finishedOrder(String sellerPhone, String buyerPhone) {
        long seller = certifiedPlayer(sellerPhone);
        loginAs(buyerPhone);
        int placed = server.orders().size();
        placeOrder(seller);
        waitUntil(() -> server.orders().size() == placed + 1);
        loginAs(sellerPhone);
        ActivityController<OrderHistoryListActivity> taken = openHistory(1);
        waitUntil(() -> shown(taken).contains("待接单"));
        tap(taken, "接单");
        waitUntil(() -> server.orders().get(placed)[7] == 23);
        taken.pause().stop().destroy();
        loginAs(buyerPhone);
        ActivityController<OrderHistoryListActivity> history = openHistory(2);
        waitUntil(() -> shown(history).contains("确认完成"));
        tap(history, "确认完成");
        waitUntil(() -> topTexts().contains("确认对方已完成服务吗？"));
        tap(null, "确定");
        waitUntil(() -> server.orders().get(placed)[7] == 32);
        history.pause().stop().destroy();
        return placed;
    }

    private static androidx.fragment.app.DialogFragment commentDialog(ActivityController<OrderHistoryListActivity> host) {
        return (androidx.fragment.app.DialogFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag("/order/comments/OrderCommentsDialog");
    }

    private static String texts(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        StringBuilder out = new StringBuilder();
        for (TextView text : texts) out.append(text.getText()).append('|');
        return out.toString();
    }

    private static void tapIn(View root, String label) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        for (TextView text : texts) {
            if (label.contentEquals(text.getText().toString().trim())) {
                // A tag's row takes the click (its text sits inside it).
                (text.hasOnClickListeners() ? text : (View) text.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no view " + label + " in " + texts(root));
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The phone's account with a skill certified (skill 1, its photo step), as its player. */
    private long certifiedPlayer(String phone) {
        long id = loginAs(phone);
        CommentProtos.BillSkillCheckReq photo = new CommentProtos.BillSkillCheckReq();
        photo.type = 1;
        photo.itemType = 8;
        photo.photoUrl = "http://127.0.0.1/upload/photo.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(photo);
        drain();
        return id;
    }

    /** One round of skill 1 with the player, paid from the balance, as the order panel places it. */
    private static void placeOrder(long seller) {
        ServiceLocator.get(OrderHost.class).getOrderMgr().updateOrderFull(seller, 1, 1, "王者荣耀", null, true, null, 0);
    }

    /** The take-order history, as the me page opens it for a player. */
    private static ActivityController<OrderHistoryListActivity> openHistory() {
        return openHistory(1);
    }

    /** The history of the orders taken (1) or placed (2). */
    private static ActivityController<OrderHistoryListActivity> openHistory(int type) {
        Intent intent = new Intent(BaseApp.getContext(), OrderHistoryListActivity.class).putExtra("order_history_type", type);
        ActivityController<OrderHistoryListActivity> controller = Robolectric.buildActivity(OrderHistoryListActivity.class, intent).setup();
        if (BaseApp.gStack.getTopActivity() != controller.get()) BaseApp.gStack.onActivityCreated(controller.get(), null);
        return controller;
    }

    /**
     * The list pulled down. The row follows the order's push in the app; in a test run the push's
     * event, posted to the main thread by the order service, does not reach this test class after
     * other classes have run (a full run), so the list is
     * loaded again as a pull does.
     */
    private static void refresh(ActivityController<OrderHistoryListActivity> controller) {
        for (androidx.fragment.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderHistoryFragment) OrderHistoryFragment.presenterOf((OrderHistoryFragment) fragment).refresh();
        }
    }

    private static String shown(ActivityController<OrderHistoryListActivity> controller) {
        List<TextView> texts = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), texts);
        StringBuilder out = new StringBuilder();
        for (TextView text : texts) out.append(text.getText()).append('|');
        return out.toString();
    }

    private static String topTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || dialog.getWindow() == null) return "";
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        StringBuilder out = new StringBuilder();
        for (TextView text : texts) out.append(text.getText()).append('|');
        return out.toString();
    }

    /** Clicks the shown view with the text, in the activity or else in the latest dialog. */
    private static void tap(ActivityController<OrderHistoryListActivity> controller, String label) {
        List<TextView> texts = new ArrayList<>();
        if (controller != null) {
            collect(controller.get().getWindow().getDecorView(), texts);
        } else {
            collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        }
        for (TextView text : texts) {
            if (label.contentEquals(text.getText()) && text.isShown()) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + label);
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
