/*
 * Two vote tests. The first drives the UI: the owner's room opens, a second user enters and sits
 * through callAs with that user's key, and the start-vote dialog comes from ARouter and is shown
 * by hand. The other user's vote goes straight to the server, and the main looper's clock moves
 * past the vote's end before the result is published. The second test creates its eleven votes
 * with calls only and then checks paging on the records page. The helpers find views by type, and
 * @After idles the looper for the room's state-clear duration and then restores routing.
 */
package com.vellara.app.room.plugin.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomConstant;
import com.garradex.miya.service.room.RoomStateMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.activitys.dyactivityentrance.RoomRightToolEntranceView;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.home.talk.RoomTalkView;
import com.vellara.app.user.UserPagesTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.proto.ChairMessages;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;

/**
 * The room vote: the owner starts a one-minute vote on the seated users; the room's right
 * column shows the vote button and the vote panel lists the candidate; a vote another user casts
 * is counted (the panel's refresh shows it); when the time is over the owner publishes the result,
 * which the room's chat shows; the vote records list it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RoomVoteTest extends UserPagesTest {

    @Test
    public void aVoteCastIsCountedAndItsResultShowsInTheChat() throws Exception {
        GetLoginWithPhoneSmsResponse other = phoneLogin("13900003201");
        // The account id is also the id of the user's own room, which openRoom enters.
        long me = loginAs("13900003202");
        RoomActivity room = openRoom(me);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> rooms.getRoomSession().getEnterRoomRes() != null
                && rooms.getRoomSession().getEnterRoomRes().roomId == me);
        // The entry answer is posted to the main looper; it is let in before the other user enters
        // and sits.
        drain();
        ChairMessages.EnterRoomReq enter = new ChairMessages.EnterRoomReq();
        enter.roomId = me;
        // callAs sends each request as the other user, straight to the server, without any screen.
        callAs(other.key, "room.RoomExtObj", "EnterRoom", enter);
        ChairMessages.SitChairReq sit = new ChairMessages.SitChairReq();
        sit.chairId = 1;
        callAs(other.key, "room.RoomExtObj", "SitChair", sit);
        // Seat 1 is in the session only after the server's chair update arrives; its name is what
        // the panel and the chat show.
        waitUntil(() -> rooms.getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(1) != null);
        String name = rooms.getRoomSession().getChairsInfo().findPlayerOnChairsByPosition(1).name;

        // navigation(room) only builds the fragment, so it is shown explicitly with the same tag.
        DialogFragment start = (DialogFragment) ARouter.getInstance().build(RoomConstant.ROOM_START_VOTE).navigation(room);
        start.show(room.getSupportFragmentManager(), RoomConstant.ROOM_START_VOTE);
        drain();
        View sheet = start.getDialog().getWindow().getDecorView();
        ((RadioButton) sheet.findViewById(com.talrelin.miya.R.id.rb_vote_1)).setChecked(true);
        sheet.findViewById(R.id.bt_launch_vote).performClick();

        waitUntil(() -> voteButton(room).getVisibility() == View.VISIBLE);
        // The panel is the newest dialog that has a vote view and lists the seated user's name.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_vote) != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        Dialog panel = ShadowDialog.getLatestDialog();

        ChairMessages.VoteReq vote = new ChairMessages.VoteReq();
        vote.targetId = other.accountId;
        // The seated user votes for themselves, so they are the only candidate and have exactly
        // one vote.
        callAs(other.key, "room.RoomExtObj", "Vote", vote);
        // The tap on the panel's menu image refreshes it, and only then does the cast vote show as
        // "1票".
        panel.findViewById(com.vellara.app.R.id.menu_img).performClick();
        waitUntil(() -> findText(panel.getWindow().getDecorView(), "1票") != null);

        // Advances the looper's clock 61 seconds, past the one-minute vote, so that publishing is
        // offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tapText(panel.getWindow().getDecorView(), "公布结果");
        RoomTalkView talk = find(room.getWindow().getDecorView(), RoomTalkView.class);
        // The chat line joins the candidate's name with the vote count and the first-place text.
        waitUntil(() -> findText(talk, name + "得1票,获得本轮投票第一") != null);

        // The start sheet's record button lists the room's votes, this one with its one vote.
        start = (DialogFragment) ARouter.getInstance().build(RoomConstant.ROOM_START_VOTE).navigation(room);
        start.show(room.getSupportFragmentManager(), RoomConstant.ROOM_START_VOTE);
        drain();
        // On the start sheet the same menu image leads to the vote records.
        start.getDialog().findViewById(com.vellara.app.R.id.menu_img).performClick();
        View records = Robolectric.buildActivity(VoteRecordActivity.class, started(VoteRecordActivity.class)).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> findText(records, "房间投票") != null);
        // The vote count sits in the same row as the "房间投票" title, so it is looked up from that
        // title's parent; "1" is the single vote cast.
        assertEquals("1", ((android.widget.TextView) ((View) findText(records, "房间投票").getParent()).findViewById(R.id.tv_vote_num)).getText().toString());
    }

    /** A room with more than ten vote records: the records page, pulled up, adds those after the first ten. */
    @Test
    public void theRecordsPageLoadsTheRecordsAfterTheFirstTen() throws Exception {
        long other = phoneLogin("13970000003").accountId;
        String owner = phoneLogin("13970000004").key;
        enterOwnRoom("13970000004");
        // Eleven votes, one more than the records page's first load of ten.
        for (int i = 1; i <= 11; i++) {
            ChairMessages.StartVoteReq start = new ChairMessages.StartVoteReq();
            start.voteName = "投票" + i;
            start.limitTime = 1;
            start.seatNumList = new long[] {other};
            callAs(owner, "room.RoomExtObj", "StartVote", start);
            callAs(owner, "room.RoomExtObj", "PublishVote", new ChairMessages.PublishVoteReq());
        }
        // Built without started() because the records need no room intent here.
        View records = Robolectric.buildActivity(VoteRecordActivity.class).setup().get().getWindow().getDecorView();
        ExpandableListView list = records.findViewById(R.id.ev_view);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        // The list is nested somewhere inside a SmartRefreshLayout; the loop climbs parents until
        // it reaches it.
        ViewParent refresh = list.getParent();
        while (!(refresh instanceof SmartRefreshLayout)) refresh = refresh.getParent();
        ((SmartRefreshLayout) refresh).autoLoadMore();
        // Pulling up fetches the rest: the eleventh record takes the count from 10 to 11.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 11);
    }

    /** The room screen opened for the room, as a room link opens it. */
    private static RoomActivity openRoom(long roomId) throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        // Registering gStack lets BaseApp track the room screen as the top activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(BaseApp.gStack);
        ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId, false, null, 0);
        return Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
    }

    @After
    public void leave() throws ReflectiveOperationException {
        // Moves the clock by the room's state-clear duration so the delayed clearing runs before
        // the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomStateMgr.ROOM_STATE_CLEAR_DURATION));
        RouteContext.restore();
    }

    /** The vote button of the room's right column (the room's template may have been made anew). */
    private static View voteButton(RoomActivity room) {
        return find(room.getWindow().getDecorView(), RoomRightToolEntranceView.class).vote_image;
    }

    /**
     * Depth-first, in pre-order: the root is checked first, then each child subtree in index
     * order; the first match wins, and null means no view of that type.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
