/*
 * Fetches the app and user services through ServiceLocator and checks their starting state against
 * Android pieces that Robolectric stubs. The checks cover an empty login token, a device manager
 * filled from the SIM operator name, and the splash-ad session. The device check needs the shadow
 * SIM name set before init reads it, and the ad check depends on two save rounds in a row.
 */
package com.garradex.miya.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.AppService;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.IAppSession;
import com.garradex.miya.service.app.basicmgr.IDeviceManager;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.UserService;
import com.garradex.miya.service.user.session.IUserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.proto.IndexMessages;

/**
 * The services that MainActivity reaches first, as the started app creates them from
 * ServiceImplMapping: the user session (is there a login?), the device and the splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStartTest {

    @Test
    public void theUserServiceStartsWithASessionThatHasNoLoginYet() {
        IUserService users = ServiceLocator.get(IUserService.class);
        // The locator must hand out the concrete UserService, not some other IUserService.
        assertTrue(users instanceof UserService);
        IUserSession session = users.getUserSession();
        // An empty string, not null, marks that nobody is logged in.
        assertEquals("", session.getToken());
        assertNotNull(users.getLoginManager());
        assertNotNull(users.getUserBasicMgr().getProfileManager());

        // A token that an earlier login stored is what a later start reads.
        SharedData.getInstance().putString(UserConstant.getLoginToken(), "key-1");
        // No login call is made: writing under the login-token key alone changes the token the
        // session reports.
        assertEquals("key-1", ServiceLocator.get(IUserService.class).getUserSession().getToken());
    }

    @Test
    public void deviceInitReadsTheOperatorFromTheSim() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // This is set before init, because init is what copies the SIM operator name into the
        // session's device info.
        Shadows.shadowOf(phone).setSimOperatorName("中国联通");
        IAppService app = ServiceLocator.get(IAppService.class);
        assertTrue(app instanceof AppService);

        IDeviceManager device = app.getAppBasicMgr().getDeviceManager();
        // The activity is built without setup; a bare instance is enough for init.
        device.init(Robolectric.buildActivity(Activity.class).get());
        assertEquals("中国联通", app.getAppSession().getDeviceInfo().getSimOperatorName());
        // The operator name maps to the CUCC phone type.
        assertEquals(IDeviceManager.PhoneType.CUCC, device.getCurrentPhoneType());
    }

    /** The first time an ad arrives it is stored, not shown; it shows from a start that finds it stored. */
    @Test
    public void aNewSplashAdIsStoredButNotShownUntilItComesAgain() {
        IAppSession session = ServiceLocator.get(IAppService.class).getAppSession();
        // Nothing is stored at start, so the ad map is null rather than empty.
        assertNull(session.getAppAdMap());
        IndexMessages.AppAdResponse ad = new IndexMessages.AppAdResponse();
        ad.image = "ad/1.png";
        ad.url = "miya://room/1";
        ad.duration = 3;

        session.hideAd(true);
        session.saveAppAdData(ad);
        // The first save stores the ad but leaves it hidden.
        assertFalse(session.isShowAd());
        assertEquals("ad/1.png", session.getAppAdMap().image);
        assertEquals(3, session.getAppAdMap().duration);

        // The same hide-then-save sequence, now run with the ad already stored, turns showing on.
        session.hideAd(true);
        session.saveAppAdData(ad);
        assertTrue(session.isShowAd());
        assertEquals("miya://room/1", session.getAppAdMap().url);
        // The ad persists in SharedData under user_adver_data, which is where a later start finds
        // it.
        assertNotNull(SharedData.getInstance().getString("user_adver_data"));
    }
}
