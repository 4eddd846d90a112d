/*
 * Robolectric test that drives one session through three logins. The first account only lends its
 * id. The second pushes a skill bill. The third enters its own room and dispatches an order for
 * the first through the dispatch dialog. The second account then logs in again, takes the order
 * from its dispatch message list, and the RoomActivity that starts is built so the session's entry
 * into the third account's room can be checked.
 */
package com.vellara.app.order.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.garradex.miya.service.user.bean.UserBean;
import com.talrelin.miya.RouteContext;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.order.ui.order.message.orderdispatchmessage.OrderDispatchMessageActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import proto.nano.CommentProtos;

/**
 * A room's host dispatches a boss's wish for 王者荣耀 from the room; a player who holds
 * the skill finds it among the dispatch messages, takes it and is sent into the host's room.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchOrderTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        // Before each test, routed pages start on the running Application, so their intents can be
        // read from its shadow when the order is taken.
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        // Undone after each test, pass or fail, so the switch does not carry into later tests.
        RouteContext.restore();
    }

    @Test
    public void aDispatchedOrderIsTakenByAPlayer() {
        long boss = loginAs("13900000661");
        loginAs("13900000662");
        // Pushed while the second account is logged in, so the bill belongs to the player who
        // takes the order later.
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = "hi";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();

        // The host in the own room, as the order room's dispatch bar hands the boss on.
        long host = loginAs("13900000663");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        // The room id is the host's own account id; the next wait checks that the session entered
        // exactly that room.
        ticket.setRoomId(host);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom() && rooms.getRoomSession().getRoomBaseInfo().getRoomId() == host);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bare page is registered as top of BaseApp's stack unless it is already there, and
        // dialog() looks the sheet up in this page's fragment manager.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        UserBean bean = new UserBean();
        bean.setId(boss);
        bean.setName("user" + boss);
        ServiceLocator.get(OrderHost.class).showDispatchOrderDialog(bean);
        waitUntil(() -> dialog(page) != null && dialog(page).getView() != null);
        // The sheet's skill row is priced from its config's gift: 玫瑰 x 3.
        RecyclerView skills = dialog(page).requireView().findViewById(R.id.rv_order_skill);
        waitUntil(() -> laidOut(skills) == 3);
        assertEquals("30钻石/局", ((TextView) skills.getChildAt(0).findViewById(R.id.skill_price_tv)).getText().toString());
        ((EditText) dialog(page).requireView().findViewById(R.id.order_dispatch_accept_et)).setText("会打野");
        dialog(page).requireView().findViewById(R.id.order_dispatch_btn).performClick();
        waitUntil(() -> "派单成功".equals(toastText()));
        // The host leaves, and the wait confirms it, before the player logs in, so the last check
        // sees only the player's own entry.
        rooms.getRoomBasicMgr().leaveRoom(false);
        waitUntil(() -> !rooms.getRoomSession().isEnterRoom());

        // The player's dispatch messages hold it; taking it enters the host's room.
        loginAs("13900000662");
        OrderDispatchMessageActivity messages = Robolectric.buildActivity(OrderDispatchMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.im_message_order_rv);
        waitUntil(() -> laidOut(list) == 1);
        assertEquals("派单技能：王者荣耀", ((TextView) list.getChildAt(0).findViewById(R.id.tvSkill)).getText().toString());
        assertEquals("老板要求：会打野", ((TextView) list.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tvGetBill).performClick();
        // A one-element array lets the lambda keep each polled intent; intents of other classes
        // are consumed and passed over until a RoomActivity's appears.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().endsWith(".RoomActivity"));
        Robolectric.buildActivity(com.vellara.app.room.RoomActivity.class, started[0]).setup();
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null && rooms.getRoomSession().getEnterRoomRes().roomId == host);
    }

    private static DialogFragment dialog(FragmentActivity page) {
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DispatchDialogFragment");
    }

    private static int laidOut(RecyclerView list) {
        // measure(0, 0) passes spec 0, which is UNSPECIFIED mode, and the fixed 720 by 1280 layout
        // creates views only for rows that fit, so the count is of laid-out rows, not adapter
        // items.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.getChildCount();
    }
}
