package com.vellara.app.hall.hall;

import static org.junit.Assert.assertNotEquals;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the hall shows after login: the login's profile fetch (GetPlayerInfoList for the user's
 * own id) fills the user's profile from the server stand-in, with no failure toast over the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class HallActivityTest extends UserPagesTest {

    @Test
    public void theLoginsProfileLoadsWithNoFailureToast() {
        loginAs("13800138501");
        IUserService users = ServiceLocator.get(IUserService.class);
        // Only the profile fetch's answer sets the online flag.
        waitUntil(() -> users.getUserSession().getMasterProfile().isOnline());
        drain();
        assertNotEquals("获取用户数据失败", toastText());
    }
}
