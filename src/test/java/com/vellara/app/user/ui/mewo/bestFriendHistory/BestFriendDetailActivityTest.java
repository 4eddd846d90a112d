/*
 * Opens the best friends' page the way the zone card does: it navigates the ARouter path and
 * builds the activity from the intent that started. Before that, server.intimate pairs the
 * logged-in user with one or two friends. It takes the user, the friend, a relation type and a
 * level; the tests pair type 1 with CP, 2 with 闺蜜 and 3 with 兄弟. Later tests end a relation, edit
 * a title through the row's popup, and build the history and detail dialogs directly on a bare
 * FragmentActivity host. Switch 100, set by system property or in the app session, gates the edit
 * icon and is reset in the finally of each test that sets it.
 */
package com.vellara.app.user.ui.mewo.bestFriendHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.IAppService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.view.dialog.BestFriendDetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.proto.GoodsProto;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;

/**
 * The best friends' page (the zone's intimate detail): the user's intimate friend is
 * listed with their intimacy value against the next level's; ending the relation from the page
 * moves the friend to the memories page (the server's history); a friend's title is changed from
 * the row's edit icon.
 */
@RunWith(RobolectricTestRunner.class)
public class BestFriendDetailActivityTest extends UserPagesTest {
    /** A 闺蜜 of level 2 shows their intimacy value against the next level's, 100 of 300. */
    @Test
    public void aFriendShowsTheValueAgainstTheNextLevels() throws Exception {
        // The friend's account is made first, so the loginAs that follows leaves the user as the
        // session's master.
        long friend = phoneLogin("13914009003").accountId;
        // Type 2 at level 2, whose next level needs 300.
        server.intimate(loginAs("13914009004"), friend, 2, 2);
        RouteContext.useRunningApplication();
        try {
            // Under Robolectric the navigation only records the started intent; the page is then
            // built from that intent by hand.
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            BestFriendDetailActivity page = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get();
            View root = page.getWindow().getDecorView();
            waitUntil(() -> findText(root, "user" + friend) != null);
            // The next level's 300, shown as the denominator of the friend's progress.
            assertNotNull(findText(root, "/300"));
            // The level in the type's theme colour (闺蜜's).
            assertEquals(Color.parseColor("#B77BFF"), ((android.widget.TextView) findText(root, "LV2")).getCurrentTextColor());
        } finally {
            RouteContext.restore();
        }
    }

    /** Two friends show together on the phone's screen, each row its own height. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void twoFriendsShowOneUnderTheOther() throws Exception {
        long first = phoneLogin("13914009005").accountId;
        long second = phoneLogin("13914009006").accountId;
        long me = loginAs("13914009007");
        // Two friends of different types and levels, each in its own row.
        server.intimate(me, first, 1, 3);
        server.intimate(me, second, 2, 2);
        RouteContext.useRunningApplication();
        try {
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            BestFriendDetailActivity page = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get();
            View root = page.getWindow().getDecorView();
            // Either name shows once the list loads; drain then runs what is still queued, so both
            // names are checked only after the pending work is done.
            waitUntil(() -> findText(root, "user" + first) != null || findText(root, "user" + second) != null);
            drain();
            assertNotNull(findText(root, "user" + first));
            assertNotNull(findText(root, "user" + second));
        } finally {
            RouteContext.restore();
        }
    }

    @Test
    public void anEndedFriendMovesToTheMemories() throws Exception {
        long friend = phoneLogin("13914009001").accountId;
        long me = loginAs("13914009002");
        // A CP at level 3.
        server.intimate(me, friend, 1, 3);
        RouteContext.useRunningApplication();
        try {
            // As the zone's intimate card opens it (its detail icon).
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            BestFriendDetailActivity page = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get();
            View root = page.getWindow().getDecorView();
            waitUntil(() -> findText(root, "user" + friend) != null);
            // The memories are empty before the relation ends.
            assertNotNull(findText(root, "暂无挚友记录"));

            root.findViewById(com.vellara.app.modules.user.R.id.iv_delete_friend).performClick();
            // The confirm may not be the latest dialog, so every shown dialog is searched for one
            // that is still showing 坚持解除.
            AtomicReference<Dialog> confirm = new AtomicReference<>();
            waitUntil(() -> {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "坚持解除") != null) confirm.set(dialog);
                }
                return confirm.get() != null;
            });
            tapText(confirm.get().getWindow().getDecorView(), "坚持解除");
            // The ended friend now shows by ID in the memories, with 0 days together, since the
            // relation was made within the test.
            waitUntil(() -> findText(root, "ID: " + friend) != null);
            assertNotNull(findText(root, "共计结缘0天"));
        } finally {
            RouteContext.restore();
        }
    }

    /** A CP at level 3 gets a title typed in the popup, charged 520 gold and kept; one too long is refused. */
    @Test
    public void aTitleTypedIsChargedAndKept() throws Exception {
        // Switch 100 shows the row's edit icon.
        System.setProperty("stubserver.switches", "100=1");
        long friend = phoneLogin("13914009008").accountId;
        long me = loginAs("13914009009");
        // A CP at level 3, a relation that can take a title.
        server.intimate(me, friend, 1, 3);
        RouteContext.useRunningApplication();
        try {
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            BestFriendDetailActivity page = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get();
            View root = page.getWindow().getDecorView();
            waitUntil(() -> findText(root, "user" + friend) != null);
            View edit = root.findViewById(com.vellara.app.modules.user.R.id.iv_edit);
            // isShown needs the icon and every ancestor to be visible; switch 100 makes it so.
            assertTrue(edit.isShown());
            edit.performClick();
            // The edit opens a PopupWindow, which is read back as the application's latest one.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(popup);
            View content = popup.getContentView();
            EditText field = content.findViewById(com.vellara.app.modules.user.R.id.et_title);
            // The hint and the 520 price show only once the popup's config has loaded.
            waitUntil(() -> "最多6个字".contentEquals(field.getHint()) && findText(content, "520") != null);
            // Seven characters, one over the limit: refused with a toast and nothing charged.
            field.setText("一二三四五六七");
            content.findViewById(com.vellara.app.modules.user.R.id.btn_sure).performClick();
            waitUntil(() -> "称号最多6个字".equals(toastText()));
            field.setText("小甜心");
            content.findViewById(com.vellara.app.modules.user.R.id.btn_sure).performClick();
            waitUntil(() -> findText(root, "小甜心") != null);
            // 1000 less 520 is 480, a single charge, so the refused title cost nothing.
            assertEquals(1000 - 520, server.gold(me));

            // A second page opened from the route shows the title too, so the server kept it
            // rather than only the first page's row.
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            View again = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get().getWindow().getDecorView();
            waitUntil(() -> findText(again, "小甜心") != null);
        } finally {
            // Cleared before routing is restored, so switch 100 does not reach later tests.
            System.clearProperty("stubserver.switches");
            RouteContext.restore();
        }
    }

