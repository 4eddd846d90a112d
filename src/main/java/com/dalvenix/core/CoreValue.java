/*
 * Holds process-wide application state in static fields and fills it in once through init. That
 * state covers the Application, a log tag, the debug, snapshot and preview flags, screen size,
 * package version, channel and emulator status. init sets the Application first because initTag,
 * the run mode and the logger setup all read it. Two parts run on ExecutorCenter in the
 * background, the debuggable override and emulator detection, so debuggable, isDebugMode and
 * emulator can change after init returns. Debug mode means snapshot or debuggable; it gates the
 * stored run mode and is passed to CoreEventBus.setDebug.
 */
package com.dalvenix.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.pool.ExecutorDispatcher;
import com.dalvenix.core.log.LogFileManager;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.storage.FileStore;
import com.dalvenix.core.util.CommonUtils;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DeviceIdentity;
import com.dalvenix.core.util.EnvironmentSwitcher;
import com.dalvenix.core.util.ResourceUtils;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.SystemUtils;
import com.dalvenix.core.util.emulator.EmulatorDetector;

import java.io.File;

import org.json.JSONObject;

/**
 * 全局信息
 */
public final class CoreValue {

    /** 全局 Application **/
    public static Application application;
    /** The same Application, under the names the Kotlin callers read. */
    public static Application gContext;
    /**
     * The same object as application; setApp sets all three together.
     */
    public static Context context;
    /** Mirrors isDebugMode() for callers that read it as a property; kept in step by syncDebugMode. */
    public static volatile boolean isDebugMode;
    /** 标识 **/
    public static String tag;
    /** 应用配置 **/
    public static HsConfig config;
    /** 主线程 Handler **/
    public static Handler mainHandler;
    /** 屏幕长边 **/
    public static int screenLongSide;
    /** 屏幕短边 **/
    public static int screenShortSide;
    /**
     * 进程名字
     */
    public static String processName;
    public static boolean enabled = true;
    /** 调试版本标识 **/
    private static volatile boolean debuggable;
    /** SNAPSHOT 版本标识 **/
    private static boolean snapshot;
    /**
     * PREVIEW 版本标识
     */
    private static boolean preview;
    /** 安装包版本号 **/
    public static int versionCode;
    /** 安装包版本名称 **/
    private static String versionName;
    /** 渠道 **/
    public static String channel;
    private static String userInfo;
    /**
     * 包名
     */
    private static String appKey;

    /**
     * 客户端信息
     */
    private static volatile String clientInfo = "";

    /**
     * Outside debug mode this always gives Product. In debug mode the stored ordinal picks the
     * mode: -1 (nothing stored) gives Test, 0 to 2 give Debug, Test and Product, and any other
     * value falls through to Product. For example, a stored 0 returns Debug.
     */
    public static RunMode getRunMode() {
        if (isDebugMode()) {
            int mode_index = ConfigStore.getDefault(application).getInt("PREF_URI_SETTING", -1);
            if (mode_index == -1){
                return RunMode.Test;
            } else if (mode_index > -1 && mode_index < RunMode.values().length){
                return RunMode.values()[mode_index];
            }
        }

        return RunMode.Product;
    }

    /**
     * Ignored outside debug mode or for null. The ordinal is what gets stored, so reordering
     * RunMode changes what saved values mean.
     */
    public static void setRunMode(RunMode runMode) {
        if (isDebugMode() && runMode != null){
            ConfigStore.getDefault(application).setInt("PREF_URI_SETTING", runMode.ordinal());
        }
    }

    /**
     * False while processName is empty. Once processName is set, application must also be set, or
     * getPackageName throws NullPointerException.
     */
    public static boolean isMainProcess() {
        return !CommonUtils.isEmpty(processName) && application.getPackageName().equals(processName);
    }
    /** 启动时间(elapsedRealtime) **/
    private static final long startTimeMillis = SystemClock.elapsedRealtime();
    /** App是否第一次启动 **/
    private static boolean firstInstall = false;
    /** 是否在模拟机上运行 **/
    private static volatile boolean emulator = true;

