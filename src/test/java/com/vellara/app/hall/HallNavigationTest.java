package com.vellara.app.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.stubserver.AppServer;
import com.dalvenix.stubserver.StubServer;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.vellara.service.protocol.suspends.HallProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin_pb.nano.PhomeExt.HallNavItem;
import proto.hall.msg.HallNavResponse;

/**
 * The hall's navigation: the home navigation that MainActivity preloads from the server stand-in
 * is handed, as MainActivity hands it, to the hall page service that ServiceImplMapping names
 * (HallSvr), and the hall takes its tabs from it. (MainActivity itself needs IUserService, not in
 * the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class HallNavigationTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @Test
    public void preloadedNavigationBecomesTheHallTabs() throws Exception {
        ProtocolResult<HallNavResponse> preload = AppServer.await((tag, c) ->
                HallProtocol.INSTANCE.getHomeNav(0, 0, true, null, CacheType.NETWORK, c));
        HallPageApi hallPage = ServiceLocator.get(HallPageApi.class);
        hallPage.setPreloadHallNavData(preload.getData());

        hallPage.requestHallNavigation(false, 0);
        assertNull("the preload is used once", hallPage.getPreloadHallNavData());
        HallNavItem[] navs = preload.getData().navList;
        HallBean hall = hallPage.getHallNavigation(0);
        assertEquals(preload.getData().md5, hall.getMd5());
        assertEquals(5, hall.getTabs().size());
        for (int i = 0; i < navs.length; i++) {
            assertEquals(navs[i].id, hall.getTabs().get(i).getNavId());
        }
        assertEquals("the stand-in's default is the first tab", 0, hall.getCurPos());
    }
}