    /** A 兄弟's title can't change; the edit says so and opens no popup. */
    @Test
    public void aTypeWhoseTitleCannotChangeIsRefused() throws Exception {
        long friend = phoneLogin("13914009010").accountId;
        // Type 3, 兄弟, at level 3.
        server.intimate(loginAs("13914009012"), friend, 3, 3);
        RouteContext.useRunningApplication();
        try {
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation();
            BestFriendDetailActivity page = Robolectric.buildActivity(BestFriendDetailActivity.class, started(BestFriendDetailActivity.class)).setup().get();
            View root = page.getWindow().getDecorView();
            // The type's name shows once its config is in, which the edit checks.
            waitUntil(() -> findText(root, "兄弟") != null);
            // Tapped only after the type's name shows, since the check needs the type's config.
            root.findViewById(com.vellara.app.modules.user.R.id.iv_edit).performClick();
            // The refusal is a toast; no popup opens.
            waitUntil(() -> "该关系的称号不可修改".equals(toastText()));
        } finally {
            RouteContext.restore();
        }
    }

    /** The memories dialog lists the friend that ended the relation, as the server's history gives it. */
    @Test
    public void theMemoriesDialogListsAnEndedFriend() throws Exception {
        // The whole login response is kept, because its key lets the friend call the server.
        GetLoginWithPhoneSmsResponse friend = phoneLogin("13914009013");
        long me = loginAs("13914009014");
        server.intimate(me, friend.accountId, 1, 3);
        // The friend ends the relation: friendId names the user, and callAs sends the request with
        // the friend's key.
        GoodsProto.DismissIntimateReq end = new GoodsProto.DismissIntimateReq();
        end.friendId = me;
        callAs(friend.key, "friend.FriendExtObj", "DismissIntimate", end);
        // The dialog needs only a FragmentActivity host, not the page.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BestFriendHistoryDialog dialog = new BestFriendHistoryDialog(host);
        dialog.show();
        ListView list = dialog.findViewById(com.vellara.app.modules.user.R.id.history_list);
        // One entry: the friend who ended the relation.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    /** The detail dialog shows the friend it is given, and its edit (switch 100) hands that friend on. */
    @Test
    public void theDetailDialogShowsItsFriendAndItsEditHandsItOn() {
        loginAs("13914009015");
        // Switch 100 is set in the app session directly to show the dialog's edit icon; the
        // finally sets it back to 0.
        ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(100, 1);
        try {
            GoodsProto.BestFriendInfo friend = new GoodsProto.BestFriendInfo();
            // Only the id and name are filled in; the name is what the dialog should show.
            friend.friendId = 90002;
            friend.friendName = "派单房主持";
            AtomicReference<GoodsProto.BestFriendInfo> edited = new AtomicReference<>();
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The callback, edited::set, stores whatever friend the edit hands on.
            BestFriendDetailDialog dialog = new BestFriendDetailDialog(host, friend, 0, edited::set);
            dialog.show();
            View root = dialog.getWindow().getDecorView();
            waitUntil(() -> findText(root, "派单房主持") != null);
            root.findViewById(com.vellara.app.modules.user.R.id.iv_edit).performClick();
            // The very instance passed in, not an equal copy.
            assertSame(friend, edited.get());
        } finally {
            ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(100, 0);
        }
    }
}
