package com.garradex.miya.service.intimate;

import static org.junit.Assert.assertEquals;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.user.UserPagesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The intimate service, started with the app, fetches the intimacy types when a user logs in
 * (the server's map of type to config), so that a type's name and colour are at hand for the
 * room's intimate seats and the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
public class IntimateServiceTest extends UserPagesTest {

    /** A session an earlier test class left with a token would send the login down its long link. */
    @Before
    public void noSessionYet() {
        ((UserSession) ServiceLocator2.get(IUserService.class).getUserSession()).setToken("");
    }

    @Test
    public void aLoginFetchesTheIntimacyTypes() {
        loginAs("13800180001");
        IIntimateService intimate = ServiceLocator2.get(IIntimateService.class);
        waitUntil(() -> intimate.getIntimateByType(2) != null);
        assertEquals("闺蜜", intimate.getIntimateByType(2).name);
        assertEquals("#4FA3FF", intimate.getIntimateByType(3).color);
    }
}
