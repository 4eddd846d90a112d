package com.vellara.app.order.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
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
import org.robolectric.Shadows;

import proto.nano.CommentProtos;

/**
 * A skill's settings: the page a certified skill's row opens shows what the server keeps
 * of the player's skill (its introduction) and the skill's prices; a new introduction is checked,
 * sent, kept by the server, and the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillSettingsTest extends UserPagesTest {
    /** The class's server (in place of the suite's) starts with 派单房's host (90002) certified for skill 1. */
    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("stubserver.players", "90002:1");
        try {
            server = com.dalvenix.stubserver.AppServer.start();
        } finally {
            System.clearProperty("stubserver.players");
        }
    }

    /** A skill certified from the server's start shows the level it was certified with, in the level's colour. */
    @Test
    public void aCertifiedSkillShowsItsLevel() {
        loginAs("13900090002");
        OrderSkillSettingActivity page = openSettings();
        waitUntil(() -> page.getPresenter().getSkillBill() != null);
        assertEquals("青铜", ((TextView) page.findViewById(R.id.tvOrderSkillLevel)).getText().toString());
        assertEquals(0xFF8E7CF0, ((TextView) page.findViewById(R.id.tvOrderSkillLevel)).getCurrentTextColor());
    }

    @Test
    public void aNewIntroductionIsKeptAndShown() throws Exception {
        loginAs("13900000061");
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = "打野位，带你上分。";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();

        OrderSkillSettingActivity page = openSettings();
        waitUntil(() -> "打野位，带你上分。".contentEquals(((TextView) page.findViewById(R.id.tvSkillIntroduce)).getText()));
        assertEquals("王者荣耀", ((TextView) page.findViewById(com.vellara.app.R.id.txtTitle)).getText().toString());
        RecyclerView prices = page.findViewById(R.id.layoutRecycler);
        prices.measure(0, 0);
        prices.layout(0, 0, 720, 400);
        assertEquals("30钻石", ((TextView) prices.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());

        // The edit page opens by the router, which starts it on the running Application.
        com.talrelin.miya.RouteContext.useRunningApplication();
        Intent started;
        try {
            page.findViewById(R.id.ivSkillIntroduceEdit).performClick();
            started = nextStarted(OrderSkillIntroduceActivity.class);
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        OrderSkillIntroduceActivity edit = Robolectric.buildActivity(OrderSkillIntroduceActivity.class, started).setup().get();
        String text = "打野位，国服前百的英雄有五个，语音沟通清楚，带你稳定上分。";
        ((TextView) edit.findViewById(R.id.etIntroduce)).setText(text);
        edit.findViewById(R.id.gbSubmit).performClick();
        waitUntil(edit::isFinishing);
        waitUntil(() -> text.contentEquals(((TextView) page.findViewById(R.id.tvSkillIntroduce)).getText()));

        // The server keeps it: the page opened afresh shows it too.
        OrderSkillSettingActivity again = openSettings();
        waitUntil(() -> text.contentEquals(((TextView) again.findViewById(R.id.tvSkillIntroduce)).getText()));
    }

    /** A kept introduction longer than the edit page's limit opens in the edit page, to be shortened. */
    @Test
    public void anIntroductionOverTheLimitCanBeShortened() throws Exception {
        loginAs("13900000065");
        String text = "打".repeat(ServiceLocator.get(OrderHost.class).getSettingMgr().getSettingVersion() + 10);
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = text;
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();

        OrderSkillSettingActivity page = openSettings();
        waitUntil(() -> text.contentEquals(((TextView) page.findViewById(R.id.tvSkillIntroduce)).getText()));
        com.talrelin.miya.RouteContext.useRunningApplication();
        Intent started;
        try {
            page.findViewById(R.id.ivSkillIntroduceEdit).performClick();
            started = nextStarted(OrderSkillIntroduceActivity.class);
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        OrderSkillIntroduceActivity edit = Robolectric.buildActivity(OrderSkillIntroduceActivity.class, started).setup().get();
        android.widget.EditText field = edit.findViewById(R.id.etIntroduce);
        assertEquals(text, field.getText().toString());
        // A character taken off, as a player shortens it, is taken.
        field.getText().delete(text.length() - 1, text.length());
        assertEquals(text.substring(0, text.length() - 1), field.getText().toString());
    }

    /**
     * The voice page from the settings page: the player's clip shows with its length; a clip
     * recorded anew on the microphone is uploaded, sent and kept, and the page opened afresh has it.
     */
    @Test
    public void aNewVoiceClipIsKept() throws Exception {
        loginAs("13900000062");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        java.io.File clip = new java.io.File(com.dalvenix.core.storage.StorageDirs.getInstance()
                .getDir(com.dalvenix.core.storage.StorageDirs.DirType.APP_ROOT), "tempAudio.aac");
        clip.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(clip)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = "打野位，带你上分。";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();
        ServiceLocator.get(OrderHost.class).getBillMgr().reportBillDetail(1, 0, clip.getPath(), 12);
        drain();
        OrderSkillVoiceActivity voice = openVoice();
        waitUntil(() -> "12 ″".equals(((TextView) voice.findViewById(R.id.tvOrderVoiceIntroduceTime)).getText().toString()));

        voice.findViewById(R.id.tvOderSkillVoiceRerecord).performClick();
        View record = voice.findViewById(R.id.ivRecord);
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Five seconds at least, as the panel's minimum, by the wall clock and the looper's.
        Thread.sleep(5200);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        String length = ((TextView) voice.findViewById(R.id.tvOrderVoiceIntroduceTime)).getText().toString();
        voice.findViewById(R.id.gbSubmit).performClick();
        waitUntil(voice::isFinishing);

        OrderSkillVoiceActivity again = openVoice();
        assertEquals(length, ((TextView) again.findViewById(R.id.tvOrderVoiceIntroduceTime)).getText().toString());
        org.junit.Assert.assertNotEquals("12 ″", length);
    }

    /**
     * The level page from the settings page: a level picked and sent with the screenshot is kept,
     * and the settings page shows it.
     */
    @Test
    public void aNewLevelIsKeptAndShown() throws Exception {
        loginAs("13900000063");
        CommentProtos.BillSkillCheckReq shot = new CommentProtos.BillSkillCheckReq();
        shot.type = 1;
        shot.itemType = 8;
        shot.photoUrl = "http://127.0.0.1/upload/shot.png";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(shot);
        drain();
        OrderSkillSettingActivity page = openSettings();
        // The level's edit button takes taps once the skill's bill has loaded.
        waitUntil(() -> page.findViewById(R.id.flOderSkillLevel).getVisibility() == View.VISIBLE
                && page.getPresenter().getSkillBill() != null);
        assertEquals("", ((TextView) page.findViewById(R.id.tvOrderSkillLevel)).getText().toString());

        com.talrelin.miya.RouteContext.useRunningApplication();
        OrderSkillLevelActivity level;
        try {
            page.findViewById(R.id.ivHomePicEdit).performClick();
            level = Robolectric.buildActivity(OrderSkillLevelActivity.class, nextStarted(OrderSkillLevelActivity.class)).setup().get();
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        // Nothing changed yet: the page says so and sends nothing.
        level.findViewById(R.id.gbSubmit).performClick();
        waitUntil(() -> "请选择等级".equals(toastText()));
        level.findViewById(R.id.layoutSkillLevel).performClick();
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("青铜", ((TextView) level.findViewById(R.id.tvSkillLevel)).getText().toString());
        level.findViewById(R.id.gbSubmit).performClick();
        waitUntil(level::isFinishing);

        OrderSkillSettingActivity again = openSettings();
        waitUntil(() -> "青铜".contentEquals(((TextView) again.findViewById(R.id.tvOrderSkillLevel)).getText()));
    }

    /**
     * The ability pictures from the settings page: the player's two pictures fill two slots; one
     * cleared and the rest sent, the server keeps one, and the page opened afresh shows one.
     */
    @Test
    public void aClearedAbilityPictureIsGone() throws Exception {
        loginAs("13900000064");
        CommentProtos.BillSkillCheckReq pics = new CommentProtos.BillSkillCheckReq();
        pics.type = 1;
        pics.itemType = 9;
        pics.images = new String[] {"http://127.0.0.1/upload/a.png", "http://127.0.0.1/upload/b.png"};
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(pics);
        drain();
        OrderHomeActivity home = openHome();
        assertEquals(View.GONE, home.findViewById(R.id.ivAddPhoto2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivAddPhoto3).getVisibility());
        home.findViewById(R.id.deleteImage1).performClick();
        home.findViewById(R.id.gbSubmit).performClick();
        waitUntil(home::isFinishing);

        OrderHomeActivity again = openHome();
        assertEquals(View.GONE, again.findViewById(R.id.ivAddPhoto1).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivAddPhoto2).getVisibility());
    }

    private static OrderHomeActivity openHome() throws Exception {
        OrderSkillSettingActivity page = openSettings();
        waitUntil(() -> page.getPresenter().getSkillBill() != null);
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            page.findViewById(R.id.ivSkillHomeImgEdit).performClick();
            return Robolectric.buildActivity(OrderHomeActivity.class, nextStarted(OrderHomeActivity.class)).setup().get();
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
    }

    /** The voice page as the settings page's voice row opens it, once the page has the skill. */
    private static OrderSkillVoiceActivity openVoice() throws Exception {
        OrderSkillSettingActivity page = openSettings();
        waitUntil(() -> "打野位，带你上分。".contentEquals(((TextView) page.findViewById(R.id.tvSkillIntroduce)).getText()));
        com.talrelin.miya.RouteContext.useRunningApplication();
        try {
            page.findViewById(R.id.ivSkillVoiceEdit).performClick();
            return Robolectric.buildActivity(OrderSkillVoiceActivity.class, nextStarted(OrderSkillVoiceActivity.class)).setup().get();
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The page of the class the app started last (the login's pages started before it are passed over). */
    private static Intent nextStarted(Class<?> page) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Shadows.shadowOf(BaseApp.getContext()).getNextStartedActivity()) != null
                && page.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** The settings of skill 1, as the my-skills list's row opens them. */
    private static OrderSkillSettingActivity openSettings() {
        Intent intent = new Intent(BaseApp.getContext(), OrderSkillSettingActivity.class).putExtra("skillid", 1);
        return Robolectric.buildActivity(OrderSkillSettingActivity.class, intent).setup().get();
    }
}