    private static String customChannel = "";

    /**
     * Set at the start of init, so a second call returns at once even if the first one stopped
     * part way.
     */
    private static boolean initialized = false;

    public static boolean logEnabled = true;

    /** Whether a room's game list keeps only the games the game list knows; off unless set. */
    public static boolean enableFilterGameInMyRoomMode;

    /** Limited mode hides the order (paid skill) features; off unless set. */
    private static boolean limitedMode;

    /** The servers to talk to, by their EnvironmentSwitcher name ("" is the product servers). */
    public enum ServerAddress {
        /**
         * env is the name given to EnvironmentSwitcher; productNet uses the empty name.
         */
        productNet(""), preNet("pre"), outNet("beta");

        public final String env;

        ServerAddress(String env) {
            this.env = env;
        }
    }

    public static void setServerAddress(ServerAddress server) {
        EnvironmentSwitcher.register(server.env);
        EnvironmentSwitcher.switchTo(server.env);
    }

    /**
     * True whenever the current environment name is non-empty.
     */
    public static boolean isTestEnv() {
        return !EnvironmentSwitcher.getCurrent().isEmpty();
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    /**
     * Can run before init so the Application and process name are available early; init then skips
     * reading the process name again.
     */
    static void setApplication(Application app){
        CoreValue.processName = SystemUtils.readProcessName();
        setApp(app);
    }

    private static void setApp(Application app) {
        CoreValue.application = app;
        CoreValue.gContext = app;
        CoreValue.context = app;
    }

    /**
     * Copies snapshot || debuggable into the public isDebugMode field. It must run after every
     * change to either flag, because readers of the field don't recompute it, while isDebugMode()
     * reads the flags directly.
     */
    private static void syncDebugMode() {
        CoreValue.isDebugMode = CoreValue.snapshot || CoreValue.debuggable;
    }

    /**
     * The order of steps matters. initTag needs application. The three flags must be set before
     * initLogger and setDebug read isDebugMode. initLogger reads the tag and processName.
     */
    static void init(Application app) {

        if (initialized){
            return;
        }
        initialized = true;
        // Skipped when setApplication has already read the process name.
        if (StringUtils.isEmpty(processName)) {
            CoreValue.processName = SystemUtils.readProcessName();
        }
        setApp(app);

        initTag();
        CoreValue.config = new HsConfig();
        CoreValue.mainHandler = new Handler(Looper.getMainLooper());
        // Sets debuggable synchronously now; a background task started here may overwrite it
        // later.
        initDebugFlag(app);
        initSnapshotFlag(app);
        initPreviewFlag(app);
        syncDebugMode();
        initPlugins();

        initLogger();

        initScreenSize(app);

        initPackageInfo(app);

        detectEmulatorAsync();

        // Passes the debug mode known at this point. A later change from the background debuggable
        // task is not forwarded to CoreEventBus.
        CoreEventBus.setDebug(isDebugMode());
    }

    /**
     * Uses the TAG meta-data value when present, else the last segment of the package name, e.g.
     * com.example.app gives "app".
     */
    private static void initTag() {
        CoreValue.tag = ResourceUtils.getMetaString(CoreValue.application, "TAG");
        if (CommonUtils.isEmpty(CoreValue.tag)) {
            String[] pkgsArr = CoreValue.application.getPackageName().split("\\.");
            CoreValue.tag = pkgsArr[pkgsArr.length - 1];
        }
    }

    /**
     * debuggable starts from SystemUtils. The background task then checks the stored
     * ark_debuggable value: anything other than -1 overrides it, above 0 meaning on and otherwise
     * off. Only when nothing is stored (-1) is constant_debuggable from hs.config consulted. Each
     * override calls syncDebugMode so the public field follows.
     */
    private static void initDebugFlag(final Context context) {
        CoreValue.debuggable = SystemUtils.isDebuggable(context);

        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                int debuggableInt = ConfigStore.getDefault(context).getInt("ark_debuggable",-1);
                if (debuggableInt != -1) {
                    CoreValue.debuggable = debuggableInt > 0;
                    syncDebugMode();
                } else {
                    // config was created in init before this task was queued, but it holds no JSON
                    // when hs.config is missing, unreadable or invalid, hence the null check.
                    JSONObject jo = CoreValue.config.getConfig();
                    if (jo != null) {
                        try {
                            if (jo.has("constant_debuggable")) {
                                CoreValue.debuggable = jo.getBoolean("constant_debuggable");
                                syncDebugMode();
                                // Only this branch raises the logger level; the ark_debuggable
                                // branch leaves it as initLogger set it.
                                if (isDebugMode()) {
                                    Logger2.setLevel(3);
                                }
                            }
                        } catch (Exception e) {
                            // Reached when constant_debuggable can't be read as a boolean;
                            // debuggable then keeps its earlier value.
                            SystemUtils.check(false);
                        }
                    }
                }
            }

            @Override
            public String getTag() {
                return "CoreValue initDebugValue()";
            }
        });
    }

    /**
     * True when versionName contains -SNAPSHOT, e.g. 1.2.0-SNAPSHOT; a package that can't be found
     * counts as false.
     */
    private static void initSnapshotFlag(Context context) {
        try {
            CoreValue.snapshot = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionName.contains("-SNAPSHOT");
        } catch (PackageManager.NameNotFoundException e) {
            CoreValue.snapshot = false;
        }
    }

    private static void initPreviewFlag(Context context) {
        try {
            CoreValue.preview = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionName.contains("-PREVIEW");
        } catch (PackageManager.NameNotFoundException e) {
            CoreValue.preview = false;
        }
    }

    /**
     * Logger2's tag and all its paths are assigned before Logger2.init runs, and LogFileManager
     * gets the same path and dir. Only debug mode raises the level here.
     */
    private static void initLogger() {
        if (isDebugMode()) {
            Logger2.setLevel(3);
        }

        if (!isMainProcess()) {
            // In a secondary process the tag gains the process name, e.g. app becomes
            // app/com.example.app:push. The log dir and Logger2.tag below use the changed tag.
            CoreValue.tag = String.format("%s/%s", CoreValue.tag, processName);
        }
        Log.e("CoreValue", "gTag " + CoreValue.tag);
        Logger2.tag = CoreValue.tag;
        Logger2.cacheRootPath = FileStore.getRootPath(FileStore.FileType.Cache);
        Logger2.logDir = String.format("/%s/logs", CoreValue.tag);
        // The log path is the parent of the cache directory, not the cache directory itself.
        Logger2.logPath = FileStore.getInstance().getDir(FileStore.FileType.Cache).getParentFile().getAbsolutePath();

        String cacheLogPath = "log" + File.separator;
        if (!isMainProcess()) {
            // Secondary processes get their own subfolder, e.g. log/com.example.app:push, while
            // the main process uses log/ alone.
            cacheLogPath += SystemUtils.readProcessName();
        }
        Logger2.cachePath = BaseApp.getContext().getFilesDir().getAbsolutePath() + File.separator + cacheLogPath;

        LogFileManager.setLogPath(Logger2.logPath);
        LogFileManager.setLogDir(Logger2.logDir);

        Logger2.init(true);

        Logger2.debug("CoreValue", "log:%s,cache:%s", Logger2.logPath, Logger2.cachePath);
    }

    private static void initPlugins() {
        ExecutorCenter.registerListener(new ExecutorDispatcher.Listener() {

        });
    }

    /**
     * Stores the sides by length rather than as width and height, so the values don't swap with
     * orientation. For example, 1080x2340 in either orientation gives long 2340 and short 1080.
     */
    private static void initScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        CoreValue.screenLongSide = Math.max(w, h);
        CoreValue.screenShortSide = Math.min(w, h);
    }

    private static void initPackageInfo(Context context) {
        try {
            // Overwrites anything setAppKey stored before init with the package name.
            CoreValue.appKey = context.getPackageName();
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(CoreValue.appKey, 0);
            CoreValue.versionCode = pi.versionCode;
            CoreValue.versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The first run finds no stored flag, stores true and sets firstInstall; on later runs the
        // flag is found and firstInstall stays false.
        if (!ConfigStore.getDefault(context).getBoolean("ark_first_install",false)) {
            ConfigStore.getDefault(context).putBoolean("ark_first_install",true);
            CoreValue.firstInstall = true;
        }

        CoreValue.channel = DeviceIdentity.getDeviceTag(context);
    }

    /**
     * emulator starts as true and holds the detected value only after this background task has
     * run.
     */
    private static void detectEmulatorAsync() {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                CoreValue.emulator  = EmulatorDetector.getInstance().isEmulator(CoreValue.application);
                Logger2.info("CoreValue", "detectEmulator %b", CoreValue.emulator);
            }

            @Override
            public String getTag() {
                return "detectEmulator";
            }
        });
    }

    /**
     * Warns but still answers when init hasn't run; the value is then the default false.
     */
    public static boolean isDebuggable() {
        if (CoreValue.application == null){
            Logger2.warn("CoreValue not init yet!");
        }

        return CoreValue.debuggable;
    }

    public static int getVersionCode() {
        return CoreValue.versionCode;
    }

    public static String getVersionName() {
        return CoreValue.versionName;
    }

    public static String getChannel() {
        return CoreValue.channel;
    }

    public static void setCustomChannel(String channel) {
        customChannel = channel;
    }

    public static String getCustomChannel() {
        return CoreValue.customChannel;
    }

    /**
     * Built lazily under the class lock, then cached in the volatile field; later version or
     * channel changes don't show. The format is
     * android;SDK;BRAND:MODEL;versionName;versionCode;customChannel; e.g.
     * android;33;brand:model;1.0;10;; with an empty custom channel. If a step throws, whatever was
     * appended up to that point is cached.
     */
    public static String getClientInfo() {
        if (TextUtils.isEmpty(CoreValue.clientInfo)) {
            synchronized (CoreValue.class) {
                if (TextUtils.isEmpty(CoreValue.clientInfo)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("android;");
                    try {
                        sb.append(Build.VERSION.SDK_INT + ";");
                        sb.append(Build.BRAND + ":" + Build.MODEL + ";");
                        sb.append(getVersionName() + ";");
                        sb.append(getVersionCode() + ";");
                        sb.append(getCustomChannel() + ";");
                    } catch (Exception e) {
                        CoreEventBus.crashIfDebug(e,"getClient exception");
                    }
                    CoreValue.clientInfo = sb.toString();
                }
            }
        }

        return CoreValue.clientInfo;
    }

    /** 是否为调试模式(SNAPSHOT 版本或可调试) **/
    public static boolean isDebugMode() {
        // Reads the flags directly rather than the isDebugMode field, and goes through
        // isDebuggable so it warns when called before init.
        return CoreValue.snapshot || isDebuggable();
    }

    public static boolean isSnapshot() {
        return CoreValue.snapshot;
    }

    public static boolean isPreview() {
        return CoreValue.preview;
    }

    public static boolean isLimitedMode() {
        return CoreValue.limitedMode;
    }

    /** The main product, not the "miluProduct" variant. */
    public static boolean isMainApp() {
        return !ConfigSwitch.isEnabled("miluProduct");
    }

    public static boolean isRelease() {
        return !isInternalBuild();
    }

    /**
     * 是否为内部包
     */
    public static boolean isInternalBuild() {
        // Computes the tag on demand if init hasn't, which then needs application set.
        if (CoreValue.tag == null) {
            initTag();
        }

        // A null tag counts as internal; otherwise only the exact tag myyw does. In a secondary
        // process initLogger has changed the tag to e.g. myyw/<process>, so this returns false
        // there.
        return CoreValue.tag == null || CoreValue.tag.equals("myyw");
    }

    public static void setUserInfo(String userInfo) {
        CoreValue.userInfo = userInfo;
    }

    /**
     * 运行模式
     */
    public enum RunMode {
        /**
         * 调试模式
         */
        Debug,
        /**
         * 测试模式
         */
        Test,
        /**
         * 产品模式
         */
        Product,
    }
}
