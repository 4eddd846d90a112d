package com.vellara.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DialogManager;
import com.vellara.app.push.accostrecommend.AccostRecommendDialog;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.user.UserPagesTest;

import app.proto.BountyConfigs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The popups the server hands the app: the popup list that the hall fetches when it opens (its
 * push manager's init), and a popup pushed over the long link (the window notice); each shows as
 * the common popup over the top screen, and the one of the list is reported shown, so the server
 * lists it no more; the sign-in popup of the list signs the user in (the day's gold on the server);
 * the accost recommendation pushed by the server greets the user chosen in it; the hall's guide
 * popup (style 6) names a room's host and enters his room.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPopupTest extends UserPagesTest {

    /**
     * The dialog queue is one for the process: a dialog that an earlier test class left queued
     * (its screen never closed) would hold the popups back, so each test starts with none.
     */
    @Before
    public void emptyTheDialogQueue() throws Exception {
        Field queue = DialogManager.class.getDeclaredField("dialogQueue");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
    }

    @Test
    public void theHallShowsThePopupOfTheServersList() {
        long uid = loginAs("13800160001");
        int id = server.addPopup(uid, 3, "周末活动", "今晚八点开奖", "知道了");
        openScreen();
        ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();

        Dialog popup = waitForPopup();
        assertNotNull(find(popup.getWindow().getDecorView(), "今晚八点开奖"));
        waitUntil(() -> server.popupShown(uid, id));
        find(popup.getWindow().getDecorView(), "知道了").performClick();
        drain();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theH5PopupOfTheListShowsItsPage() {
        long uid = loginAs("13800160005");
        int id = server.addH5Popup(uid, "http://127.0.0.1/activity.html");
        FragmentActivity screen = openScreen();
        ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();

        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("H5PushDialog") != null);
        H5PushDialog popup = (H5PushDialog) screen.getSupportFragmentManager().findFragmentByTag("H5PushDialog");
        waitUntil(() -> popup.getDialog() != null && popup.getDialog().isShowing());
        assertEquals("http://127.0.0.1/activity.html", popup.getUrl());
        waitUntil(() -> server.popupShown(uid, id));
    }

    /** The H5 popup over a screen that the system recreates (a turn of the phone): it comes back with its page. */
    @Test
    public void theH5PopupKeepsItsPageWhenItsScreenIsRecreated() {
        long uid = loginAs("13800160008");
        server.addH5Popup(uid, "http://127.0.0.1/activity.html");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        BaseApp.gStack.onActivityCreated(screen.get(), null);
        ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();
        waitUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag("H5PushDialog") != null);

        screen.recreate();
        H5PushDialog popup = (H5PushDialog) screen.get().getSupportFragmentManager().findFragmentByTag("H5PushDialog");
        assertNotNull(popup);
        assertEquals("http://127.0.0.1/activity.html", popup.getUrl());
    }

    @Test
    public void aPushedPopupShowsAtOnce() {
        long uid = loginAs("13800160002");
        ServiceLocator2.get(PushService2.class);
        openScreen();
        server.pushPopup(uid, 3, "系统通知", "你的礼物已到账", "好的");

        Dialog popup = waitForPopup();
        assertNotNull(find(popup.getWindow().getDecorView(), "系统通知"));
        assertNotNull(find(popup.getWindow().getDecorView(), "你的礼物已到账"));
        find(popup.getWindow().getDecorView(), "好的").performClick();
        drain();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aBountyThatCannotShowHoldsNoLaterPopupBack() {
        long uid = loginAs("13710002001");
        ServiceLocator2.get(PushService2.class);
        openScreen();
        // The bounty's popup shows only over the hall on its bounty tab: over this screen it is
        // skipped, and the popup pushed after it shows.
        BountyConfigs.BountyInfo bounty = new BountyConfigs.BountyInfo();
        bounty.desc = "赏金令";
        bounty.count = 3;
        ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().onBountyInfoPush(bounty);
        drain();
        server.pushPopup(uid, 3, "系统通知", "你的礼物已到账", "好的");

        Dialog popup = waitForPopup();
        assertNotNull(find(popup.getWindow().getDecorView(), "你的礼物已到账"));
        find(popup.getWindow().getDecorView(), "好的").performClick();
        drain();
        assertFalse(popup.isShowing());
    }

    /**
     * The notification popup's 立刻开启 on a phone without a page for an app's notification
     * settings: the app's details page opens instead.
     */
    @Test
    public void theNotificationPopupOpensTheAppsDetailsWhereNoNotificationPageIs() {
        long uid = loginAs("13800160007");
        server.addPopup(uid, 4, "开启通知", "及时收到消息", "立刻开启");
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo details = new ResolveInfo();
        details.activityInfo = new ActivityInfo();
        details.activityInfo.packageName = "com.android.settings";
        details.activityInfo.name = "com.android.settings.InstalledAppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", app.getPackageName(), null)), details);
        shadowOf(app).checkActivities(true);
        try {
            openScreen();
            ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();

            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenPushDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.open_push_dialog_button).performClick();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        } finally {
            shadowOf(app).checkActivities(false);
        }
    }

    @Test
    public void theSignPopupSignsTheUserIn() {
        long uid = loginAs("13800160003");
        server.addPopup(uid, 5, "", "", "");
        long gold = server.wallet(uid)[0];
        openScreen();
        ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignPushDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sign = ShadowDialog.getLatestDialog();
        View page = sign.getWindow().getDecorView();
        assertNotNull("the week's seventh day", find(page, "第7天"));
        sign.findViewById(R.id.btn_sign).performClick();
        waitUntil(() -> find(page, "10金币") != null);
        assertEquals(gold + 10, server.wallet(uid)[0]);
        sign.findViewById(R.id.btn_close).performClick();
        drain();
        assertFalse(sign.isShowing());
    }

    @Test
    public void anAccostRecommendationGreetsTheChosenUser() {
        long uid = loginAs("13800160004");
        ServiceLocator2.get(PushService2.class);
        openScreen();
        server.pushAccostRecommend(uid);

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AccostRecommendDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog recommendation = ShadowDialog.getLatestDialog();
        TextView greet = recommendation.findViewById(com.vellara.app.push.accostrecommend.R.id.tv_recommend_greet);
        greet.performClick();
        waitUntil(() -> !server.accosted(uid).isEmpty());
        assertEquals("已打招呼", greet.getText().toString());
        recommendation.findViewById(com.vellara.app.push.accostrecommend.R.id.iv_recommend_close).performClick();
        drain();
        assertFalse(recommendation.isShowing());
    }

    @Test
    public void theHallGuidePopupEntersTheHostsRoom() throws Exception {
        long uid = loginAs("13800160005");
        System.setProperty("stubserver.hallGuide", "90002|一起聊聊吧");
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            openScreen();
            ((PushService2) ServiceLocator2.get(PushService2.class)).getPushManager().init();

            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(com.vellara.app.modules.hall.R.id.hall_guide_go_tv) != null);
            Dialog guide = ShadowDialog.getLatestDialog();
            assertNotNull(find(guide.getWindow().getDecorView(), "派单房主持"));
            assertNotNull(find(guide.getWindow().getDecorView(), "一起聊聊吧"));
            // An earlier test's room entry leaves the process's room state busy (its 2 s clear was due on that test's looper).
            com.dalvenix.core.service.ServiceLocator2.get(com.garradex.miya.service.room.IRoomService.class).getRoomStateMgr().setState(0);
            guide.findViewById(com.vellara.app.modules.hall.R.id.hall_guide_go_tv).performClick();
            Robolectric.buildActivity(com.vellara.app.room.RoomActivity.class, started(com.vellara.app.room.RoomActivity.class)).setup();
            waitUntil(() -> server.roomMembers(90002).contains(uid));
        } finally {
            System.clearProperty("stubserver.hallGuide");
            com.talrelin.miya.RouteContext.restore();
        }
    }

    /**
     * A screen on top, where the popups show. The activity stack hears only the first test's
     * Application, so the screen is put on it here, as the platform reports a created activity.
     */
    private static FragmentActivity openScreen() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseApp.gStack.onActivityCreated(screen, null);
        return screen;
    }

    private static Dialog waitForPopup() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonPushDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
