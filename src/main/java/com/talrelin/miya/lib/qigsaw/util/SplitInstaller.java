package com.talrelin.miya.lib.qigsaw.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single shared instance, observed through the lifecycle. All of its state is held in static
 * fields.
 */
public final class SplitInstaller implements LifecycleObserver {

    public static final SplitInstaller instance = new SplitInstaller();

    private static SplitInstallStateUpdatedListener stateListener;

    private static SplitInstallManager splitManager;

    private static Function1<? super Boolean, Unit> resultCallback;

    private static boolean inProgress;

    private SplitInstaller() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // On ON_DESTROY the listener is unregistered and all state is dropped, so a later install
        // starts from a clean state.
        clearState();
    }

    private final void clearState() {
        // The listener must be unregistered before the manager reference is cleared, or it could
        // no longer be reached.
        SplitInstallManager splitInstallManager = splitManager;
        if (splitInstallManager != null) {
            splitInstallManager.unregisterListener(stateListener);
        }
        stateListener = null;
        splitManager = null;
        resultCallback = null;
        inProgress = false;
    }
}
