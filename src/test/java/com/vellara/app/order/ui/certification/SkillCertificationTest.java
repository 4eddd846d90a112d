package com.vellara.app.order.ui.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.talrelin.miya.RouteContext;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.order.R;
import com.vellara.app.order.ui.skill.OrderMySkillsActivity;
import com.vellara.app.user.UserPagesTest;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * From the skills one may apply for, a player applies for 王者荣耀 in the certification
 * steps (a level and a screenshot; three pictures, a voice clip and an introduction; an avatar)
 * and submits; the server keeps the application and the player's skill list holds the skill.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillCertificationTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void aSkillIsAppliedForThroughTheSteps() throws Exception {
        loginAs("13900000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        OrderMySkillsActivity skills = track(Robolectric.buildActivity(OrderMySkillsActivity.class).setup().get());
        RecyclerView grid = skills.findViewById(R.id.rvOderSkillsUnCertified);
        waitUntil(() -> laidOut(grid) == 3);
        assertEquals("王者荣耀", ((TextView) grid.getChildAt(0).findViewById(R.id.tvSkillName)).getText().toString());
        grid.getChildAt(0).performClick();

        // Step one: a level from the skill's levels and a screenshot.
        OrderSkillCertificationStepOneActivity one = next(skills, OrderSkillCertificationStepOneActivity.class);
        assertEquals("王者荣耀认证", text(one, com.vellara.app.R.id.txtTitle));
        one.findViewById(R.id.tvSkillLevel).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("青铜", text(one, R.id.tvSkillLevel));
        String shot = pick(one, one.findViewById(R.id.ivOderSkillLevelScreenShot), "shot.png");
        waitUntil(() -> shot.equals(one.getPresenter().getLocalPhotoPath()));
        one.findViewById(R.id.gbNext).performClick();

        // Step two: three pictures, a voice clip (the host's microphone writes its file) and a text.
        OrderSkillCertificationStepTwoActivity two = next(one, OrderSkillCertificationStepTwoActivity.class);
        int[] slots = {R.id.ivStrengthImg1, R.id.ivStrengthImg2, R.id.ivStrengthImg3};
        for (int i = 0; i < slots.length; i++) {
            pick(two, two.findViewById(slots[i]), "play" + i + ".png");
            int slot = i;
            waitUntil(() -> two.getPresenter().getPhotoUrls()[slot].contains("/upload/"));
        }
        // The text to read comes with the skill's setting; 换一换 asks the server for the next one.
        assertEquals("春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。", text(two, R.id.tvSoundContent));
        two.findViewById(R.id.btnSoundChange).performClick();
        waitUntil(() -> text(two, R.id.tvSoundContent).startsWith("白日依山尽"));
        View record = two.findViewById(R.id.ivRecord);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Five seconds at least, as the panel's minimum, by the wall clock and the looper's.
        Thread.sleep(5200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> two.getPresenter().getVoiceUrl().contains("/upload/"));
        ((EditText) two.findViewById(R.id.etSkillIntroduce)).setText("峡谷打野十年，带你稳稳上分，语音陪玩耐心教学");
        two.findViewById(R.id.gbNext).performClick();

        // Step three: the avatar, then the submission; step four tells that it is under review.
        OrderSkillCertificationStepThreeActivity three = next(two, OrderSkillCertificationStepThreeActivity.class);
        three.findViewById(R.id.civHead).performClick();
        pick(three, null, "head.png");
        // The avatar goes through the square crop, which writes its output.
        ShadowActivity.IntentForResult crop = shadowOf(three).getNextStartedActivityForResult();
        assertNotNull(crop);
        android.net.Uri cropped = crop.intent.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        write(new File(cropped.getPath()));
        shadowOf(three).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> !three.getPresenter().getAvatarUrl().isEmpty());
        three.findViewById(R.id.gbNext).performClick();
        OrderSkillCertificationStepFourActivity four = next(three, OrderSkillCertificationStepFourActivity.class);
        assertEquals("王者荣耀认证", text(four, com.vellara.app.R.id.txtTitle));

        // The server keeps the application: the player's skills now hold 王者荣耀, and two are left
        // to apply for.
        OrderMySkillsActivity again = track(Robolectric.buildActivity(OrderMySkillsActivity.class).setup().get());
        RecyclerView certified = again.findViewById(R.id.rvOderSkillsCertified);
        waitUntil(() -> laidOut(certified) == 1);
        assertEquals("王者荣耀", ((TextView) certified.getChildAt(0).findViewById(R.id.tvSkillName)).getText().toString());
        assertEquals(2, laidOut(again.findViewById(R.id.rvOderSkillsUnCertified)));
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The activity the app started last from this one, brought up as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return track(Robolectric.buildActivity(type, started[0]).setup().get());
    }

    private static <T extends Activity> T track(T page) {
        // The activity stack is process-wide: an earlier test's Application leaves it tracking its own.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        return page;
    }

    /** Taps a view that opens the photo dialog, picks 相册, and answers the picker with a new picture. */
    private static String pick(FragmentActivity page, View opener, String name) throws Exception {
        if (opener != null) opener.performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("photoDialog")) != null
                && dialog[0].getView() != null);
        dialog[0].getView().findViewById(com.vellara.app.R.id.tv_choice_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(picker);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        write(picture);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        return picture.getPath();
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
    }

    private static int laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.getChildCount();
    }

    private static String text(Activity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }
}
