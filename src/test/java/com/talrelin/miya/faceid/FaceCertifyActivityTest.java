package com.talrelin.miya.faceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.common.router.RouterActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Real-name certification as its route opens it: empty fields and a wrong id number are refused by
 * the page itself; a name and a valid id number are certified by the server stand-in, and the page
 * says so and closes; the account's flags then say it is certified.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCertifyActivityTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theServerCertifiesAValidNameAndIdNumber() {
        loginAs("13800150002");
        ARouter.getInstance().build("/talrelin/miya/faceid/FaceCertifyActivity").navigation();
        FaceCertifyActivity page = startedActivity();

        page.findViewById(R.id.btn_certify).performClick();
        assertEquals("请填写完整信息", toastText());

        ((EditText) page.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) page.findViewById(R.id.edit_card)).setText("110105194912310021");
        page.findViewById(R.id.btn_certify).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", toastText());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.edit_card)).setText("11010519491231002x");
        page.findViewById(R.id.btn_certify).performClick();
        waitUntil(page::isFinishing);
        assertEquals("认证成功", toastText());
        // The server's flags push (500009) marks the account certified (38), which closes AuthDialog.
        waitUntil(() -> ServiceLocator2.get(IUserService.class).getUserSession().getFlagInfo().getFlag(38));
    }

    /** The link's action face_certify, registered by the page's class, opens the page and closes the link's screen. */
    @Test
    public void theLinkOpensThePageAndItsScreenCloses() {
        loginAs("13800150003");
        RouterActivity link = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("miya://app?dyaction=face_certify"))).setup().get();
        startedActivity();
        assertTrue(link.isFinishing());
    }

    /** The page that the app asks to start (its route's interceptors run off the main thread), shown. */
    private static FaceCertifyActivity startedActivity() {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && FaceCertifyActivity.class.getName().equals(started.getComponent().getClassName())) {
                intent.set(started);
            }
            return intent.get() != null;
        });
        return Robolectric.buildActivity(FaceCertifyActivity.class, intent.get()).setup().get();
    }
}
