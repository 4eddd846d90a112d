package com.dalvenix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Services registered by class name are created on the first lookup by interface, after the
 * services they depend on, and the same started instance answers every later lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceLocatorTest {
    public interface Api {
    }

    public interface Dep {
    }

    public interface Unregistered {
    }

    public static class DepImpl extends AbsXService implements Dep {
    }

    @DependOn(Dep.class)
    public static class ApiImpl extends AbsXService implements Api {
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
    public void lookupCreatesTheRegisteredImplementationOnceWithItsDependencies() {
        ServiceRegistry.getInstance().register(Api.class, ApiImpl.class.getName());
        ServiceRegistry.getInstance().registerService(Dep.class, DepImpl.class.getName());

        ApiImpl api = (ApiImpl) (Object) ServiceLocator2.get(Api.class);
        assertTrue(api.isStarted());
        assertEquals(1, api.started.length);
        assertSame(ServiceLocator.get(Dep.class), api.started[0]);
        assertSame(api, SC.get(Api.class));

        ServiceCenter.getInstance().onLogin();
        assertEquals(1, api.logins);
        assertNull(ServiceLocator2.get(Unregistered.class));
    }
}
