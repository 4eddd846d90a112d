package com.dalvenix.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.mars.service.MarsProfile;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceLocator2;
import com.talrelin.miya.MiYaApplication;
import com.vellara.app.BaseApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as the platform runs it: the manifest's MiYaApplication creates the host Application
 * that its meta-data names (BaseApplication, which sets up the core), then runs MiyaApp's stages:
 * the params (the server settings), the router, and the modules, loaded by class name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void serverSettings() {
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", "18610");
        System.setProperty("app.server.longport", "18611");
    }

    @Test
    public void theHostStartsFirstThenTheStagesOfTheApp() {
        DelegatingApplication app = (DelegatingApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiYaApplication);
        assertSame(BaseApplication.getInstance(), app.getHost());
        assertSame(app.getHost(), BaseApp.getApplication());
        assertEquals("miya", CoreValue.tag);

        MarsProfile server = ConnectManager.getInstance().getMarsProfile();
        assertEquals("127.0.0.1", server.getHostOne());
        assertEquals(18610, server.getShortLinkPort());
        assertEquals(18611, server.getLongLinkPort());

        assertNotNull(ARouter.getInstance());

        // The core's module: the long link, and links of the app's scheme (the host's tag, so
        // the host ran first).
        assertTrue(ServiceLocator2.get(HeartBeatService.class) instanceof ConnectService);
        assertEquals("miya", UriRouter.scheme);
    }
}
