/*
 * Robolectric test of the official feedback sheet. It opens OrderOfficialFeedbackActivity for a
 * player id, fills in the text, and picks a picture by feeding a made-up album result to the
 * grid's add tile. It then submits and checks the server's newest feedback entry, and that the
 * sheet finishes. Each entry is read as an object array: sender, player, text and the uploaded
 * picture paths. After the case the session token is reset and the test pauses for two seconds.
 */
package com.vellara.app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.order.ui.order.feedback.OrderOfficialFeedbackActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The official feedback: the sheet about a player takes a text and a picture picked in the
 * album (its grid's add tile); the picture is uploaded, the feedback sent, the server keeps it and
 * the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFeedbackTest extends UserPagesTest {

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        long uid = loginAs("13900000061");
        // The count taken before the case locates the new entry at index sent, whatever earlier
        // tests left on the server.
        int sent = server.feedbacks().size();
        // Storage permissions are granted before the sheet is built, ahead of the album pick
        // below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent intent = new Intent(BaseApp.getContext(), OrderOfficialFeedbackActivity.class).putExtra("playerid", 90002L);
        OrderOfficialFeedbackActivity sheet = Robolectric.buildActivity(OrderOfficialFeedbackActivity.class, intent).setup().get();
        BaseApp.gStack.onActivityCreated(sheet, null);
        ((TextView) sheet.findViewById(R.id.et_feedback_content)).setText("陪玩迟到");

        ViewGroup grid = sheet.findViewById(R.id.gridview);
        // The grid is measured and laid out at 720 by 400 so it has children; without that pass
        // getChildAt(0), the add tile, would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 400);
        grid.getChildAt(0).findViewById(R.id.photo_iv).performClick();
        // Clicking the add tile starts the album for a result, and that request is taken back here
        // so it can be answered below.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(sheet).getNextStartedActivityForResult();
        File picture = new File(BaseApp.getContext().getCacheDir(), "late.png");
        // A few bytes are written so the picked path points at a real file for the upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The answer is RESULT_OK with the file's path under Matisse's selection key, the shape
        // the album returns.
        Shadows.shadowOf(sheet).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        sheet.findViewById(R.id.tv_feedback_submit).performClick();
        waitUntil(() -> server.feedbacks().size() == sent + 1);
        Object[] feedback = server.feedbacks().get(sent);
        assertEquals(uid, feedback[0]);
        assertEquals(90002L, feedback[1]);
        assertEquals("陪玩迟到", feedback[2]);
        // Exactly one picture path must arrive, for the one file picked.
        assertEquals(1, ((String[]) feedback[3]).length);
        waitUntil(sheet::isFinishing);
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        // The condition turns true only after two seconds of wall-clock time, so every case ends
        // with that pause after the token is reset.
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }
}
