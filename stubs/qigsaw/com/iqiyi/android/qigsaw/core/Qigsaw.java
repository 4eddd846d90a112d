// Stand-in for qigsaw's Qigsaw entry point: every split's code is on the class path, so splits count as installed.
package com.iqiyi.android.qigsaw.core;

import android.content.Context;
import android.content.res.Resources;

import com.iqiyi.android.qigsaw.core.splitdownload.Downloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Qigsaw {

    private static Context context;
    private static Downloader downloader;
    private static SplitConfiguration configuration;
    private static SplitActivityLifecycleCallbacks activityCallbacks;
    private static final List<String> preloaded = new ArrayList<>();
    private static String splitInfoVersion = "";

    private Qigsaw() {
    }

    public static void install(Context context, Downloader downloader, SplitConfiguration configuration) {
        Qigsaw.context = context;
        Qigsaw.downloader = downloader;
        Qigsaw.configuration = configuration;
    }

    public static void onApplicationCreated() {
    }

    public static void preloadInstalledSplits(Collection<String> splitNames) {
        preloaded.clear();
        if (splitNames != null) {
            preloaded.addAll(splitNames);
        }
    }

    public static void registerSplitActivityLifecycleCallbacks(SplitActivityLifecycleCallbacks callbacks) {
        activityCallbacks = callbacks;
    }

    /** Resources need no split paths added: all split resources are in the base package. */
    public static void onApplicationGetResources(Resources resources) {
    }

    /** Takes the new split info version; no split changes since all code ships in the base package. */
    public static boolean updateSplits(Context context, String newSplitInfoVersion, String newSplitInfoPath) {
        String old = splitInfoVersion;
        splitInfoVersion = newSplitInfoVersion;
        if (configuration != null && configuration.updateReporter != null) {
            configuration.updateReporter.onUpdateOK(old, newSplitInfoVersion, Collections.<String>emptyList());
        }
        return true;
    }
}
