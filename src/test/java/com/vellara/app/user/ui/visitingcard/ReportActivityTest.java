/*
 * Walks a report from another user's zone to the server. Two accounts are logged in, the zone of
 * the first is opened, and 举报 is picked from its menu dialog. The intent that click starts builds
 * the ReportActivity. A reason is ticked and a picture is fed back as the picker's result, then 提交
 * is clicked. The new server record is then checked field by field. The Before and After steps
 * bracket each test so route handling points at the running application only while it runs.
 */
package com.vellara.app.user.ui.visitingcard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The report page (/user/ui/visitingcard/ReportActivity) as another user's zone opens it from its
 * menu's 举报: a reason ticked and a picture picked, 提交 uploads the picture and the server keeps
 * the report; the page closes on its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ReportActivityTest extends UserPagesTest {

    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        // Routes opened during the test resolve in this Robolectric application; the After step
        // restores the previous context so the change does not reach other tests.
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theZoneMenusReportSendsTheReasonAndPicture() throws Exception {
        // loginAs comes second, and its account is the one the report must carry as its sender
        // (report[0]).
        long other = phoneLogin("13913000901").accountId;
        long me = loginAs("13913000902");
        Intent zoneIntent = new Intent(RuntimeEnvironment.getApplication(), MyZoneActivity.class).putExtra("playerid", other);
        MyZoneActivity zone = Robolectric.buildActivity(MyZoneActivity.class, zoneIntent).setup().get();
        // The follow label shows once the zone has loaded the other user's profile, so the menu is
        // only used on a loaded page.
        waitUntil(() -> "关注".contentEquals(((TextView) zone.findViewById(R.id.user_zone_follow_tv3)).getText()));
        drain();
        // Every start queued while the zone opened is thrown away, so the next read of the queue
        // sees only what the menu click starts.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the zone started as it opened
        }
        zone.findViewById(R.id.zone_edit_iv2).performClick();
        ListView[] list = new ListView[1];
        // One-element arrays let the lambda hand the view back out; the dialog or its adapter may
        // not exist yet, so both are polled.
        waitUntil(() -> (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.user_oper_list_view)) != null
                && list[0].getAdapter() != null);
        ListView menu = list[0];
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The entry is found by its text, not by its position, so the test holds if the menu's
            // order changes.
            if ("举报".equals(menu.getAdapter().getItem(i))) menu.performItemClick(null, i, i);
        }
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ReportActivity.class.getName(), next[0].getComponent().getClassName());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ReportActivity sheet = Robolectric.buildActivity(ReportActivity.class, next[0]).setup().get();
        BaseApp.gStack.onActivityCreated(sheet, null);
        assertEquals("user" + other, ((TextView) sheet.findViewById(R.id.report_playername)).getText().toString());
        sheet.findViewById(R.id.report_cb_harass).performClick();
        GridView grid = sheet.findViewById(R.id.report_photo_grids);
        // Clicking the grid's first cell starts the picture picker for a result, which is read
        // back on the next line.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(sheet).getNextStartedActivityForResult();
        File picture = new File(BaseApp.getContext().getCacheDir(), "report.png");
        // A small file is written so the path handed back as the picked picture points at real
        // bytes for the upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The result is delivered to the picker's own intent with the path list under Matisse's
        // selection key, as the picker would return it.
        Shadows.shadowOf(sheet).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // With one picture picked the grid holds two cells.
        assertEquals(2, grid.getAdapter().getCount());

        // The count taken before the commit makes the check look only at the report this click
        // adds, whatever earlier tests sent.
        int sent = server.reports().size();
        sheet.findViewById(R.id.report_commit).performClick();
        waitUntil(() -> server.reports().size() == sent + 1);
        Object[] report = server.reports().get(sent);
        assertEquals(me, report[0]);
        assertEquals(1, report[1]);
        assertEquals(other, report[2]);
        // "2" is the reason the harass box stands for; report[5] holds the uploaded pictures as a
        // comma-separated list, here one.
        assertEquals("2", report[3]);
        assertEquals(1, ((String) report[5]).split(",").length);
        waitUntil(sheet::isFinishing);
    }
}
