package com.vellara.app.user.ui.dailytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.activity.IActivityService;
import com.garradex.miya.service.activity.IDailyTaskDataManager;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily tasks: after login the task list comes from the server's welfare calls, and the
 * center shows a page per tab with each task's progress as the server computes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskCenterActivityTest extends UserPagesTest {

    @Test
    public void tasksShowTheServersProgress() {
        loginAs("13700137052");
        waitUntil(() -> ServiceLocator2.get(IActivityService.class).getDailyTaskDataManager().getTaskList() != null);
        DailyTaskCenterActivity page = Robolectric.buildActivity(DailyTaskCenterActivity.class).setup().get();
        drain();
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("新手任务") && texts.contains("每日任务"));
        // Logged in today: done; no gift sent yet: none of the 100 gold.
        assertEquals("已完成", texts.get(texts.indexOf("每日登录") + 2));
        assertEquals("0/100", texts.get(texts.indexOf("送出礼物") + 2));
    }

    /** A room entered once keeps 进入房间 done after it is left: the newcomer tasks drop it. */
    @Test
    public void aRoomEnteredAndLeftKeepsItsNewcomerTaskDone() {
        long uid = enterOwnRoom("13700137053");
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().leaveRoom(true);
        waitUntil(() -> !server.roomMembers(uid).contains(uid));
        IDailyTaskDataManager tasks = ServiceLocator2.get(IActivityService.class).getDailyTaskDataManager();
        // The list the login loaded is asked again as the page opens.
        DailyTaskCenterActivity page = Robolectric.buildActivity(DailyTaskCenterActivity.class).setup().get();
        waitUntil(() -> tasks.getTaskList() != null);
        drain();
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), texts);
        assertFalse(texts.toString(), texts.contains("进入房间"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
