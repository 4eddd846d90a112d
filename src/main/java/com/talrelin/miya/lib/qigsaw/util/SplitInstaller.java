/*
 * Runs one Play Core split-install session for the modules listed in SplitCacheStore's stored
 * config. The manager, listener and busy flag are static, which keeps a second start from
 * overlapping a running session. clearState unregisters the listener and resets all of that state.
 * It runs on an INSTALLED, FAILED or CANCELED status update or when a lifecycle-aware activity is
 * destroyed.
 */
package com.talrelin.miya.lib.qigsaw.util;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.talrelin.miya.lib.qigsaw.bean.Split;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplitInstaller implements LifecycleObserver {

    public static final SplitInstaller instance = new SplitInstaller();

    private static SplitInstallStateUpdatedListener stateListener;

    private static SplitInstallManager splitManager;

    private static Function1<? super Boolean, Unit> resultCallback;

    /**
     * True from just before the install request until clearState runs; while it is set, start
     * returns at once.
     */
    private static boolean inProgress;

    private SplitInstaller() {
    }

    /**
     * Installs the splits of the stored split config that are not installed yet; the state is
     * dropped once they are, or when the activity is destroyed. Ignored while an install runs.
     */
    public final void start(Activity activity) {
        if (inProgress) {
            return;
        }
        // A null split list leaves modules empty, and containsAll of an empty list is true, so
        // start clears state and returns without sending a request.
        List<String> modules = new ArrayList<>();
        List<Split> splits = SplitCacheStore.instance.getSplitBean(activity).getSplits();
        if (splits != null) {
            for (Split split : splits) {
                modules.add(split.getSplitName());
            }
        }
        splitManager = SplitInstallManagerFactory.create(activity);
        if (splitManager.getInstalledModules().containsAll(modules)) {
            clearState();
            return;
        }
        inProgress = true;
        // Only an activity that is a LifecycleOwner gets the destroy hook; for any other activity
        // the state stays until a terminal status arrives.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
        // Intermediate statuses such as downloading or installing leave the state in place; only
        // the three end states reset it.
        stateListener = state -> {
            if (state.status() == SplitInstallSessionStatus.INSTALLED
                    || state.status() == SplitInstallSessionStatus.FAILED
                    || state.status() == SplitInstallSessionStatus.CANCELED) {
                clearState();
            }
        };
        // The listener is registered before startInstall, so status updates for the new session
        // reach it.
        splitManager.registerListener(stateListener);
        SplitInstallRequest.Builder request = SplitInstallRequest.newBuilder();
        for (String module : modules) {
            request.addModule(module);
        }
        splitManager.startInstall(request.build());
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        clearState();
    }

    /**
     * Can run more than once; when no manager is held, the unregister step is skipped and the
     * fields are simply reset.
     */
    private final void clearState() {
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
