// Stand-in for qigsaw's SplitInstallManagerFactory: all split code is on the class path, so a requested
// install completes at once and reports the modules as installed.
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SplitInstallManagerFactory {

    private static final Set<String> installed = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static int nextSessionId = 1;

    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new Manager();
    }

    private static final class Manager implements SplitInstallManager {
        private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Set<String> getInstalledModules() {
            synchronized (installed) {
                return new LinkedHashSet<>(installed);
            }
        }

        @Override
        public int startInstall(SplitInstallRequest request) {
            final int sessionId;
            synchronized (SplitInstallManagerFactory.class) {
                sessionId = nextSessionId++;
            }
            final List<String> modules = new ArrayList<>(request.getModuleNames());
            installed.addAll(modules);
            // Listeners get a single INSTALLED state, posted to the main thread, with no pending,
            // downloading or installing states before it, unlike Play Core's sessions, which pass
            // through those first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SplitInstallSessionState state =
                            new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.INSTALLED, modules, null);
                    for (SplitInstallStateUpdatedListener l : listeners) {
                        l.onStateUpdate(state);
                    }
                }
            });
            return sessionId;
        }

        @Override
        public void registerListener(SplitInstallStateUpdatedListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(SplitInstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
