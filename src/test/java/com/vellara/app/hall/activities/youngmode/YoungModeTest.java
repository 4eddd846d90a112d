package com.vellara.app.hall.activities.youngmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.common.color.YoungModeHelper;
import com.vellara.app.hall.hall.yule.fragment.HallMainFragment;
import com.vellara.app.user.UserPagesTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Teen mode: the teen page (the server's, opened from the settings' 青少年模式 row) turns
 * it on with a password; the server's push reaches the hall, which covers its pages with the teen
 * view and keeps the flag the shop, wallet and room check; the same password turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest extends UserPagesTest {

    @Test
    public void theTeenPageTurnsTheModeOnOverTheHallAndOffWithItsPassword() throws Exception {
        loginAs("13800138701");
        waitUntil(() -> ServiceLocator2.get(HeartBeatService.class).isLongLinkConnected());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HallMainFragment.newInstance(0, 0), "ent").commitNow();
        drain();
        View teen = host.findViewById(com.vellara.app.modules.hall.R.id.tv_hall_close_young_mode);
        assertFalse(teen != null && teen.isShown());

        assertEquals(200, teenPage("open", "1234"));
        waitUntil(YoungModeHelper::isYoungModeOpen);
        drain();
        assertTrue(host.findViewById(com.vellara.app.modules.hall.R.id.tv_hall_close_young_mode).isShown());

        assertEquals(403, teenPage("close", "4321"));
        assertEquals(200, teenPage("close", "1234"));
        waitUntil(() -> !YoungModeHelper.isYoungModeOpen());
        drain();
        assertFalse(host.findViewById(com.vellara.app.modules.hall.R.id.tv_hall_close_young_mode).isShown());
    }

    /** The teen page's form sent as the web view sends it, with the app's login cookie. */
    private static int teenPage(String action, String password) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getShortLinkPort()
                + "/commonality/teenager/index.html").openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.setRequestProperty("Cookie", "miza-key=" + ServiceLocator.get(IUserService.class).getUserSession().getToken());
        try (OutputStream out = page.getOutputStream()) {
            out.write(("action=" + action + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        return page.getResponseCode();
    }
}
