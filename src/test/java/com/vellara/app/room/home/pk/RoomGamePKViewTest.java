package com.vellara.app.room.home.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.modules.room.R;
import com.vellara.app.user.UserPagesTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ProtoMessages;

/**
 * Room PK: room A invites room B; B's owner sees the invite on B's PK panel and agrees;
 * once the PK's minutes are over (none here) the server's push shows the result on the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGamePKViewTest extends UserPagesTest {

    @Test
    public void anInvitedRoomAgreesAndSeesTheResult() {
        long b = enterOwnRoom("13900000271");
        long a = enterOwnRoom("13900000272");
        RoomGamePKView panelA = new RoomGamePKView(host());
        // The owner's panel stands idle, ready to pick a duration.
        waitUntil(() -> "房间PK".equals(text(panelA, R.id.stateTv)));
        AtomicReference<ProtoMessages.Code> invited = new AtomicReference<>();
        new RoomGamePKPresenter().invitePk(b, 0, "来战", 0, code -> {
            invited.set(code);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> invited.get() != null);

        enterOwnRoom("13900000271");
        FragmentActivity hostB = host();
        RoomGamePKView panelB = new RoomGamePKView(hostB);
        hostB.setContentView(panelB);
        waitUntil(() -> "收到PK邀请".equals(text(panelB, R.id.stateTv)));
        assertEquals(View.VISIBLE, panelB.findViewById(R.id.receivePlayStateView).getVisibility());
        assertEquals("来战", text(panelB, R.id.receiveMessageTv));
        panelB.findViewById(R.id.agreeBtn).performClick();
        // The server pushes the PK as it starts and as its minutes end; the panel shows the result:
        // B's room on the left, a draw with no gifts, nobody at the top.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了") != null);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName(),
                text(result, R.id.leftPkNameTv));
        assertEquals("0", text(result, R.id.leftPkValeTv));
        assertEquals("暂无", text(result, R.id.userNameLeftTv));
        result.findViewById(R.id.iKnowBtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(a);
    }

    /** The owner's bar opens on its three durations, the first picked. */
    @Test
    public void theOpenBarNamesItsDurations() {
        RoomGamePKView panel = barInRoom("13900000274", host());
        tap(panel.findViewById(R.id.stateView));
        assertEquals("10分钟 30分钟 60分钟", text(panel, R.id.timeTv1) + " " + text(panel, R.id.timeTv2) + " " + text(panel, R.id.timeTv3));
        assertTrue(panel.findViewById(R.id.timeTv1).isSelected());
    }

    /** 收起 slides the open part away and leaves the bar where it stood. */
    @Test
    public void theShutBarStaysInPlace() {
        RoomGamePKView panel = barInRoom("13900000275", host());
        View bar = panel.findViewById(R.id.stateView);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int shut = at[1];
        tap(bar);
        tap(bar);
        bar.getLocationInWindow(at);
        assertEquals(shut, at[1]);
    }

    /**
     * The bar stands below 公告 and the mode label (drawn over the room's foreground) and
     * is dragged no higher than 80dp below the screen's top.
     */
    @Test
    public void theBarStandsBelowTheTopLabelsAndKeepsItsDragLimit() {
        FragmentActivity host = host();
        RoomGamePKView panel = barInRoom("13900000276", host);
        View bar = panel.findViewById(R.id.stateView);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int top = at[1];
        for (int id : new int[] {R.id.tv_notice, com.talrelin.miya.R.id.room_pattern_gate}) {
            View label = host.findViewById(id);
            label.getLocationInWindow(at);
            assertTrue(label.getHeight() > 0 && top >= at[1] + label.getHeight());
        }
        touch(bar, MotionEvent.ACTION_DOWN, 1000);
        touch(bar, MotionEvent.ACTION_MOVE, 0);
        panel.getLocationOnScreen(at);
        assertEquals(Math.round(80 * host.getResources().getDisplayMetrics().density), at[1]);
    }

    /** The owner's idle bar as the room's template puts it, in the room page's foreground. */
    private RoomGamePKView barInRoom(String phone, FragmentActivity host) {
        enterOwnRoom(phone);
        host.setContentView(R.layout.room_home_fragment);
        FrameLayout foreground = host.findViewById(R.id.layoutRoomTemplateForegroundContainer);
        LayoutInflater.from(host).inflate(R.layout.room_viewstub_game_pk_layout, foreground);
        RoomGamePKView panel = (RoomGamePKView) foreground.getChildAt(0);
        waitUntil(() -> "房间PK".equals(text(panel, R.id.stateTv)));
        drain();
        return panel;
    }

    private void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 0);
        touch(view, MotionEvent.ACTION_UP, 0);
        drain();
    }

    @Test
    public void theWinningRoomTakesTheGoldAndNamesItsTopGiver() {
        long room = enterOwnRoom("13900000273");
        ProtoMessages.Stats stats = new ProtoMessages.Stats();
        stats.mode = 4;
        stats.totalScore = 150;
        stats.primary = side(room + 1, 50);
        stats.secondary = side(room, 100);
        stats.secondary.firstRanking = new ProtoMessages.RankUser[] {rankUser("小明", 100)};
        stats.secondary.secondRanking = new ProtoMessages.RankUser[] {rankUser("小红", 100)};
        new PkResultDialog(host()).showResult(stats);
        // This room is drawn on the left though it is the PK's second side.
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("100", text(result, R.id.leftPkValeTv));
        assertEquals("+150", text(result, R.id.leftScoreTv));
        assertEquals("+0", text(result, R.id.rightScoreTv));
        assertEquals(View.VISIBLE, result.findViewById(R.id.mvp_layout).getVisibility());
        assertEquals("小明", text(result, R.id.userNameLeftTv));
        assertEquals("送出 100", text(result, R.id.userPayCountTv));
        assertEquals("小红", text(result, R.id.userNameRightTv));
    }

    private static ProtoMessages.Metrics side(long roomId, int gold) {
        ProtoMessages.Metrics side = new ProtoMessages.Metrics();
        side.window = new app.proto.ChairMessages.Interval();
        side.window.roomId = roomId;
        side.flags = gold;
        return side;
    }

    private static ProtoMessages.RankUser rankUser(String name, int gold) {
        ProtoMessages.RankUser user = new ProtoMessages.RankUser();
        user.name = name;
        user.count = gold;
        return user;
    }

    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void touch(View view, int action, int rawY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, rawY, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
