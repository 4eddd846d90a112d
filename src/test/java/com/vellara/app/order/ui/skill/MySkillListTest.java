/*
 * Robolectric tests of the my-skills pages. Each test logs in its own account, pushes introduction
 * bills for one or two skill types through the bill manager, then drives the list, sort and guide
 * pages and checks what they show. Pages opened by a click run under RouteContext's
 * running-application routing, so the started intent can be read from the application's shadow and
 * built as the next activity; the routing is restored in a finally block. After each test the
 * token is cleared and a two-second pause follows. The helpers lay out a RecyclerView at a fixed
 * size and read its rows.
 */
package com.vellara.app.order.ui.skill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.CommentProtos;

/**
 * A player's certified skills are listed with their switches on; "close all" turns every
 * one off on the server and the list, loaded again, shows them closed.
 */
@RunWith(RobolectricTestRunner.class)
public class MySkillListTest extends UserPagesTest {

    @Test
    public void closeAllTurnsEverySkillOff() {
        loginAs("13900000021");
        // Bills for skill types 1 and 3 are pushed with the same item type and text; one drain
        // after the loop covers both.
        for (int skill : new int[] {1, 3}) {
            CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
            intro.type = skill;
            intro.itemType = 3;
            intro.introduce = "hi";
            ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        }
        drain();

        OrderMySkillListActivity page = Robolectric.buildActivity(OrderMySkillListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // switches lays the list out again on each poll, so the wait ends once both rows show the
        // open picture.
        waitUntil(() -> switches(list, com.vellara.skin.R.drawable.icon_order_skill_open) == 2);
        assertEquals("王者荣耀", ((TextView) list.getChildAt(0).findViewById(R.id.tvSkillName)).getText().toString());

        // One tap closes every skill, after which the same button offers to open them all.
        page.findViewById(R.id.tvClose).performClick();
        waitUntil(() -> switches(list, com.vellara.skin.R.drawable.icon_order_skill_close) == 2);
        assertEquals("全部打开", ((TextView) page.findViewById(R.id.tvClose)).getText().toString());
    }

    /**
     * The sort page from the list's sort icon: no order kept yet, so every skill waits to be
     * added; 语音聊天 then 王者荣耀 put in that order and saved, the server keeps the order and the
     * page opened afresh shows it.
     */
    @Test
    public void theSkillsKeepTheOrderSaved() throws Exception {
        loginAs("13900000022");
        for (int skill : new int[] {1, 3}) {
            CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
            intro.type = skill;
            intro.itemType = 3;
            intro.introduce = "hi";
            ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        }
        drain();
        OrderMySkillListSortActivity sort = openSort();
        RecyclerView placed = sort.findViewById(R.id.rvSelfSortSkill);
        RecyclerView waiting = sort.findViewById(R.id.rvSortSkill);
        // Before any order is saved, both skills wait in the lower grid in this order, and the
        // placed grid is empty.
        waitUntil(() -> names(waiting).equals("王者荣耀,语音聊天"));
        assertEquals("", names(placed));
        // Tapping the second waiting row and then the first puts them into the placed grid in tap
        // order, which reverses the waiting order.
        waiting.getChildAt(1).performClick();
        waiting.getChildAt(0).performClick();
        assertEquals("语音聊天,王者荣耀", names(placed));
        sort.findViewById(R.id.tv_save).performClick();
        // Holds the test until the sort page finishes after saving, before a fresh page reads the
        // kept order.
        waitUntil(sort::isFinishing);

        OrderMySkillListSortActivity again = openSort();
        RecyclerView kept = again.findViewById(R.id.rvSelfSortSkill);
        waitUntil(() -> names(kept).equals("语音聊天,王者荣耀"));
    }

    /**
     * The my-skills page's 接单指引 opens the guide's video; play before the video is ready only
     * says it is buffering.
     */
    @Test
    public void theGuideOpensItsVideo() throws Exception {
        loginAs("13900000023");
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = "hi";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();
        OrderMySkillsActivity skills = Robolectric.buildActivity(OrderMySkillsActivity.class).setup().get();
        // The menu item is tapped only once it is visible.
        waitUntil(() -> skills.findViewById(com.vellara.app.R.id.tv_menu).getVisibility() == android.view.View.VISIBLE);
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            skills.findViewById(com.vellara.app.R.id.tv_menu).performClick();
            // A one-element array lets the lambda keep the intent it polls; starts of other
            // classes are consumed and skipped.
            android.content.Intent[] started = new android.content.Intent[1];
            waitUntil(() -> (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && OrderSkillGuideActivity.class.getName().equals(started[0].getComponent().getClassName()));
            OrderSkillGuideActivity guide = Robolectric.buildActivity(OrderSkillGuideActivity.class, started[0]).setup().get();
            guide.findViewById(com.vellara.app.R.id.btn_play).performClick();
            // The click comes right after setup, before the video can be ready, so only the
            // buffering toast is expected.
            assertEquals("缓冲中...", toastText());
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
    }

    /**
     * Opens the list page and taps its sort icon under running-application routing, then builds
     * the sort page from the started intent; restore runs even if the wait fails.
     */
    private static OrderMySkillListSortActivity openSort() throws Exception {
        OrderMySkillListActivity page = Robolectric.buildActivity(OrderMySkillListActivity.class).setup().get();
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            page.findViewById(com.vellara.app.R.id.menu_img).performClick();
            android.content.Intent[] started = new android.content.Intent[1];
            waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && OrderMySkillListSortActivity.class.getName().equals(started[0].getComponent().getClassName()));
            return Robolectric.buildActivity(OrderMySkillListSortActivity.class, started[0]).setup().get();
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
    }

    /** The skill names a grid shows, in order. */
    private static String names(RecyclerView grid) {
        // Lays the grid out at 720 by 1280 so its rows exist as children; only rows that fit are
        // read.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Commas go only between names, so an empty grid gives an empty string.
            if (i > 0) names.append(',');
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.tvSkillName)).getText());
        }
        return names.toString();
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        // waitUntil works here as a plain pause: its condition turns true only once the wall clock
        // passes two seconds from now.
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** How many rows show this switch picture. */
    private static int switches(RecyclerView list, int picture) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView view = list.getChildAt(i).findViewById(R.id.switchButton);
            // Rows with no drawable are not counted; the shadow reports which resource each
            // drawable was made from.
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == picture) count++;
        }
        return count;
    }
}
