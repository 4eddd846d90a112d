package com.vellara.app.room.plugin.chairpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomTicket;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.service.IRoomModuleService;
import com.vellara.app.user.UserPagesTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ChairMessages;
import app.proto.GiftProto;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import proto.room.PkMessages;

/**
 * Seat PK: the room's owner picks the two seated users in the seat PK sheet and starts a
 * PK; the score panel shows them; a gift to one while it runs makes that one the winner, whom the
 * result card names when the PK's time is over. The panel counts the first PK's time down and
 * covers none of the room's top labels. 开始PK is off until two seats are picked, and its
 * white text reads on both its colours, which differ.
 */
@RunWith(RobolectricTestRunner.class)
public class ChairPkTest extends UserPagesTest {

    @Test
    public void theGiftedSeatWinsTheSeatPk() throws Exception {
        // A PK minute lasts four seconds here.
        System.setProperty("stubserver.quickpk.minute", "4000");
        GetLoginWithPhoneSmsResponse other = phoneLogin("13900001273");
        long me = loginAs("13900001274");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        IRoomService rooms = ServiceLocator2.getService(IRoomService.class);
        RoomTicket ticket = new RoomTicket();
        ticket.setRoomId(me);
        rooms.getRoomBasicMgr().enterRoom(ticket);
        waitUntil(() -> rooms.getRoomSession().isEnterRoom() && rooms.getRoomSession().getRoomBaseInfo().getRoomId() == me);
        // The long link's entry answer, which resets the chairs, lands on the main looper: let it in
        // before the other user sits, as a running app's looper would.
        drain();
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = me;
        callAs(other.key, "room.RoomExtObj", "EnterRoom", enter);
        ChairMessages.SitChairReq sit = new ChairMessages.SitChairReq();
        sit.chairId = 1;
        callAs(other.key, "room.RoomExtObj", "SitChair", sit);
        rooms.getRoomBasicMgr().getChairCtrl().sitChair(me, 2);
        waitUntil(() -> rooms.getRoomSession().getChairsInfo().getChairBeansOnly().stream()
                .filter(chair -> chair.getChair().player != null && chair.getChair().player.uid != 0).count() == 2);

        // The panel as the room's template puts it, in the room page's foreground.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.room_home_fragment);
        FrameLayout foreground = host.findViewById(R.id.layoutRoomTemplateForegroundContainer);
        LayoutInflater.from(host).inflate(R.layout.room_viewstub_chair_pk_layout, foreground);
        ChairPkScoreFloatingGroup scores = (ChairPkScoreFloatingGroup) foreground.getChildAt(0);
        ChairPkChooseDialog choose = new ChairPkChooseDialog();
        choose.show(host.getSupportFragmentManager(), "ChairPkChoosePlayerDialog");
        drain();
        View sheet = choose.getDialog().getWindow().getDecorView();
        RecyclerView seats = sheet.findViewById(R.id.rvPkChair);
        // The empty area, whose tap closes the sheet, lies above it and says nothing.
        View empty = sheet.findViewById(R.id.emptyLayout);
        int[] emptyAt = new int[2], seatsAt = new int[2];
        empty.getLocationInWindow(emptyAt);
        seats.getLocationInWindow(seatsAt);
        assertTrue(empty.getHeight() > 0 && emptyAt[1] + empty.getHeight() <= seatsAt[1]);
        assertNull(findText(sheet, "麦上暂无可以PK的用户"));
        View start = sheet.findViewById(R.id.btnStartPk);
        assertFalse(start.isEnabled());
        int off = colourOf(start), on;
        for (int i = 0; i < seats.getChildCount(); i++) {
            View seat = seats.getChildAt(i);
            if (((TextView) seat.findViewById(R.id.tvPlayerName)).length() > 0) seat.findViewById(R.id.ivChairIcon).performClick();
        }
        assertTrue(start.isEnabled());
        drain();
        // Each picked seat shows its mark.
        for (int i = 0; i < seats.getChildCount(); i++) {
            View seat = seats.getChildAt(i);
            boolean taken = ((TextView) seat.findViewById(R.id.tvPlayerName)).length() > 0;
            assertEquals(taken ? View.VISIBLE : View.GONE, seat.findViewById(R.id.ivSelected).getVisibility());
        }
        on = colourOf(start);
        assertTrue(off != on);
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, off) >= 4.5 && ColorUtils.calculateContrast(Color.WHITE, on) >= 4.5);
        start.performClick();
        waitUntil(() -> scores.getVisibility() == View.VISIBLE
                && ((RecyclerView) scores.findViewById(R.id.rvScore)).getAdapter().getItemCount() == 2);
        // The first PK's countdown runs from its start, and the panel covers none of the room's
        // top labels.
        TextView countDown = scores.findViewById(R.id.tvPkCountDown);
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("\\d\\d:\\d\\d"));
        drain();
        int[] at = new int[2];
        scores.getLocationInWindow(at);
        int panelTop = at[1];
        assertTrue(scores.getHeight() > 0);
        for (int id : new int[] {R.id.tv_notice, com.talrelin.miya.R.id.room_pattern_gate}) {
            View label = host.findViewById(id);
            label.getLocationInWindow(at);
            assertTrue(label.getHeight() > 0 && panelTop >= at[1] + label.getHeight());
        }

        GiftProto.SendGiftRequest gift = new GiftProto.SendGiftRequest();
        gift.receiverId = me;
        gift.giftId = 2;
        gift.giftNum = 1;
        callAs(other.key, "gift.GiftExtObj", "Present", gift);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChairPkResultDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        String myName = rooms.getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(2).name;
        assertEquals(myName, ((TextView) result.findViewById(R.id.tvWinnerName)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.clWinner).getVisibility());
    }

    /** A PK that ends before its countdown does, and the next one soon after: the next counts down once a second. */
    @Test
    public void theNextPkCountsDownOnceASecond() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setContentView(R.layout.room_home_fragment);
        FrameLayout foreground = host.findViewById(R.id.layoutRoomTemplateForegroundContainer);
        LayoutInflater.from(host).inflate(R.layout.room_viewstub_chair_pk_layout, foreground);
        ChairPkScoreFloatingGroup scores = (ChairPkScoreFloatingGroup) foreground.getChildAt(0);
        PkMessages.QuickPkStartInfo pk = new PkMessages.QuickPkStartInfo();
        pk.endTime = 10;
        scores.onPkInfoChanged(pk);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        scores.onPkFinished(new PkMessages.PkFinishInfo());
        scores.onPkInfoChanged(pk);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals("00:07", ((TextView) scores.findViewById(R.id.tvPkCountDown)).getText().toString());
        ServiceLocator2.get(IRoomModuleService.class).getChairPkMgr().setMicEnabled(false);
    }

    private static int colourOf(View button) {
        return ((GradientDrawable) ((StateListDrawable) button.getBackground()).getCurrent()).getColor().getDefaultColor();
    }
}
