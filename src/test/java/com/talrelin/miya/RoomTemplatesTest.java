package com.talrelin.miya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.proto.ChairMessages;
import org.robolectric.shadows.ShadowDialog;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.cp.ICPService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.anchorroom.view.anchorroomoprationview.AnchorRoomOperationView;
import com.talrelin.miya.module.cp.service.CPService;
import com.talrelin.miya.module.cp.view.CpChairsView;
import com.talrelin.miya.module.cp.view.dialog.CpVipDialog;
import com.dalvenix.core.app.BaseApp;
import com.talrelin.miya.orderroom.view.rank.RankMicDialog;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.home.operation.rankmic.RankMicOperation;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.talrelin.miya.intimate.ui.view.IntimateChairItemView;
import com.vellara.app.user.UserPagesTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * Rooms of the templates the modules register: the order room (template 80) shows its seats, the
 * room's nine chairs with the host's alone on the first row; the anchor room (101) its bottom bar;
 * the CP room (100) its blind date's seats and steps, with the CP service loaded; the intimate room (21) its seats.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTemplatesTest extends UserPagesTest {
    /** The hosts' anchor and order rooms (RoomTypeCalls: the first and second templates' hosts). */
    private static final long ANCHOR_ROOM = 90001;
    private static final long ORDER_ROOM = 90002;
    private static final long CP_ROOM = 90003;
    private static final long INTIMATE_ROOM = 90006;

    private ActivityController<RoomActivity> controller;

    @Test
    public void enteringTheOrderRoomShowsItsChairs() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);

        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list) != null);
        RecyclerView chairs = room.findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        waitUntil(() -> chairs.getAdapter() != null && chairs.getAdapter().getItemCount() == 9);
        chairs.measure(0, 0);
        chairs.layout(0, 0, 1080, 1600);
        assertEquals(chairs.getChildAt(1).getTop(), chairs.getChildAt(4).getTop());
        assertTrue(chairs.getChildAt(1).getTop() > chairs.getChildAt(0).getTop());
        // The mode label beside 选择 reads the template's name (派单房) by its first two characters.
        assertEquals("派单", ((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tvPatternName)).getText().toString());
    }

    @Test
    public void theOrderRoomsBottomBarOpensItsMicQueue() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.ibt_operation) != null);
        room.findViewById(com.vellara.app.modules.room.R.id.ibt_operation).performClick();
        waitUntil(() -> rankDialog(room) != null && rankDialog(room).getView() != null);
        assertEquals("申请排麦", ((TextView) rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt)).getText().toString());
        // Applying queues the user at the server, whose queue push the list counts.
        rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt).performClick();
        TextView title = rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.tvTitle);
        waitUntil(() -> "等待上座人数(1人)".equals(title.getText().toString()));
    }

    @Test
    public void theOrderRoomsRightColumnQueuesABoss() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);
        View decor = room.getWindow().getDecorView();
        waitUntil(() -> findText(decor, "我要点单") != null);
        tapText(decor, "我要点单");
        waitUntil(() -> rankDialog(room) != null && rankDialog(room).getView() != null);
        rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.btnOpt).performClick();
        // The server's boss queue push (100195) fills the list and the entrance's place.
        TextView title = rankDialog(room).requireView().findViewById(com.talrelin.miya.orderroom.R.id.tvTitle);
        waitUntil(() -> "等待上座人数(1人)".equals(title.getText().toString()));
        View entrance = (View) findText(decor, "我要点单").getParent();
        waitUntil(() -> findText(entrance, "1") != null);
    }

    /** The right column's 我要点单 (56 dp, under the 44 dp 排麦) lies whole inside its column, not cut at its left. */
    @Test
    public void theOrderRoomsRightColumnShowsTheWholeWord() throws Exception {
        RoomActivity room = enter(ORDER_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance) != null
                && "我要点单".contentEquals(((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance)).getText())
                && room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance).getWidth() > 0);
        View word = room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance);
        View column = room.findViewById(com.vellara.app.modules.room.R.id.layoutDating);
        assertTrue("word " + word.getLeft() + ".." + word.getRight() + " in column 0.." + column.getWidth(),
                word.getLeft() >= 0 && word.getRight() <= column.getWidth());
    }

    /**
     * The order room, the host's side: a boss queued (from his own phone) is seated by the host's 上麦 on
     * the seat picked in the sheet, the boss seat (chair 8): the server seats him there.
     */
    @Test
    public void theOrderRoomsHostSeatsAQueuedBoss() throws Exception {
        RoomActivity room = enter(ORDER_ROOM, "13900090002");
        GetLoginWithPhoneSmsResponse boss = phoneLogin("13800150183");
        ChairMessages.EnterRoomReq enterReq = new ChairMessages.EnterRoomReq();
        enterReq.roomId = ORDER_ROOM;
        callAs(boss.key, "room.RoomExtObj", "EnterRoom", enterReq);
        callAs(boss.key, "room.RoomExtObj", "OptOrderChairQueue", new ChairMessages.OptOrderChairQueueReq());
        View decor = room.getWindow().getDecorView();
        waitUntil(() -> findText(decor, "老板抱麦") != null);
        tapText(decor, "老板抱麦");
        waitUntil(() -> rankDialog(room) != null && rankDialog(room).getView() != null
                && findText(rankDialog(room).requireView(), "上麦") != null);
        tapText(rankDialog(room).requireView(), "上麦");
        // The seat sheet: a cell for each chair but the host's, the boss seat last.
        waitUntil(() -> seatSheet(room) != null && seatSheet(room).getView() != null
                && ((GridView) seatSheet(room).requireView().findViewById(com.vellara.app.modules.room.R.id.gvMicseat)).getChildCount() == 8);
        View sheet = seatSheet(room).requireView();
        ((GridView) sheet.findViewById(com.vellara.app.modules.room.R.id.gvMicseat)).getChildAt(7)
                .findViewById(com.vellara.app.modules.room.R.id.ivSeatBg).performClick();
        sheet.findViewById(com.vellara.app.modules.room.R.id.tvOk).performClick();
        waitUntil(() -> {
            ChairMessages.ChairInfo chair = ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getSpecifiedChair(8).getChair();
            return chair.player != null && chair.player.id == boss.accountId;
        });
    }

    private static RankMicOperation seatSheet(RoomActivity room) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RankMicOperation) return (RankMicOperation) fragment;
        }
        return null;
    }

    /** The rank dialog shown (its tag is made before its type is read: rankDialog1 for either type). */
    private static RankMicDialog rankDialog(RoomActivity room) {
        return (RankMicDialog) room.getSupportFragmentManager().findFragmentByTag("rankDialog1");
    }

    @Test
    public void enteringTheAnchorRoomShowsItsBottomBar() throws Exception {
        RoomActivity room = enter(ANCHOR_ROOM);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.room_rlt_bottom_icons) != null);
        assertTrue(room.findViewById(com.vellara.app.modules.room.R.id.room_rlt_bottom_icons).getParent()
                instanceof AnchorRoomOperationView);
    }

    /**
     * The blind date: its host sits on the host's seat, a guest takes seat 1, and the date
     * is at its introduction; the host moves it on to the guests' picks, which the server pushes
     * to the room: the step bar and the guest's seat follow.
     */
    @Test
    public void theCpRoomsHostMovesTheDateOnToThePicks() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13900090003");
        assertTrue(ServiceLocator.get(ICPService.class) instanceof CPService);
        waitUntil(() -> room.findViewById(com.talrelin.miya.module.cp.R.id.topChairView) != null);
        CpChairsView chairs = (CpChairsView) room.findViewById(com.talrelin.miya.module.cp.R.id.cpChairsRoot).getParent();
        room.findViewById(com.talrelin.miya.module.cp.R.id.topChairView).performClick();
        waitUntil(() -> ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().findMyChairId() == 0);
        GetLoginWithPhoneSmsResponse guest = phoneLogin("13900150181");
        ChairMessages.EnterRoomReq enterReq = new ChairMessages.EnterRoomReq();
        enterReq.roomId = CP_ROOM;
        callAs(guest.key, "room.RoomExtObj", "EnterRoom", enterReq);
        ChairMessages.SitChairReq sit = new ChairMessages.SitChairReq();
        sit.chairId = 1;
        callAs(guest.key, "room.RoomExtObj", "SitChair", sit);
        TextView step = chairs.findViewById(com.talrelin.miya.module.cp.R.id.tvStep);
        // A guest on a seat: the date is at its introduction (step 3), the first on the step bar.
        CPService cp = (CPService) ServiceLocator.get(ICPService.class);
        waitUntil(() -> cp.getCpDatingSession().getBlindDateInfo().state == 3);
        drain();
        assertEquals("1.嘉宾介绍", step.getText().toString());

        RecyclerView steps = chairs.findViewById(com.talrelin.miya.module.cp.R.id.rvStep);
        steps.measure(0, 0);
        steps.layout(0, 0, 1080, 100);
        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        drain();
        ShadowDialog.getLatestDialog().findViewById(com.talrelin.miya.R.id.tv_submit).performClick();
        waitUntil(() -> "2.心动选择".equals(step.getText().toString()));
        TextView guestName = chairs.findViewById(com.talrelin.miya.module.cp.R.id.cpChairView1)
                .findViewById(com.talrelin.miya.module.cp.R.id.tv_gv_head_name);
        assertEquals("未选择", guestName.getText().toString());
    }

    /** The host's tap on an empty guest seat, its mic open, offers 上麦 and 闭麦 (not the unlock menu, not 开麦). */
    @Test
    public void theCpRoomsHostTapsAGuestSeatForItsMenu() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13900090003");
        waitUntil(() -> room.findViewById(com.talrelin.miya.module.cp.R.id.cpChairView8) != null);
        drain();
        room.findViewById(com.talrelin.miya.module.cp.R.id.cpChairView8).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.vellara.app.room.home.chair.userchair.ChairAdminDialog
                && ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.chair_oper_lv)).getAdapter() != null);
        android.widget.ListView menu = ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.room.R.id.chair_oper_lv);
        assertEquals("上麦", menu.getAdapter().getItem(0));
        assertEquals("闭麦", menu.getAdapter().getItem(2));
    }

    /**
     * The header reads: the room's mode label (相亲) stands clear of the step bar,
     * and 全部公布 of the steps, each step shown whole.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theCpRoomsHeaderLeavesEachLabelClear() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13800150183");
        waitUntil(() -> room.findViewById(com.talrelin.miya.module.cp.R.id.rvStep) != null
                && ((RecyclerView) room.findViewById(com.talrelin.miya.module.cp.R.id.rvStep)).getChildCount() > 0
                && "相亲".contentEquals(((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tvPatternName)).getText()));
        RecyclerView steps = room.findViewById(com.talrelin.miya.module.cp.R.id.rvStep);
        android.graphics.Rect mode = onScreen(room.findViewById(com.talrelin.miya.R.id.room_pattern_gate));
        android.graphics.Rect publishAll = onScreen(room.findViewById(com.talrelin.miya.module.cp.R.id.tvPublishAll));
        assertTrue(!android.graphics.Rect.intersects(mode, onScreen(room.findViewById(com.talrelin.miya.module.cp.R.id.tvStep)))
                && !android.graphics.Rect.intersects(mode, onScreen(room.findViewById(com.talrelin.miya.module.cp.R.id.ivCpImg))));
        for (int i = 0; i < steps.getAdapter().getItemCount(); i++) {
            View shown = steps.getLayoutManager().findViewByPosition(i);
            android.graphics.Rect step = shown == null ? new android.graphics.Rect() : onScreen(shown);
            assertTrue(shown != null && !android.graphics.Rect.intersects(mode, step) && !android.graphics.Rect.intersects(publishAll, step)
                    && onScreen(steps).contains(step));
        }
    }

    /** The host's room PK bar (房间PK, 展开) stands below the steps row, each step clear of it. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theCpRoomsPkBarLeavesTheStepsClear() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13900090003");
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.stateView) != null
                && room.findViewById(com.vellara.app.modules.room.R.id.stateView).isShown()
                && ((RecyclerView) room.findViewById(com.talrelin.miya.module.cp.R.id.rvStep)).getChildCount() > 0);
        assertTrue(onScreen(room.findViewById(com.vellara.app.modules.room.R.id.stateView)).top
                >= onScreen(room.findViewById(com.talrelin.miya.module.cp.R.id.rvStep)).bottom);
    }

    /** A guest's 我要参加 stands clear of each guest seat's name (4等待嘉宾 whole) and on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCpRoomsJoinButtonLeavesTheSeatsNamesClear() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13800150184");
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance) != null
                && "我要参加".contentEquals(((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance)).getText())
                && room.findViewById(com.talrelin.miya.module.cp.R.id.cpChairView4).findViewById(com.talrelin.miya.module.cp.R.id.tv_gv_head_name).getWidth() > 0);
        android.graphics.Rect join = onScreen(room.findViewById(com.vellara.app.modules.room.R.id.layoutDating));
        View screen = room.getWindow().getDecorView();
        assertTrue(new android.graphics.Rect(0, 0, screen.getWidth(), screen.getHeight()).contains(join));
        int[] seats = {com.talrelin.miya.module.cp.R.id.cpChairView1, com.talrelin.miya.module.cp.R.id.cpChairView2,
                com.talrelin.miya.module.cp.R.id.cpChairView3, com.talrelin.miya.module.cp.R.id.cpChairView4,
                com.talrelin.miya.module.cp.R.id.cpChairView5, com.talrelin.miya.module.cp.R.id.cpChairView6,
                com.talrelin.miya.module.cp.R.id.cpChairView7, com.talrelin.miya.module.cp.R.id.cpChairView8};
        for (int seat : seats) {
            View name = room.findViewById(seat).findViewById(com.talrelin.miya.module.cp.R.id.flHeadName);
            assertTrue(!android.graphics.Rect.intersects(join, onScreen(name)));
        }
    }

    /** A guest queued by 我要参加's 马上排麦 reads his place in the queue (1) by 排队人数. */
    @Test
    public void theCpRoomsQueuedGuestReadsHisPlace() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13800150185");
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance) != null
                && "我要参加".contentEquals(((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance)).getText()));
        room.findViewById(com.vellara.app.modules.room.R.id.layoutDating).performClick();
        waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("rankDialog") != null
                && room.getSupportFragmentManager().findFragmentByTag("rankDialog").getView() != null
                && findText(room.getSupportFragmentManager().findFragmentByTag("rankDialog").requireView(), "马上排麦") != null);
        tapText(room.getSupportFragmentManager().findFragmentByTag("rankDialog").requireView(), "马上排麦");
        TextView entrance = room.findViewById(com.vellara.app.modules.room.R.id.tvDatingEntrance);
        waitUntil(() -> "排队人数".contentEquals(entrance.getText()));
        assertEquals("1", ((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tv_dating_num)).getText().toString());
    }

    private static android.graphics.Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The CP room's tenth seat is its VIP seat; a guest's tap on it, empty, opens the VIP dialog. */
    @Test
    public void theCpRoomsEmptyVipSeatOpensTheVipDialog() throws Exception {
        RoomActivity room = enter(CP_ROOM, "13800150182");
        if (BaseApp.gStack.getTopActivity() != room) BaseApp.gStack.onActivityCreated(room, null);
        waitUntil(() -> room.findViewById(com.talrelin.miya.module.cp.R.id.cpVipChairView) != null
                && ServiceLocator.get(IRoomService.class).getRoomSession().getChairsInfo().getSpecifiedChair(9) != null);
        room.findViewById(com.talrelin.miya.module.cp.R.id.cpVipChairView).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CpVipDialog);
    }

    /** The intimate room shows its own two seats (IntimateChairItemView); only its owner gets the theme preview button. */
    @Test
    public void enteringTheIntimateRoomShowsItsTwoSeats() throws Exception {
        RoomActivity room = enter(INTIMATE_ROOM);
        waitUntil(() -> room.findViewById(com.talrelin.miya.intimate.R.id.rvIntimateChairs) != null);
        RecyclerView seats = room.findViewById(com.talrelin.miya.intimate.R.id.rvIntimateChairs);
        waitUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 2);
        seats.measure(0, 0);
        seats.layout(0, 0, 1080, 400);
        assertTrue(seats.getChildAt(1) instanceof IntimateChairItemView);
        assertEquals(View.GONE, room.findViewById(com.talrelin.miya.intimate.R.id.room_llt_bg_preview).getVisibility());
    }

    /** An intimate pair seated in the intimate room shows its level and the value the next level needs. */
    @Test
    public void theIntimateRoomShowsTheSeatedPairsProgress() throws Exception {
        long[] pair = new long[2];
        for (int seat = 0; seat < 2; seat++) {
            GetLoginWithPhoneSmsResponse user = phoneLogin("1390015019" + seat);
            pair[seat] = user.accountId;
            ChairMessages.EnterRoomReq enterReq = new ChairMessages.EnterRoomReq();
            enterReq.roomId = INTIMATE_ROOM;
            callAs(user.key, "room.RoomExtObj", "EnterRoom", enterReq);
            ChairMessages.SitChairReq sit = new ChairMessages.SitChairReq();
            sit.chairId = seat;
            callAs(user.key, "room.RoomExtObj", "SitChair", sit);
        }
        server.intimate(pair[0], pair[1], 2, 2);
        RoomActivity room = enter(INTIMATE_ROOM);
        waitUntil(() -> room.findViewById(com.talrelin.miya.intimate.R.id.intimate_lv_tv) != null
                && "LV 2".equals(((TextView) room.findViewById(com.talrelin.miya.intimate.R.id.intimate_lv_tv)).getText().toString()));
        assertEquals("200", ((TextView) room.findViewById(com.talrelin.miya.intimate.R.id.progressNumTv)).getText().toString());
    }

    /** A gift that lifts an intimate pair's level tells it in the room's talk with the new level. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aGiftThatLiftsThePairsLevelTellsTheNewLevelInTheTalk() throws Exception {
        RoomActivity room = enter(INTIMATE_ROOM, "13800150181");
        server.intimate(ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId(), INTIMATE_ROOM, 1, 1);
        // 100 gold: the pair's value from 0 to 100, level 2.
        ServiceLocator.get(IGiftService.class).sendGift(INTIMATE_ROOM, 3, 1, "", 0);
        waitUntil(() -> room.findViewById(com.vellara.app.modules.room.R.id.tv_intimate_up_level) != null);
        String line = ((TextView) room.findViewById(com.vellara.app.modules.room.R.id.tv_intimate_up_level)).getText().toString();
        assertTrue(line, line.endsWith("的挚友等级升级至 2 级"));
    }

    private RoomActivity enter(long roomId) throws Exception {
        return enter(roomId, "13800150180");
    }

    private RoomActivity enter(long roomId, String phone) throws Exception {
        RouteContext.useRunningApplication();
        loginAs(phone);
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.getRoomStateMgr().setState(0);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, false, null, 0);
        controller = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup();
        return controller.get();
    }

    @After
    public void leave() throws Exception {
        leaveRoomPage(controller);
    }
}
