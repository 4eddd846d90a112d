package com.vellara.app.room.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomStateMgr;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.dialog.RoomVipCardDialog;
import com.vellara.app.room.dialog.UserGradeUpDialog;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.chair.HoldUserSitChairDialog;
import com.vellara.app.room.home.chair.share.ShareChairView;
import com.vellara.app.room.home.chair.userchair.RoomChairsView;
import com.vellara.app.room.home.operation.RoomOperationView;
import com.vellara.app.room.home.talk.RoomTalkView;
import com.vellara.app.room.home.talkscreen.RoomTalkScreenView;
import com.vellara.app.room.home.sendgifttimes.SendGiftTimesView;
import com.vellara.app.room.home.gifttips.RoomGiftTipsView;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.vellara.app.room.home.theme.RoomThemePreviewActivity;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.vellara.app.room.home.toolbar.RoomExitDialogView;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.vellara.serviceapi.hall.event.broadcast.TopLineEvent;

import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.room.plugin.live.PresentGiftFloatingGroup;
import com.vellara.app.room.plugin.barrage.BarrageDoubleItemView;
import com.vellara.app.room.plugin.barrage.BarrageTrackView;
import com.vellara.app.room.setting.RoomPasswordDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ChairMessages;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;

/**
 * The room's home: entering, seats, talk, and the room lock. A user enters a room the way a room link does (the room module's enterRoom, here the
 * user's own room); the room screen sends the enter request, and opens with its home: the nine
 * seats of the server's answer and the bottom bar, whose gift button opens the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHomeTest extends UserPagesTest {

    @Test
    public void enteringARoomShowsItsSeatsAndBottomBar() throws Exception {
        long me = loginAs("13900000101");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        assertEquals(server.roomName(me), rooms.getRoomSession().getEnterRoomRes().roomName);

        room.findViewById(R.id.ibt_gift).performClick();
        drain();
        GiftDisplayView panel = find(room.getWindow().getDecorView(), GiftDisplayView.class);
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The room's foreground holds the batch gift offer, hidden until an offer comes.
        assertEquals(View.GONE, find(room.findViewById(R.id.fl_container), PresentGiftFloatingGroup.class).getVisibility());
    }

    /** The owner taps a free seat, picks 上麦 in its menu; the server's seat push shows the owner there. */
    @Test
    public void takingASeatFromItsMenuShowsTheUserOnIt() throws Exception {
        long me = loginAs("13900000102");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        seats.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> {
            ChairMessages.ChairNickInfo player = rooms.getRoomSession().getChairsInfo().getSpecifiedChair(3).getChair().player;
            return player != null && player.id == me;
        });
        String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        waitUntil(() -> {
            RecyclerView.ViewHolder seat = seats.findViewHolderForAdapterPosition(3);
            return seat != null && myName.equals(((TextView) seat.itemView.findViewById(R.id.tv_gv_head_name)).getText().toString());
        });
    }

    /** A seat locked: the owner's 锁麦 on a free seat; the server's seat push locks it, and its menu offers 解锁. */
    @Test
    public void lockingASeatFromItsMenuOffersItsUnlock() throws Exception {
        long me = loginAs("13910400002");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        seats.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("锁麦", menu.getAdapter().getItem(2));
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getChairsInfo().getSpecifiedChair(3).getChair().status == 1);
        seats.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("解锁", menu.getAdapter().getItem(0));
    }

    /** The hold dialog of seat 3: the id typed and confirmed is seated on seat 3. */
    @Test
    public void theHoldDialogSeatsTheTypedIdOnItsSeat() throws Exception {
        long me = loginAs("13910400052");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        HoldUserSitChairDialog hold = new HoldUserSitChairDialog();
        hold.setChairPosition(3);
        hold.show(room.getSupportFragmentManager(), "HoldUserSitChairDialog");
        drain();
        hold.mEdtUserId.setText(String.valueOf(me));
        hold.mBtnConfirm.performClick();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> {
            ChairMessages.ChairNickInfo player = rooms.getRoomSession().getChairsInfo().getSpecifiedChair(3).getChair().player;
            return player != null && player.id == me;
        });
    }

    /** A seat's tip shown a second time, with another message: the tip shows the new one. */
    @Test
    public void aSeatTipShownAgainShowsItsNewMessage() throws Exception {
        long me = loginAs("13910400051");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        CoreEventBus.post(new RoomEvent.TipDialogEvent("该麦位已被锁定"));
        waitUntil(() -> shownDialogWith("该麦位已被锁定"));
        tapDialog("确认");
        drain();
        CoreEventBus.post(new RoomEvent.TipDialogEvent("只有房主可以上该麦位"));
        waitUntil(() -> shownDialogWith("只有房主可以上该麦位"));
    }

    private static boolean shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    /**
     * A line typed in the room's input is sent, and the server's chat push brings it into
     * the room's talk list; so does a line that a second account in the room sends. The phone is the
     * start's (AppStart): on Robolectric's default 320x470dp screen the seats, toolbar and bottom bar
     * leave the talk list no height, and it draws no line.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSentChatLineShowsInTheTalkList() throws Exception {
        String other = phoneLogin("13900000104").key;
        long me = loginAs("13900000103");
        RoomActivity room = enterOwnRoom(me);
        room.findViewById(R.id.ll_chat).performClick();
        drain();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.message)).setText("大家好");
        input.findViewById(R.id.enter).performClick();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getTalkInfo().getMessageList().stream()
                .anyMatch(line -> "大家好".equals(line.getContent()) && line.getId() == me));
        // The room's talk list draws it (a new room has no chat history to scroll through first).
        RoomTalkView talk = find(room.getWindow().getDecorView(), RoomTalkView.class);
        waitUntil(() -> findText(talk, "大家好") != null);

        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = me;
        callAs(other, "room.RoomExtObj", "EnterRoom", enter);
        callAs(other, "room.RoomExtObj", "SendChat", line("我也来了"));
        waitUntil(() -> rooms.getRoomSession().getTalkInfo().getMessageList().stream()
                .anyMatch(line -> "我也来了".equals(line.getContent()) && line.getId() != me));
        waitUntil(() -> findText(talk, "我也来了") != null);
    }

    /** A chat line with the options another account's app writes. */
    private static ChairMessages.SendChatReq line(String text) {
        ChairMessages.SendChatReq chat = new ChairMessages.SendChatReq();
        chat.content = text;
        TalkMessage line = new TalkMessage(0);
        TalkBean bean = new TalkBean();
        bean.setGameGlory("");
        line.setData(bean);
        chat.options = line.getOptions();
        return chat;
    }

    /** A locked room asks the one who enters for its password, and the right one lets them in. */
    @Test
    public void aLockedRoomIsEnteredWithItsPassword() throws Exception {
        GetLoginWithPhoneSmsResponse owner = phoneLogin("13900000105");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = owner.accountId;
        callAs(owner.key, "room.RoomExtObj", "EnterRoom", enter);
        ChairMessages.SetRoomPasswordReq lock = new ChairMessages.SetRoomPasswordReq();
        lock.password = "2468";
        callAs(owner.key, "room.RoomExtObj", "SetRoomPassword", lock);

        loginAs("13900000106");
        RoomActivity room = openRoom(owner.accountId);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomPasswordDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etRoomPassword)).setText("2468");
        dialog.findViewById(R.id.tvRoomPasswordSure).performClick();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == owner.accountId);
        assertEquals(false, room.isFinishing());
    }

    /**
     * The mic queue: the bottom bar's queue button opens the queue, 马上排麦 puts the user
     * in it (the server's queue push lists them, and a second account that joins comes after),
     * 取消排麦 takes them out again.
     */
    @Test
    public void theMicQueueListsWhoJoinsAndDropsWhoCancels() throws Exception {
        GetLoginWithPhoneSmsResponse other = phoneLogin("13900000108");
        long me = loginAs("13900000107");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        room.findViewById(R.id.ibt_operation).performClick();
        drain();
        View queue = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView button = queue.findViewById(R.id.btn_start_rank_mic);
        assertEquals("马上排麦", button.getText().toString());
        button.performClick();
        ListView list = queue.findViewById(R.id.lv_rank_mike);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        waitUntil(() -> "取消排麦".equals(button.getText().toString()));

        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = me;
        callAs(other.key, "room.RoomExtObj", "EnterRoom", enter);
        callAs(other.key, "room.RoomExtObj", "OptChairQueue", new ChairMessages.OptChairQueueReq());
        waitUntil(() -> list.getAdapter().getCount() == 2
                && ((ChairMessages.ChairNickInfo) list.getAdapter().getItem(1)).userId == other.accountId);

        // The filter drops a second tap within 300 ms of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        button.performClick();
        waitUntil(() -> list.getAdapter().getCount() == 1 && "马上排麦".equals(button.getText().toString()));
        assertEquals(other.accountId, ((ChairMessages.ChairNickInfo) list.getAdapter().getItem(0)).userId);
    }

    /**
     * Switching rooms: with one room open, entering another leaves the first (the server
     * no longer counts the user in it) and the room service holds the second; the open room page,
     * the singleTask screen the second room comes to, shows it.
     */
    @Test
    public void enteringAnotherRoomLeavesTheOneOpen() throws Exception {
        GetLoginWithPhoneSmsResponse owner = phoneLogin("13900000110");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = owner.accountId;
        callAs(owner.key, "room.RoomExtObj", "EnterRoom", enter);
        long me = loginAs("13900000109");
        enterOwnRoom(me);
        // The first enter's state clears after its duration; until then a new enter is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(owner.accountId, false, null, 0);
        RoomActivity room = screen.newIntent(started(RoomActivity.class)).get();
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == owner.accountId);
        assertEquals(server.roomName(owner.accountId), rooms.getRoomSession().getRoomBaseInfo().getRoomName());
        waitUntil(() -> server.roomName(owner.accountId).equals(((TextView) room.findViewById(R.id.tv_name_room)).getText().toString()));
        assertEquals(false, server.roomMembers(me).contains(me));
        assertEquals(true, server.roomMembers(owner.accountId).contains(me));
    }

    /**
     * The exit panel (RoomExitDialogView, shown over the room as the room screen shows its
     * share panel): it lists the rooms someone is in, from the server, and a tap on one enters it.
     */
    @Test
    public void theExitPanelEntersARecommendedRoom() throws Exception {
        GetLoginWithPhoneSmsResponse owner = phoneLogin("13900000111");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = owner.accountId;
        callAs(owner.key, "room.RoomExtObj", "EnterRoom", enter);
        long me = loginAs("13900000112");
        RoomActivity room = enterOwnRoom(me);
        RoomExitDialogView exit = new RoomExitDialogView(room);
        exit.show(room.findViewById(R.id.fl_container));
        RecyclerView list = exit.findViewById(R.id.rcvRoomList);
        // the room's row, scrolled to (the rooms that earlier tests left users in are listed too)
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && findText(list, server.roomName(owner.accountId)) == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return findText(list, server.roomName(owner.accountId)) != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        tapText(list, server.roomName(owner.accountId));
        // The room screen is a single task: the one open takes the new room.
        room.onNewIntent(started(RoomActivity.class));
        assertEquals(owner.accountId, room.getRoomParam().getRoomId());
        waitUntil(() -> server.roomMembers(owner.accountId).contains(me));
        // Its exit leaves the room.
        exit.findViewById(R.id.imageView6).performClick();
        waitUntil(() -> !server.roomMembers(owner.accountId).contains(me));
        // The room screen closes; its views end with it.
        screen.pause().stop().destroy();
    }

    /**
     * Emoji: the bottom bar's emoji button opens the server's emotions (loaded, as once the
     * hall has, by the room service); one tapped off the seats shows in the talk list as the
     * sender's emoji line, a second within 2.5 s is refused; the dice thrown from a seat plays on
     * the seat and its result, drawn by the server, is told in the talk list.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSentEmotionShowsOffTheSeatsAndPlaysOnOne() throws Exception {
        long me = loginAs("13900000113");
        RoomActivity room = enterOwnRoom(me);
        RecyclerView seats = seats(room);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        rooms.queryChairEmotionInfo();
        waitUntil(() -> rooms.getRoomBasicMgr().getEmotionDataManager().getMEmotionList().size() == 6);
        room.findViewById(R.id.ibt_emoji).performClick();
        drain();
        Dialog panel = ShadowDialog.getLatestDialog();
        tapText(panel.getWindow().getDecorView(), "开心");
        waitUntil(() -> rooms.getRoomSession().getTalkInfo().getMessageList().stream()
                .anyMatch(line -> line.getType() == 29 && line.getId() == me));
        waitUntil(() -> find(find(room.getWindow().getDecorView(), RoomTalkView.class), EmojiView.class) != null);
        assertEquals(false, panel.isShowing());
        rooms.getRoomBasicMgr().getTalkCtrl().sendEmotion(60001);
        assertEquals("别那么快辣～", toastText());

        seats.findViewHolderForAdapterPosition(3).itemView.performClick();
        drain();
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitUntil(() -> rooms.getRoomSession().getChairsInfo().isPlayerOnChair(me));
        Thread.sleep(2500);
        rooms.getRoomBasicMgr().getTalkCtrl().sendEmotion(60010);
        waitUntil(() -> rooms.getRoomSession().getTalkInfo().getMessageList().stream()
                .anyMatch(line -> line.getContent() != null && line.getContent().matches(".+ 掷出了 [1-6] 点")));
        assertEquals(View.VISIBLE, seats.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.emojiImage).getVisibility());
    }

    /**
     * A theme's preview: the toolbox's 房间主题 lists the server's themes; one picked and
     * 预览 tapped opens the preview page on its picture, and 关闭预览 closes it.
     */
    @Test
    public void aThemeOpensItsPreview() throws Exception {
        long me = loginAs("13900000114");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        room.findViewById(R.id.ibt_tools).performClick();
        drain();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间主题");
        drain();
        View themes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The rows show each theme's price: 星空's 100 gold.
        waitUntil(() -> findText(themes, "100") != null);
        tapText(themes, "100");
        themes.findViewById(R.id.gb_preview).performClick();
        Intent preview = started(RoomThemePreviewActivity.class);
        assertEquals("theme/101.png", preview.getStringExtra("roomThemeUrl"));
        RoomThemePreviewActivity page = Robolectric.buildActivity(RoomThemePreviewActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_preview).getVisibility());
        tapText(page.getWindow().getDecorView(), "关闭预览");
        assertEquals(true, page.isFinishing());
    }

    /** A theme's duration rows: in the buy dialog the picked row (永久 once tapped) is drawn apart from 7天. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aThemesPickedDurationRowIsDrawnApart() throws Exception {
        RoomActivity room = enterOwnRoom(loginAs("13983200090"));
        seats(room);
        room.findViewById(R.id.ibt_tools).performClick();
        drain();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间主题");
        drain();
        View themes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> findText(themes, "200") != null);
        tapText(themes, "200");
        themes.findViewById(R.id.gb_buy).performClick();
        drain();
        RecyclerView rows = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_shop);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_bg).performClick();
        drain();
        View forever = rows.findViewHolderForAdapterPosition(1).itemView;
        View week = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("the picked 永久 row keeps 7天's ground", drawnGround(forever.findViewById(R.id.iv_select_bg)) != drawnGround(week.findViewById(R.id.iv_select_bg)));
        assertTrue("the picked 永久 row keeps 7天's mark", drawnGround(forever.findViewById(R.id.iv_select)) != drawnGround(week.findViewById(R.id.iv_select)));
    }

    /** The colour a view's ground (or an image's picture) draws at its centre. */
    private static int drawnGround(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Seat sharing: a room paired with another (the server's setting) shows that room's owner on a
     * head seat beside its own. The owner calls the other owner (连接中) and hangs up; when the
     * other owner calls, the request dialog's 接受 links the two and the seat offers 断麦.
     */
    @Test
    public void pairedRoomsOwnersLinkTheirHeadSeats() throws Exception {
        GetLoginWithPhoneSmsResponse other = phoneLogin("13900000115");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = other.accountId;
        callAs(other.key, "room.RoomExtObj", "EnterRoom", enter);
        long me = loginAs("13900000116");
        System.setProperty("stubserver.shareRooms", me + ":" + other.accountId);
        try {
            RoomActivity room = enterOwnRoom(me);
            waitUntil(() -> find(room.findViewById(R.id.fl_container), ShareChairView.class) != null);
            ShareChairView seat = find(room.findViewById(R.id.fl_container), ShareChairView.class);
            TextView status = seat.findViewById(R.id.vMicStatus);
            waitUntil(() -> seat.getVisibility() == View.VISIBLE && "连麦".contentEquals(status.getText()));
            status.performClick();
            tapDialog("连麦");
            waitUntil(() -> "连接中".contentEquals(status.getText()));
            status.performClick();
            waitUntil(() -> "连麦".contentEquals(status.getText()));

            ChairMessages.ShareZeroChairReq call = new ChairMessages.ShareZeroChairReq();
            call.roomId = other.accountId;
            call.userId = me;
            callAs(other.key, "room.RoomExtObj", "ReqShareZeroChair", call);
            tapDialog("接受");
            waitUntil(() -> "断麦".contentEquals(status.getText()));
        } finally {
            System.clearProperty("stubserver.shareRooms");
        }
    }

    /**
     * Barrage: with the make-friends broadcast on (switch 30), the room's talk screen has
     * a 广播 tab beside 房间; it lists the server's broadcasts, another user's among them.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theTalkScreensBroadcastTabListsTheBroadcasts() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
            speak.content = "来房间一起玩";
            callAs(phoneLogin("13900000121").key, "room.RoomExtObj", "UserSpeak", speak);
            long me = loginAs("13900000122");
            RoomActivity room = enterOwnRoom(me);
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            tapText(talkScreen, "广播");
            waitUntil(() -> findText(talkScreen, "来房间一起玩") != null);
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /**
     * The switch list loaded twice at once (as the logged-in and the open lists may land
     * together) builds the talk screen's pages twice in a row; the 广播 tab still lists the
     * broadcasts.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBroadcastTabBuiltTwiceAtOnceListsTheBroadcasts() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
            speak.content = "派单房见";
            callAs(phoneLogin("13910400003").key, "room.RoomExtObj", "UserSpeak", speak);
            long me = loginAs("13910400004");
            RoomActivity room = enterOwnRoom(me);
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            CoreEventBus.post(new AppEvent.OnOffEvent());
            CoreEventBus.post(new AppEvent.OnOffEvent());
            drain();
            tapText(talkScreen, "广播");
            waitUntil(() -> findText(talkScreen, "派单房见") != null);
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /**
     * Another list (交友's, from MakeFriendActivity) asks for the broadcasts while
     * the room's 广播 tab is open; the reply reaches the tab too, which still lists each once.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBroadcastTabListsEachBroadcastOnceWhenAnotherListAsks() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
            speak.content = "周末一起打王者";
            callAs(phoneLogin("13910400013").key, "room.RoomExtObj", "UserSpeak", speak);
            long me = loginAs("13910400014");
            RoomActivity room = enterOwnRoom(me);
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            tapText(talkScreen, "广播");
            waitUntil(() -> findText(talkScreen, "周末一起打王者") != null);
            BroadcastReplies replies = new BroadcastReplies();
            CoreEventBus.register(replies);
            try {
                ServiceLocator.get(HallService.class).getHallManager().requestBroadcastList(3);
                waitUntil(() -> replies.count == 1);
            } finally {
                CoreEventBus.unregister(replies);
            }
            RecyclerView list = talkScreen.findViewById(com.vellara.app.modules.hall.R.id.rlv_recyclerview);
            List<?> listed = ((BaseRecyclerAdapter<?, ?>) list.getAdapter()).getDataList();
            assertEquals(1, listed.stream().filter(b -> "周末一起打王者".equals(((BroadcastmakeFriendBean) b).broadcast_content)).count());
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /**
     * The 广播 tab (the hall's list) reads on the room's dark ground: the rows'
     * names and 删除 and the top bar's 删除 on it, the text on its bubble.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBroadcastTabsRowsReadOnTheRoomsGround() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
            speak.content = "今晚一起唱歌";
            callAs(phoneLogin("13910400023").key, "room.RoomExtObj", "UserSpeak", speak);
            RoomActivity room = enterOwnRoom(loginAs("13910400024"));
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            tapText(talkScreen, "广播");
            waitUntil(() -> findText(talkScreen, "今晚一起唱歌") != null);
            TextView text = (TextView) findText(talkScreen, "今晚一起唱歌");
            View row = (View) text.getParent();
            int ground = 0;
            for (View v = row; ground == 0; v = (View) v.getParent()) {
                if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) v.getBackground()).getAlpha() == 255) {
                    ground = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
                }
            }
            for (View shown : new View[] {row.findViewById(com.vellara.app.modules.hall.R.id.friend_name), row.findViewById(com.vellara.app.modules.hall.R.id.friend_del),
                    talkScreen.findViewById(com.vellara.app.modules.hall.R.id.tv_delete)}) {
                assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) shown).getCurrentTextColor(), ground) >= 3);
            }
            int bubble = ((android.graphics.drawable.GradientDrawable) text.getBackground()).getColor().getDefaultColor();
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), bubble) >= 3);
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /** The 广播 tab's headline bar (and its 删除) shows only when a headline comes. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBroadcastTabsHeadlineBarShowsOnlyWithAHeadline() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            ChairMessages.UserSpeakReq speak = new ChairMessages.UserSpeakReq();
            speak.content = "一起听歌吗";
            callAs(phoneLogin("13800059192").key, "room.RoomExtObj", "UserSpeak", speak);
            RoomActivity room = enterOwnRoom(loginAs("13800059193"));
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            tapText(talkScreen, "广播");
            waitUntil(() -> findText(talkScreen, "一起听歌吗") != null);
            View bar = ((View) talkScreen.findViewById(com.vellara.app.modules.hall.R.id.rlv_recyclerview).getParent())
                    .findViewById(com.vellara.app.modules.hall.R.id.rl_top);
            assertEquals(View.GONE, bar.getVisibility());
            ChairMessages.TopLineData headline = new ChairMessages.TopLineData();
            headline.topLine = new ChairMessages.TopLine();
            headline.topLine.content = "周末开黑";
            headline.topLine.duration = 300;
            CoreEventBus.post(new TopLineEvent(headline));
            drain();
            assertEquals(View.VISIBLE, bar.getVisibility());
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /** Seated, the 广播 tab turns the bottom bar to 发广播 and 头条; 房间 brings the chat bar back. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theTalkTabPickedSwitchesTheBottomBar() throws Exception {
        System.setProperty("stubserver.switches", "30=1");
        try {
            long me = loginAs("13910400033");
            RoomActivity room = enterOwnRoom(me);
            seats(room).findViewHolderForAdapterPosition(3).itemView.performClick();
            drain();
            ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            waitUntil(() -> ServiceLocator.get(IRoomService.class).getRoomSession().getMasterInfo().isOnChair());
            RoomTalkScreenView talkScreen = find(room.getWindow().getDecorView(), RoomTalkScreenView.class);
            waitUntil(() -> findText(talkScreen, "广播") != null);
            tapText(talkScreen, "广播");
            drain();
            assertEquals(View.GONE, room.findViewById(R.id.ll_chat).getVisibility());
            assertEquals(View.VISIBLE, room.findViewById(R.id.ll_broad_cast).getVisibility());
            assertEquals(View.VISIBLE, room.findViewById(R.id.ibt_send_head_line).getVisibility());
            tapText(talkScreen, "房间");
            drain();
            assertEquals(View.VISIBLE, room.findViewById(R.id.ll_chat).getVisibility());
            assertEquals(View.GONE, room.findViewById(R.id.ll_broad_cast).getVisibility());
        } finally {
            System.clearProperty("stubserver.switches");
        }
    }

    /** Counts the broadcast lists the hall service posts, after the lists open have taken them. */
    public static class BroadcastReplies {
        volatile int count;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(HallEvent.BroadcastListEvent event) {
            count++;
        }
    }

    /** The bar's 关注 collects the room, and the server's collect push takes the button away. */
    @Test
    public void theBarsFollowCollectsTheRoom() throws Exception {
        GetLoginWithPhoneSmsResponse owner = phoneLogin("13910400006");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = owner.accountId;
        callAs(owner.key, "room.RoomExtObj", "EnterRoom", enter);
        loginAs("13910400005");
        RoomActivity room = enterOwnRoom(owner.accountId);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        View follow = room.findViewById(R.id.tv_follow);
        waitUntil(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitUntil(() -> follow.getVisibility() == View.GONE);
        assertEquals(true, rooms.getRoomSession().getRoomBaseInfo().isCollect());
    }

    /**
     * The gift combo: a gift sent in the room shows the combo button, whose tap sends the same gift
     * again (the server takes its gold); the count plays in the slot of its number animation.
     */
    @Test
    public void aSentGiftOffersTheComboThatSendsItAgain() throws Exception {
        long receiver = phoneLogin("13900000123").accountId;
        long me = loginAs("13900000124");
        RoomActivity room = enterOwnRoom(me);
        SendGiftTimesView combo = find(room.getWindow().getDecorView(), SendGiftTimesView.class);
        assertEquals(View.GONE, combo.getVisibility());
        // The gift panel loads the gifts the combo sends again.
        room.findViewById(R.id.ibt_gift).performClick();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getIdGiftBean(3) != null);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 1, "", 0);
        waitUntil(() -> combo.getVisibility() == View.VISIBLE);
        long gold = server.gold(me);
        combo.performClick();
        waitUntil(() -> server.gold(me) < gold);
        // The number animation's slot (lianji_shuziceng.png), as its layer asks for it, holds the count.
        LottieAnimationView number = combo.findViewById(R.id.numLottieView);
        waitUntil(() -> number.getComposition() != null);
        Bitmap count = null;
        for (LottieImageAsset image : number.getComposition().getImages().values()) {
            if ("lianji_shuziceng.png".equals(image.getFileName())) {
                count = ((LottieDrawable) number.getDrawable()).getImageAsset(image.getId());
            }
        }
        assertEquals(42, count.getWidth());
    }

    /** The gift tips banner shows a gift given in the room, and its tap opens the room's gift records with it. */
    @Test
    public void theGiftTipsOpenTheRoomsGiftRecords() throws Exception {
        long receiver = phoneLogin("13900000125").accountId;
        long me = loginAs("13900000126");
        RoomActivity room = enterOwnRoom(me);
        room.findViewById(R.id.ibt_gift).performClick();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getIdGiftBean(3) != null);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 1, "", 0);
        RoomGiftTipsView tips = find(room.getWindow().getDecorView(), RoomGiftTipsView.class);
        waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        tips.performClick();
        androidx.fragment.app.Fragment records = room.getSupportFragmentManager().findFragmentByTag("giftRecord");
        waitUntil(() -> !records.isHidden());
        waitUntil(() -> {
            RecyclerView list = records.getView().findViewById(R.id.rcvRecordView);
            // the gift sent (the records kept in the process hold the earlier tests' gifts too)
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 1;
        });
    }

    /** Hears the room of each gift record the gift service posts, as the records' presenter does. */
    public static class GiftRecords {
        volatile long roomId;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(IGiftEvent.GiftRecordEvent event) {
            roomId = event.broadcast.roomId;
        }
    }

    /** In the room entered next, the gift records list its own gift, not the last room's. */
    @Test
    public void theNextRoomsGiftRecordsHoldOnlyItsGifts() throws Exception {
        GetLoginWithPhoneSmsResponse owner = phoneLogin("13900000133");
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = owner.accountId;
        callAs(owner.key, "room.RoomExtObj", "EnterRoom", enter);
        long me = loginAs("13900000134");
        GiftRecords heard = new GiftRecords();
        CoreEventBus.register(heard);
        try {
            RoomActivity room = enterOwnRoom(me);
            room.findViewById(R.id.ibt_gift).performClick();
            waitUntil(() -> ServiceLocator.get(IGiftService.class).getIdGiftBean(3) != null);
            ServiceLocator.get(IGiftService.class).sendGift(owner.accountId, 3, 1, "", 0);
            waitUntil(() -> heard.roomId == me);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
            ServiceLocator.get(RoomEntryNavigator.class).enterRoom(owner.accountId, false, null, 0);
            RoomActivity next = screen.newIntent(started(RoomActivity.class)).get();
            IRoomService rooms = ServiceLocator.get(IRoomService.class);
            waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                    && rooms.getRoomSession().getEnterRoomRes().roomId == owner.accountId);
            ServiceLocator.get(IGiftService.class).sendGift(owner.accountId, 3, 1, "", 0);
            waitUntil(() -> heard.roomId == owner.accountId);
            RoomGiftTipsView tips = find(next.getWindow().getDecorView(), RoomGiftTipsView.class);
            waitUntil(() -> tips.getVisibility() == View.VISIBLE);
            tips.performClick();
            androidx.fragment.app.Fragment records = next.getSupportFragmentManager().findFragmentByTag("giftRecord");
            waitUntil(() -> {
                RecyclerView list = records.getView().findViewById(R.id.rcvRecordView);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 1;
            });
            drain();
            assertEquals(1, ((RecyclerView) records.getView().findViewById(R.id.rcvRecordView)).getAdapter().getItemCount());
        } finally {
            CoreEventBus.unregister(heard);
        }
    }

    /**
     * Gifts that lift the giver's wealth level (to 1 at 1000 gold) bring the level-up
     * notice over the room, and lift the giver's room VIP level with it: the room is told
     * (PlayerVipUpgradeBroadcast), keeps the new card and shows it. The notice plays the animation
     * the push names and closes itself.
     */
    @Test
    public void giftsThatLiftTheLevelShowTheLevelUpNoticeAndTheNewVipCard() throws Exception {
        long receiver = phoneLogin("13900000127").accountId;
        long me = loginAs("13900000128");
        enterOwnRoom(me).findViewById(R.id.ibt_gift).performClick();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getIdGiftBean(3) != null);
        com.garradex.miya.service.room.basicmgr.UserListInfo users = ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo();
        assertEquals(false, users.isRoomVip(me));
        // The VIP card, where its animation was fetched (the hall's load in an earlier class), loops
        // without end: frames wait for the clock, which the waits move (as in HallActivityTest).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 10, "", 0);
        waitUntil(() -> users.isRoomVip(me) && users.getUserVipInfo(me).level == 1);
        // the level-up notice, playing the animation the push names (downloaded from the server),
        // and the VIP card
        AtomicReference<Dialog> notice = new AtomicReference<>();
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof UserGradeUpDialog) notice.set(dialog);
            }
            return notice.get() != null
                    && ((CommonLottieAnimationView) notice.get().findViewById(R.id.lottieView)).getComposition() != null;
        });
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof RoomVipCardDialog && dialog.isShowing()) return true;
            }
            return false;
        });
        // the notice closes itself once played
        waitUntil(() -> !notice.get().isShowing());
    }

    /**
     * Barrage: a gift given in the room flies over the talk on its barrage track (push
     * 202106), with what was given between the giver and the receiver.
     */
    @Test
    public void aGiftFliesOverTheTalkAsABarrage() throws Exception {
        long receiver = phoneLogin("13900000129").accountId;
        long me = loginAs("13900000130");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        // The talk's barrage view holds the track; what flies along its top lane is kept here (the
        // lane lets it go once its flight is over).
        ViewGroup lane = find(room.getWindow().getDecorView(), BarrageTrackView.class).findViewById(R.id.topTrackView);
        AtomicReference<View> flown = new AtomicReference<>();
        lane.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.set(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        room.findViewById(R.id.ibt_gift).performClick();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getIdGiftBean(3) != null);
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 1, "", 0);
        waitUntil(() -> flown.get() instanceof BarrageDoubleItemView
                && "送出爱心x1".equals(((TextView) flown.get().findViewById(R.id.tvContent)).getText().toString()));
    }

    /** A VIP's entry is pushed to the room (PlayerEnterBroadcast), which keeps the VIP's card for the seats and the talk. */
    @Test
    public void aVipsEntryKeepsItsRoomVipCard() throws Exception {
        long me = loginAs("13900000131");
        System.setProperty("stubserver.vips", me + ":3");
        try {
            enterOwnRoom(me);
            com.garradex.miya.service.room.basicmgr.UserListInfo users = ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo();
            waitUntil(() -> users.isRoomVip(me));
            assertEquals(3, users.getUserVipInfo(me).level);
        } finally {
            System.clearProperty("stubserver.vips");
        }
    }

    /** A VIP leaves the boss seat; a tap on its name (点击上座) opens the seat's menu, not his VIP card. */
    @Test
    public void aSeatAVipLeftOpensItsMenuFromItsName() throws Exception {
        long me = loginAs("13900000133");
        System.setProperty("stubserver.vips", me + ":3");
        try {
            RoomActivity room = enterOwnRoom(me);
            RecyclerView seats = seats(room);
            IRoomService rooms = ServiceLocator.get(IRoomService.class);
            waitUntil(() -> rooms.getRoomSession().getUserListInfo().isRoomVip(me));
            rooms.getRoomBasicMgr().getChairCtrl().sitChair(me, 8);
            TextView name = seats.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tv_gv_head_name);
            String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
            waitUntil(() -> myName.contentEquals(name.getText()) && name.hasOnClickListeners());
            rooms.getRoomBasicMgr().getChairCtrl().leaveChair(me, 8);
            waitUntil(() -> "点击上座".contentEquals(name.getText()));
            // as a finger's tap: the nearest view that takes taps
            View tapped = name;
            while (!tapped.isClickable()) tapped = (View) tapped.getParent();
            tapped.performClick();
            drain();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertTrue(!(dialog instanceof RoomVipCardDialog && dialog.isShowing()));
            }
            ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            assertEquals("上麦", menu.getAdapter().getItem(0));
        } finally {
            System.clearProperty("stubserver.vips");
        }
    }

    /**
     * The toolbox's 调音台 lists the voice engine's effects (its asset
     * zego_sound_effect.json), and the one chosen becomes the master's voice type.
     */
    @Test
    public void theSoundConsoleListsTheEnginesEffectsAndTakesTheChosenOne() throws Exception {
        long me = loginAs("13900000132");
        RoomActivity room = enterOwnRoom(me);
        seats(room);
        room.findViewById(R.id.ibt_tools).performClick();
        drain();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调音台");
        drain();
        View effects = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> findText(effects, "男变女声") != null);
        tapText(effects, "男变女声");
        assertEquals(2, ServiceLocator.get(IRoomService.class).getRoomSession().getMasterInfo().getVoiceType());
    }

    /** Taps the button of the shown dialog that has it. */
    private static void tapDialog(String button) {
        AtomicReference<Dialog> shown = new AtomicReference<>();
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), button) != null) shown.set(dialog);
            }
            return shown.get() != null;
        });
        tapText(shown.get().getWindow().getDecorView(), button);
    }

    private RoomActivity enterOwnRoom(long me) throws Exception {
        RoomActivity room = openRoom(me);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        return room;
    }

    /** The room screen opened for the room, as a room link opens it. */
    private RoomActivity openRoom(long roomId) throws Exception {
        RouteContext.useRunningApplication();
        // The app sets its activity stack up once a process, on the first test's Application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, false, null, 0);
        screen = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup();
        RoomActivity room = screen.get();
        assertEquals(roomId, room.getRoomParam().getRoomId());
        return room;
    }

    private ActivityController<RoomActivity> screen;

    /** The nine seats of the room's chair grid, laid out. */
    private RecyclerView seats(RoomActivity room) {
        waitUntil(() -> find(room.findViewById(R.id.fl_container), RoomChairsView.class) != null
                && find(room.findViewById(R.id.fl_container), RoomOperationView.class) != null);
        RecyclerView seats = find(find(room.findViewById(R.id.fl_container), RoomChairsView.class), RecyclerView.class);
        assertNotNull(seats);
        waitUntil(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        drain();
        return seats;
    }

    @After
    public void logout() throws Exception {
        // The enter's room state clears on the main looper after its duration, as in the app;
        // Robolectric drops what is still queued there when the test ends, which would leave the
        // next test's enter refused as one already under way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        // The room is left here, unsent: the next test's user entering its own room would otherwise
        // send the leave (which names no room) as its own, and a late one takes it out of its room.
        leaveRoomUnsent();
        RouteContext.restore();
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
    }

    /** The first view of the type in the tree under root (root included). */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
