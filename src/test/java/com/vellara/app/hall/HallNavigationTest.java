package com.vellara.app.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.stubserver.StubServer;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.vellara.service.protocol.suspends.HallProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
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
        server = new StubServer();
        server.start(0, 0);
        System.setProperty("app.server.host", "127.0.0.1");
        System.setProperty("app.server.shortport", String.valueOf(server.getShortLinkPort()));
        System.setProperty("app.server.longport", String.valueOf(server.getLongLinkPort()));
    }

    @Test
    public void preloadedNavigationBecomesTheHallTabs() throws Exception {
        ProtocolResult<HallNavResponse> preload = await(c ->
                HallProtocol.INSTANCE.getHomeNav(0, 0, true, null, CacheType.NETWORK, c));
        HallPageApi hallPage = ServiceLocator.get(HallPageApi.class);
        hallPage.setPreloadHallNavData(preload.getData());

        hallPage.requestHallNavigation(false, 0);
        assertNull("the preload is used once", hallPage.getPreloadHallNavData());
        HallNavItem[] navs = preload.getData().navList;
        HallBean hall = hallPage.getHallNavigation(0);
        assertEquals(preload.getData().md5, hall.getMd5());
        assertEquals(4, hall.getTabs().size());
        for (int i = 0; i < navs.length; i++) {
            assertEquals(navs[i].id, hall.getTabs().get(i).getNavId());
        }
        assertEquals("the stand-in's default is the first tab", 0, hall.getCurPos());
    }

    interface SuspendCall<T> {
        Object start(Continuation<? super T> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(SuspendCall<T> call) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        call.start(new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result.get());
        return (T) result.get();
    }
}
