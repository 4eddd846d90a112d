/*
 * Sets the master profile's id and reads Constant's last-message-time key after each change.
 */
package com.garradex.miya.service.app.common;

import static org.junit.Assert.assertEquals;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.MasterProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The last-message-time key follows the account signed in when it is read. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void theLastMessageTimeKeyFollowsAnAccountSwitch() {
        // The key is built on each read as "time" plus the current id, so 1024 gives time1024 and
        // a switch to 2048 gives time2048 with no reset in between.
        MasterProfile profile = (MasterProfile) ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile();
        profile.setId(1024);
        assertEquals("time1024", Constant.getLastMsgTime());
        profile.setId(2048);
        assertEquals("time2048", Constant.getLastMsgTime());
    }
}
