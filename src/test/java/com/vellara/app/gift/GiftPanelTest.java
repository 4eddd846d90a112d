package com.vellara.app.gift;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomStateMgr;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.user.UserPagesTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In a room the user entered, the gift module's panel lists the gifts of the server's
 * config (loaded on the room join) and sends the one chosen: the sender's gold goes down by its
 * price and the receiver's charm up by as much, on the server, and the room plays the gift's
 * effect.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest extends UserPagesTest {
    /**
     * Robolectric clears the main looper between tests: an event bus delivery to the main thread
     * still queued then leaves the bus's main poster waiting for a message that is gone, and no
     * later event reaches a main-thread subscriber. The poster is let go again before each test.
     */
    @Before
    public void releaseMainPoster() throws Exception {
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Object mainPoster = poster.get(CoreEventBus.getEventBus());
        Field active = mainPoster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(mainPoster, false);
    }

    @Test
    public void aGiftSentFromTheRoomsPanelMovesGoldToCharm() {
        long receiver = phoneLogin("13900000252").accountId;
        long me = loginAs("13900000251");
        RoomActivity room = enterOwnRoom(me);
        GiftDisplayView panel = openPanel(room, receiver);

        tapText(panel, "玫瑰");
        drain();
        // A chat screen an earlier test opened turned the seats' gift flights off for the process.
        ServiceLocator.get(IGiftModuleService.class).setChairGiftAnimation(true);
        List<View> flights = new ArrayList<>();
        ((ViewGroup) room.findViewById(com.vellara.app.modules.room.R.id.flt_snow_container))
                .setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child.findViewById(R.id.ivGiftIcon) != null) flights.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        panel.findViewById(R.id.btn_send).performClick();

        // The room sees the gift: its icon flies across the room's effect layer.
        waitUntil(() -> !flights.isEmpty());
        waitUntil(() -> server.wallet(receiver)[1] == 10);
        assertArrayEquals(new long[] {990, 0}, server.wallet(me));
    }

    /**
     * The panel offers the server's notice gift; sent with a message from its input dialog,
     * it reaches the receiver (its price in charm) and the room's talk takes it as a notice line.
     */
    @Test
    public void aNoticeGiftFromThePanelIsANoticeLineInTheRoom() {
        long receiver = phoneLogin("13900000256").accountId;
        long me = loginAs("13900000255");
        RoomActivity room = enterOwnRoom(me);
        GiftDisplayView panel = openPanel(room, receiver);
        tapText(panel, "告白");
        drain();
        panel.findViewById(R.id.btn_send).performClick();
        drain();

        NoticeGiftInputDialog input = (NoticeGiftInputDialog) room.getSupportFragmentManager().findFragmentByTag("NoticeGiftInputDialog");
        ((EditText) input.getView().findViewById(R.id.gift_notice_content_et)).setText("生日快乐");
        input.getView().findViewById(R.id.gift_notice_send_iv).performClick();
        waitUntil(() -> server.wallet(receiver)[1] == 99);

        // The room's talk takes the notice line (its holder opens the card page on a tap).
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> {
            for (TalkMessage line : new ArrayList<>(rooms.getRoomSession().getTalkInfo().getMessageList())) {
                if (line.getType() == 26 && "生日快乐".equals(line.getContent())) return true;
            }
            return false;
        });
    }

    /**
     * A gift bought goes to the bag (its price in gold paid, the bag's count pushed to the app);
     * the panel's bag tab (the server's tab) lists it, and sent from there it leaves the bag and
     * no gold is paid; back on the gift tab, its gifts are listed again.
     */
    @Test
    public void aBoughtGiftIsSentFromTheBagTab() {
        long receiver = phoneLogin("13900000254").accountId;
        long me = loginAs("13900000253");
        IBagService bag = ServiceLocator.get(IBagService.class);
        ServiceLocator.get(IGiftService.class).buyGift(3, 2);
        waitUntil(() -> bag.getBagItemNum(3) == 2);
        assertArrayEquals(new long[] {800, 0}, server.wallet(me));

        RoomActivity room = enterOwnRoom(me);
        GiftDisplayView panel = openPanel(room, receiver);
        tapText(panel, "背包");
        drain();
        tapText(panel, "爱心");
        drain();
        panel.findViewById(R.id.btn_send).performClick();

        waitUntil(() -> bag.getBagItemNum(3) == 1);
        assertArrayEquals(new long[] {100, 1}, new long[] {server.wallet(receiver)[1], server.bagCount(me, 3)});
        assertArrayEquals(new long[] {800, 0}, server.wallet(me));
        drain();
        tapText(panel, "礼物");
        drain();
        // The gift tab, selected again, lists its gifts again.
        tapText(panel, "跑车");
    }

    /** The enter's room state is let clear. */
    @After
    public void closeRoom() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
    }

    /** The user's own room screen, entered as RoomActivity.enterRoom7 opens it, once the gifts are loaded. */
    private RoomActivity enterOwnRoom(long me) {
        // ARouter keeps the first test's application, so the intent is made here.
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(me);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra(EnterRoomParam.enterRoomParamKey, param);
        // The enter request the room screen's presenter sends for the param it was opened with.
        new RoomPresenter().enterRoomWithPassword(EnterRoomParam.fromIntent(opened), "");
        IGiftService gifts = ServiceLocator.get(IGiftService.class);
        waitUntil(() -> gifts.getIdGiftBean(2) != null);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, opened).setup().get();
        // The app's activity stack listens to the first test's application; the room is its top.
        if (BaseApp.gStack.getTopActivity() != room) BaseApp.gStack.onActivityCreated(room, null);
        return room;
    }

    /** The room's gift panel, opened for a receiver. */
    private GiftDisplayView openPanel(RoomActivity room, long receiver) {
        GiftDisplayView panel = (GiftDisplayView) ServiceLocator.get(IGiftModuleService.class).createGiftView(room, null);
        ((ViewGroup) room.findViewById(com.vellara.app.R.id.fl_container)).addView(panel);
        PlayerBean player = new PlayerBean();
        player.setId(receiver);
        player.setName("user" + receiver);
        panel.show(player);
        drain();
        return panel;
    }
}
