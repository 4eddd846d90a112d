/*
 * Drives the two profile edit pages in Robolectric: each test logs in, builds the page, types into
 * its editText, clicks toolbarSave and waits for the page to finish before asserting anything. The
 * signature test reaches AutographActivity through its ARouter path and builds it from the intent
 * the application recorded. It then checks the new value in three places: the stub server by
 * account id, the master profile held in the user session, and the page's result code and toast.
 * The nickname test starts NameActivity directly with a "name" extra. It checks that the field is
 * prefilled from that extra and that the result intent hands back the new value.
 */
package com.vellara.app.user.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.personal.autograph.AutographActivity;
import com.vellara.app.user.ui.personal.name.NameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nickname and the signature: each page saves to the server, the own profile takes
 * the new value and the page hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalEditTest extends UserPagesTest {
    @Test
    public void signatureIsSavedAndHandedBack() {
        // loginAs returns the account id, which is kept so the stub server can be asked for this
        // account's signature afterwards.
        long uid = loginAs("13900000049");
        ARouter.getInstance().build("/user/ui/personal/AutographActivity").navigation();
        // Navigation only records the intent under Robolectric; taking it from the application's
        // shadow and passing it to buildActivity gives the page the same extras the route set.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AutographActivity page = Robolectric.buildActivity(AutographActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.editText)).setText("今天也要开心");
        page.findViewById(R.id.toolbarSave).performClick();

        // The save goes through the server, so the test waits for the page to finish and treats
        // that as the end of the save before checking anything.
        waitUntil(page::isFinishing);
        assertEquals("今天也要开心", server.signature(uid));
        // Checks the cached own profile in the session as well as the server, since the page is
        // meant to update both.
        assertEquals("今天也要开心", ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getSignature());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("修改成功", toastText());
    }

    @Test
    public void nicknameIsSavedAndHandedBack() {
        loginAs("13900000050");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameActivity.class).putExtra("name", "旧名字");
        NameActivity page = Robolectric.buildActivity(NameActivity.class, intent).setup().get();
        // The field starts from the "name" extra, so the edit begins with the current nickname.
        assertEquals("旧名字", ((EditText) page.findViewById(R.id.editText)).getText().toString());

        ((EditText) page.findViewById(R.id.editText)).setText("新名字");
        page.findViewById(R.id.toolbarSave).performClick();

        waitUntil(page::isFinishing);
        assertEquals("新名字", ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName());
        // The new nickname comes back as the "result" string extra of the result intent.
        assertEquals("新名字", shadowOf(page).getResultIntent().getStringExtra("result"));
    }
}
