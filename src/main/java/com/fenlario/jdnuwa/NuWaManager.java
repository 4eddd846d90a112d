/*
 * Asks a server whether a newer app build exists and drives the update. It sends an UpdateRequest
 * and stores the offered version in shared preferences. It then shows an update dialog, or for
 * silent updates it downloads the APK first and shows the dialog once the MD5 matches. A check
 * runs when checkUpdate is called, when a connectivity broadcast finds a network, or when a push
 * event carries this manager's appId. On a later check, the stored versions show whether the
 * install happened; that result is reported, and the stored state and the APK are cleared.
 */
package com.fenlario.jdnuwa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenlario.jdnuwa.network.ApkUtil;
import com.fenlario.jdnuwa.network.NetworkUtils;
import com.fenlario.jdnuwa.network.SpUtil;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.util.DeviceInfo;

import pb.upgrade.nano.UpdateRequest;
import pb.upgrade.nano.UpdateResponse;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NuWaManager implements LifecycleObserver {
    public static final String TAG = "DYNuWa_" + NuWaManager.class.getSimpleName();

    private Context context;

    private int sdkInt; // 手机系统SDK版本号（23）

    /**
     * Holds the builder's appId; it is sent as request.appId and matched against push events.
     */
    private int versionCode;

    /**
     * Holds the builder's appVersionCode, which is parsed from CoreValue.getChannel(); it is sent
     * as request.channelId.
     */
    private int productId;

    /**
     * Holds the builder's channelId, which is taken from CoreValue.getVersionCode(); it is sent as
     * request.versionCode.
     */
    private int osVersion;

    private int policyFlag;

    private int minAppVersion; // 有效的app最小版本
    private int minOsVersion; // 有效的系统最小版本
    private int maxAppVersion; // 有效的app最大版本
    private int maxOsVersion; // 有效的系统最大版本

    /**
     * Kept in memory only, so it starts at 0 for each new manager.
     */
    private int shownVersion; // 已弹窗的版本号，不大于它的版本不再弹窗
    private String versionName; // 此apk的version name
    private String deviceId;
    private String deviceModel;
    /**
     * A fixed file, newVersion.apk, under the download dir; UpdateDownloader saves to the same
     * name.
     */
    private String newApkPath;
    private String downloadDir;
    private long checkIntervalMillis;
    private String customUrl;

    /**
     * Guards release, so a second call, for example ON_DESTROY after a manual release, does
     * nothing.
     */
    private boolean released = false;

    private ReportManager reporter;

    private UpdateDialogFragment updateDialog;
    private NetworkChangeReceiver networkReceiver;

    private NuWaManager(Builder builder) {
        this.context = builder.context;
        // Only a LifecycleOwner context gets the automatic release on ON_DESTROY; for any other
        // context nothing calls release on its own.
        if (context != null && context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        this.versionCode = builder.appId;
        this.checkIntervalMillis = builder.checkInterval;

        this.productId = builder.appVersionCode;
        this.versionName = builder.appVersionName;
        this.osVersion = builder.channelId;
        this.deviceId = builder.deviceId;
        this.sdkInt = builder.sdkInt;
        this.deviceModel = builder.deviceModel;

        this.downloadDir = ApkUtil.getDownloadDir(context);
        newApkPath = downloadDir + File.separator + "newVersion.apk";

        this.minAppVersion = builder.minAppVersion;
        this.minOsVersion = builder.minOsVersion;
        this.maxAppVersion = builder.maxAppVersion;
        this.maxOsVersion = builder.maxOsVersion;
        this.policyFlag = builder.policyFlag;

        this.reporter = builder.reportManager;
        // The same custom URL overrides both the update request and the operation reports.
        reporter.url = builder.customUrl;
        customUrl = builder.customUrl;

        new UpdatePushListener();
        CoreEventBus.register(this);
        // The event bus registration and this receiver both stay active until release undoes them.
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (context != null) {
            context.getApplicationContext().registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * This class is inner, not static, so it reaches this manager; each connectivity broadcast
     * that finds a network starts a full checkUpdate.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                checkUpdate();
            }
        }
    }

    public void setCheckIntervalMillis(long checkIntervalMillis) {
        this.checkIntervalMillis = checkIntervalMillis;
    }

    /**
     * 检测是否有更新版本升级
     */
    public void checkUpdate() {
        Logger2.info(TAG, "start check new version");
        if (!canCheckUpdate()) {
            Logger2.info(TAG, "It's newest version");
            return;
        }

        // 升级后上报结果
        if (isUpgradeAvailable()) {
            // The policy id saved with the offer is read here, before reportUpdateResult sets it
            // to 0.
            long versionPolicyId = SpUtil.getInstance(context).getLong("sp_key_version_policy_id");
            reportUpdateResult(versionPolicyId);
            // The downloaded APK is no longer needed once the running version equals the offered
            // one.
            deleteNewVersionApk();
        }

        // 请求更新
        final UpdateRequest request = buildUpdateRequest();
        // The callback compares the response with the request captured here, whose versionName has
        // already lost any '-' suffix.
        new ApiRequest.UpdateCallback(request) {
            @Override
            public void onResponse(UpdateResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null || TextUtils.isEmpty(response.downloadUrl)) {
                    // 下载链接为空
                    Logger2.info(TAG, "GetReportDevice response == null or downloadUrl is empty");
                } else {
                    // Drops repeats: once a response with versionCode 5 sets shownVersion to 5, a
                    // later response with 5 or lower returns here.
                    if (shownVersion >= response.versionCode) {
                        Logger2.warn(TAG, "this same update dialog is showing, do without check new version");
                        return;
                    }
                    shownVersion = response.versionCode;
                    // Dots are removed and the rest is parsed, so "1.2.3" becomes 123; a name with
                    // any other non-digit character makes parseInt throw.
                    int oldVersion = Integer.parseInt(request.versionName.replace(".", ""));
                    int newVersion = Integer.parseInt(response.versionName.replace(".", ""));
                    // Saved before any dialog or download, so that isUpgradeAvailable can later
                    // tell whether this version got installed.
                    saveVersionInfo(oldVersion, newVersion, response.policyId);
                    Logger2.debug(TAG, "GetReportDevice success %s ", response);
                    // A forced update builds a dialog that cannot be cancelled, and a suggested
                    // one builds a cancelable dialog; any type other than 1, 2 or 3 shows nothing.
                    if (response.updateType == 1) { // 强制
                        showUpdateDialog(buildUpdateInfo(response, false));
                    } else if (response.updateType == 2) { // 建议
                        showUpdateDialog(buildUpdateInfo(response, true));
                    } else if (response.updateType == 3) { // 静默
                        final UpdateInfo info = buildUpdateInfo(response, false);
                        // A file already at newApkPath with the offered MD5 is reused and shown at
                        // once.
                        if (ApkUtil.isApkDownloaded(newApkPath, info.getMd5())) {
                            showUpdateDialog(info);
                        } else {
                            if (context != null) {
                                File file = new File(info.getApkPath());
                                // Any stale or partial file is removed before the download starts
                                // again.
                                if (file.exists()) {
                                    file.delete();
                                }
                                // Downloads with no notification into the download dir, where the
                                // file is named newVersion.apk.
                                final UpdateDownloader downloader = new UpdateDownloader(context, info.getDownloadUrl(), info.getDownloadDir(), false, info.getMd5());
                                downloader.setListener(new UpdateDownloader.DownloadListener() {
                                    @Override
                                    public void onSuccess() {
                                        // The MD5 is checked again after the download; on a
                                        // mismatch the file is deleted and no dialog appears.
                                        if (ApkUtil.isApkDownloaded(info.getApkPath(), info.getMd5())) {
                                            showUpdateDialog(info);
                                        } else {
                                            Logger2.warn(TAG, "downloaded apk does not match md5");
                                            File apk = new File(info.getApkPath());
                                            if (apk.exists()) {
                                                apk.delete();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });
                                downloader.start();
                                // 上报下载开始状态
                                reporter.reportOperation(deviceId, 2, response.policyId);
                            }
                        }
                    }
                }
            }

            @Override
            public String getUrl() {
                // A non-empty customUrl replaces the default endpoint.
                return TextUtils.isEmpty(customUrl) ? super.getUrl() : customUrl;
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger2.warn(TAG, "GetReportDevice failed - %s", error == null ? "" : error.toString());
            }
        }
                .execute();
    }

    // 判断是否可以检测升级
    private boolean canCheckUpdate() {
        return true;
    }

    /**
     * All three values go to shared preferences, so they outlive the process.
     */
    private void saveVersionInfo(int oldVersion, int newVersion, long policyId) {
        SpUtil.getInstance(context).putInt("sp_key_old_version", oldVersion);
        SpUtil.getInstance(context).putInt("sp_key_new_version", newVersion);
        SpUtil.getInstance(context).putLong("sp_key_version_policy_id", policyId);
    }

    private boolean isUpgradeAvailable() {
        int oldVersion = SpUtil.getInstance(context).getInt("sp_key_old_version");
        int newVersion = SpUtil.getInstance(context).getInt("sp_key_new_version");
        // Example: a saved old version 120, a saved new version 130 and a running versionName of
        // "1.3.0" (130) give true; after reportUpdateResult writes zeros, 0 < 0 is false, so the
        // report is not repeated.
        return oldVersion < newVersion && newVersion == Integer.parseInt(versionName.replace(".", ""));
    }

    private void reportUpdateResult(long policyId) {
        // Reports event id 4 for this policy, then zeroes the stored state so the report happens
        // only once.
        reporter.reportOperation(deviceId, 4, policyId);
        SpUtil.getInstance(context).putInt("sp_key_old_version", 0);
        SpUtil.getInstance(context).putInt("sp_key_new_version", 0);
        SpUtil.getInstance(context).putLong("sp_key_version_policy_id", 0L);
    }

    private void deleteNewVersionApk() {
        File file = new File(newApkPath);
        if (file.exists()) {
            file.delete();
        }
    }

    // 创建请求升级bean
    private UpdateRequest buildUpdateRequest() {
        // The field names differ on the two sides: productId fills channelId, and osVersion fills
        // versionCode.
        UpdateRequest request = new UpdateRequest();
        request.channelId = productId;
        request.appId = versionCode;
        request.versionCode = osVersion;
        request.tag = CoreValue.tag;
        // Everything from the first '-' on is cut, so "2.1.0-beta" is sent as "2.1.0".
        if (versionName.contains("-")) {
            request.versionName = versionName.substring(0, versionName.indexOf("-"));
        } else {
            request.versionName = versionName;
        }
        request.deviceId = deviceId;
        request.osType = 20;
        request.networkType = NetworkUtils.getNetworkType(context);
        // A zero or negative interval leaves checkInterval at its default.
        if (checkIntervalMillis > 0)
            request.checkInterval = checkIntervalMillis;
        request.sdkInt = sdkInt;
        request.deviceModel = deviceModel;
        return request;
    }

    // 创建升级UI bean
    private UpdateInfo buildUpdateInfo(UpdateResponse response, boolean cancelable) {
        // The server reply and the manager's stored version limits and paths go into one
        // Serializable bean, which is handed to the dialog.
        UpdateInfo info = new UpdateInfo();
        info.setTitle(response.title);
        info.setDeviceId(deviceId);
        info.setDownloadUrl(response.downloadUrl);
        info.setCancelable(cancelable);
        info.setPolicyId(response.policyId);
        info.setMd5(response.md5);
        info.setVersionName(response.versionName);
        info.setUpdateType(response.updateType);
        info.setReporter(reporter);
        info.setApkPath(newApkPath);
        info.setDownloadDir(downloadDir);
        info.setMinAppVersion(minAppVersion);
        info.setMinOsVersion(minOsVersion);
        info.setMaxAppVersion(maxAppVersion);
        info.setMaxOsVersion(maxOsVersion);
        info.setPolicyFlag(policyFlag);
        info.setContent(response.content);
        return info;
    }

    // 显示升级弹窗
    private void showUpdateDialog(UpdateInfo info) {
        // Needs a FragmentActivity that is not finishing; any other context, including null after
        // release, shows nothing.
        if (context == null || !(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        // Only one dialog is kept: an earlier one that is still added is dismissed before the new
        // one is created.
        if (updateDialog != null && updateDialog.isAdded()) {
            updateDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_update_bean", info);
        updateDialog = UpdateDialogFragment.newInstance(bundle);
        updateDialog.lifecycleObserver = this;
        updateDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "UpdateDialog");
        // A BoolEvent(true) on the event bus announces that an update dialog is showing.
        CoreEventBus.post(new UpdateEvents.BoolEvent(true));
    }

    // 注意：外部可直接使用此方法展示弹窗！
    public static void showDialogIn(Context context, UpdateInfo info) {
        // Unlike showUpdateDialog, this neither dismisses an earlier dialog nor sets the dialog's
        // lifecycleObserver.
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_update_bean", info);
            UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(bundle);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "UpdateDialog");
            CoreEventBus.post(new UpdateEvents.BoolEvent(true));
        }
    }

    // 接收服务端通知弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePush(UpdateEvents.UpdateEvent event) {
        Logger2.debug(TAG, "updatePush ", event);
        // Only a push whose bean carries this manager's appId starts a check; the handler runs on
        // the main thread.
        if (event.getUpdateBean().appId == versionCode) {
            checkUpdate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFragmentDestroy(Object owner) {
        release();
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (context != null) {
            // The receiver was registered on the application context, so it is unregistered there.
            context.getApplicationContext().unregisterReceiver(networkReceiver);
        }
        CoreEventBus.unregister(this);
        // With context cleared, any later showUpdateDialog call returns early.
        this.context = null;
        updateDialog = null;
    }

    /**
     * build fills in the channel, the version name and code, the device id, the SDK level and the
     * model by itself, and creates a new ReportManager for every manager.
     */
    public static class Builder {
        private Context context;
        private int appId; // 此apk的 产品id
        private int appVersionCode; // 此apk的渠道号
        private int channelId;
        private String appVersionName; // 此apk的version name
        private String deviceId;
        private int sdkInt; // 手机系统SDK版本号 如23
        private String deviceModel;
        private ReportManager reportManager;
        private long checkInterval;
        private String customUrl;

        private int minAppVersion; // 有效的app最小版本
        private int minOsVersion; // 有效的系统最小版本
        private int maxAppVersion; // 有效的app最大版本
        private int maxOsVersion; // 有效的系统最大版本
        private int policyFlag;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Writes the same appId field as setAppId, so whichever of the two is called last wins.
         */
        public Builder setProductId(int productId) {
            this.appId = productId;
            return this;
        }

        public Builder setCustomUrl(String url) {
            this.customUrl = url;
            return this;
        }

        public NuWaManager build() {
            try {
                // Any parse failure, such as a channel that is not a number, gives 0.
                appVersionCode = Integer.parseInt(CoreValue.getChannel());
            } catch (Exception e) {
                appVersionCode = 0;
            }
            appVersionName = CoreValue.getVersionName();
            // Stripping the '-' suffix here also lets isUpgradeAvailable parse the name as digits
            // only.
            if (appVersionName.contains("-")) {
                appVersionName = appVersionName.substring(0, appVersionName.indexOf("-"));
            }
            channelId = CoreValue.getVersionCode();
            deviceId = DeviceInfo.getFallbackDeviceId();
            sdkInt = Build.VERSION.SDK_INT;
            deviceModel = Build.MODEL;
            reportManager = new ReportManager();
            return new NuWaManager(this);
        }
    }
}
