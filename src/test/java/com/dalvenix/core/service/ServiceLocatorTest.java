package com.dalvenix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveimpl.LiveSvr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Services registered by class name (by the modules, or by the app's ServiceImplMapping) are
 * created on the first lookup by interface, after the services they depend on, and the same
 * started instance answers every later lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    public interface Api {
    }

    /** Another name of Api that callers look the service up by. */
    public interface ApiByOtherName extends Api {
    }

    public interface Dep {
    }

    public static class DepImpl extends AbsXService implements Dep {
    }

    @DependOn(Dep.class)
    public static class ApiImpl extends AbsXService implements ApiByOtherName {
        ApiRequest[] started;
        int logins;

        @Override
        public void onStart(ApiRequest... dependencies) {
            started = dependencies;
        }

        @Override
        public void onLogin() {
            logins++;
        }
    }

    @Test
    public void theAppsMappingNamesTheStartedImplementation() {
        ILiveService live = ServiceLocator2.get(ILiveService.class);
        assertTrue(live instanceof LiveSvr);
        assertNotNull(live.getLiveSession());
        assertSame(live, SC.get(ILiveService.class));
        assertSame(live, ServiceLocator.get(ILiveService.class));
    }

    @Test
    public void lookupCreatesTheRegisteredImplementationOnceWithItsDependencies() {
        ServiceRegistry.getInstance().register(Api.class, ApiImpl.class.getName());
        ServiceRegistry.getInstance().registerService(Dep.class, DepImpl.class.getName());

        ApiImpl api = (ApiImpl) (Object) ServiceLocator2.get(Api.class);
        assertTrue(api.isStarted());
        assertEquals(1, api.started.length);
        assertSame(ServiceLocator.get(Dep.class), api.started[0]);
        assertSame(api, SC.get(ApiByOtherName.class));

        ServiceCenter.getInstance().onLogin();
        assertEquals(1, api.logins);
    }
}
