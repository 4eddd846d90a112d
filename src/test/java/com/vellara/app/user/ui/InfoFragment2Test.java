package com.vellara.app.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hall's "person" tab: the fragment its route names (/user/ui/InfoFragment, as HallActivity
 * builds it) shows the logged-in user's nickname and id, and the gold balance the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFragment2Test extends UserPagesTest {

    @Test
    public void meTabShowsTheLoggedInUser() {
        long id = loginAs("13800138501");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(host);
        assertTrue(page instanceof InfoFragment2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "person").commitNow();
        String name = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();
        waitUntil(() -> name.contentEquals(((TextView) page.requireView().findViewById(R.id.textView)).getText()));
        drain();
        assertEquals(name, ((TextView) page.requireView().findViewById(R.id.tv_bar_name)).getText().toString());
        waitUntil(() -> "1,000".contentEquals(((TextView) page.requireView().findViewById(R.id.textView_remain)).getText()));
    }

    /**
     * A user who came by no invitation finds 邀请码 on 我的; its dialog shows the user's own
     * code and takes the inviter's, and the inviter gets its gold. On the
     * start's phone, where the grid's third row is laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theInviteCodeEntryTakesTheInvitersCode() {
        long inviter = phoneLogin("13800138502").accountId;
        long gold = server.gold(inviter);
        long id = loginAs("13800138503");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "person").commitNow();
        View root = page.requireView();
        waitUntil(() -> findText(root, "邀请码") != null);
        tapText(root, "邀请码");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(String.valueOf(id), ((TextView) dialog.findViewById(R.id.copyCodeTv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.invite_code_et)).setText(String.valueOf(inviter));
        // The dialog's buttons take taps once its window is attached.
        View submit = dialog.findViewById(R.id.submitTv);
        waitUntil(submit::hasOnClickListeners);
        submit.performClick();
        waitUntil(() -> server.gold(inviter) == gold + 100);
    }

    /** A player finds 陪玩技能 on 我的; it opens his skill list (我的技能, 申请技能). */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theSkillEntryOpensTheSkillList() throws Exception {
        server.certify(phoneLogin("13800138504").accountId, 1);
        loginAs("13800138504");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/user/ui/InfoFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "person").commitNow();
        View root = page.requireView();
        waitUntil(() -> findText(root, "陪玩技能") != null);
        // The router starts the page on the running Application.
        com.talrelin.miya.RouteContext.useRunningApplication();
        Intent[] started = new Intent[1];
        try {
            tapText(root, "陪玩技能");
            // Past the location permission request, which has no page of the app.
            waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && started[0].getComponent() != null);
        } finally {
            com.talrelin.miya.RouteContext.restore();
        }
        assertEquals("com.vellara.app.order.ui.skill.OrderMySkillsActivity", started[0].getComponent().getClassName());
    }
}
