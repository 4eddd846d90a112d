// Stand-in for cocos2d-x's Cocos2dxHelper. There is no cocos engine here (no native library), so
// it only keeps the Java-side state the app reads, and a game that asks it to start is told, through
// the host's dialog, that the engine can't start.
package org.cocos2dx.lib;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Cocos2dxHelper {

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void runOnGLThread(Runnable runnable);
    }

    public static int sActivityVersion;
    public static Cocos2dxGLTextureView sCocos2DxGLTextureView;

    private static final Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();
    private static Cocos2dxHelperListener listener;
    private static String gameRootPath;

    private Cocos2dxHelper() {
    }

    public static void init(Activity activity, Cocos2dxHelperListener helperListener) {
        listener = helperListener;
        // The engine reports later, as its native side would, once the host has made its handler.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> helperListener.showDialog("游戏无法启动", "Cocos 引擎不可用"));
    }

    public static void changeGameRootPath(String url, String gameId, String cpId) {
        gameRootPath = url;
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void release(int activityVersion) {
        listener = null;
        onActivityResultListeners.clear();
    }
}
