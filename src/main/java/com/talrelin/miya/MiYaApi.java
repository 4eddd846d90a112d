package com.talrelin.miya;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.garradex.miya.service.charge.IChargeService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.basicmgr.MultiFileUploadUtil;
import com.google.protobuf.nano.MessageNano;
import com.hs.app.featureApi.BaseFeature;
import com.hs.app.featureApi.FeatureApi;
import com.hs.app.featureApi.FeatureCallback;
import com.hs.app.featureApi.FeatureRequest;
import com.hs.app.featureApi.FeatureRsp;
import com.hs.app.featureApi.FlutterEvent;
import com.hs.app.featureApi.FollowSuccessEvent;
import com.hs.app.featureApi.IFeatureMiYa;
import com.hs.app.featureApi.StringCallback;
import com.talrelin.miya.config.AppConfig;
import com.vellara.app.share.FriendListDialog;
import com.vellara.app.share.ShareHelper;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.ApiRequest;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import proto.client.nano.Flutter;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The app's side of the feature api (FeatureApiService loads it by this name): what the Flutter
 * pages ask of the app, each handed to the service or helper that does it for the app's own pages.
 */
public final class MiYaApi extends BaseFeature implements IFeatureMiYa {

    private static final String TAG = "MiYaApi";

    /** The pushes a Flutter page registered: each arrives on the page as its command's event. */
    private final ApiRequest pushRelay = (cmd, data, deliveredCmd, deliveredData, context) ->
            ServiceLocator2.get(FeatureApi.class).getFlutterApi().pushToFlutter(cmd, data);
    private final List<Integer> pushes = new ArrayList<>();

    @Override
    public void onStringEvent(String value) {
        onFlutterEvent(Flutter.OnStringEvent, value);
    }

    @Override
    public void onStringMapEvent(String str, Map<String, String> map) {
        onFlutterEvent(Flutter.OnStringMapEvent, new Pair<>(str, map));
    }

    @Override
    public void onFlutterEvent(int eventId, Object data) {
        CoreEventBus.post(new FlutterEvent(eventId, data));
    }

    /** A follow done anywhere in the app tells the Flutter pages (FriendShipCtrl posts it). */
    @Subscribe
    public void onFollowSuccess(FollowSuccessEvent event) {
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().broadcastToFlutter(Flutter.OnFollowSuccessEvent, null);
    }

    @Override
    public void openChargeDialog() {
        ServiceLocator2.get(IChargeService.class).toMyMoneyPage();
    }

    @Override
    public void modifyFriendShip(long userId, int type) {
        ServiceLocator2.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(userId, type);
    }

    @Override
    public void registerPush(int cmd) {
        if (!pushes.contains(cmd)) {
            pushes.add(cmd);
            PushRegistry.getInstance().addApiListener(pushRelay, cmd);
        }
    }

    @Override
    public void unregisterPush(int cmd) {
        if (pushes.remove((Integer) cmd)) {
            PushRegistry.getInstance().removeApiListener(pushRelay, cmd);
        }
    }

    /** channel: Flutter's ShareBountyTo* (0 QQ, 1 QQ zone, 2 WeChat, 3 a friend in the app, 4 WeChat moments, 5 copy the link). */
    @Override
    public void shareSomething(int channel, int type, String title, String content, String url) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            return;
        }
        if (channel == Flutter.ShareBountyToAppFriend) {
            new FriendListDialog(activity).show();
        } else if (channel == Flutter.ShareBountyCopyShortUrl) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
        } else {
            new ShareHelper(activity).share(title, content, "", url, channel, String.valueOf(type));
        }
    }

    /** A report of the user from a Flutter page, as the report page sends one (type 1, a player). */
    @Override
    public void submitReport(long userId, String reason) {
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getFeedService()
                .submitReport(userId, reason, "", Collections.<String>emptyList(), 1, 0);
    }

    /** The bytes go up as a file, as the report page's pictures do; the callback gets the url, or null. */
    @Override
    public void uploadFile(byte[] bArr, StringCallback stringCallback) {
        File file = null;
        try {
            file = File.createTempFile("flutter", ".upload", BaseApp.getApplication().getCacheDir());
            File uploaded = file;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bArr);
            }
            List<MultiFileUploadUtil.FileInfo> files = new ArrayList<>();
            files.add(new MultiFileUploadUtil.FileInfo(5, file.getPath(), null));
            new MultiFileUploadUtil(files, new MultiFileUploadUtil.UploadCallback() {
                @Override
                public void onSuccess(List<MultiFileUploadUtil.FileInfo> list) {
                    uploaded.delete();
                    stringCallback.onStringResult(list.get(0).getRemoteUrl());
                }

                @Override
                public void onFail(String localFilePath) {
                    uploaded.delete();
                    stringCallback.onStringResult(null);
                }
            }).upload();
        } catch (Exception e) {
            Logger.error(TAG, "uploadFile %s", e.getMessage());
            if (file != null) {
                file.delete();
            }
            stringCallback.onStringResult(null);
        }
    }

    @Override
    public void onShareBountyResult(long j) {
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getProfileManager().shareBountyResult(j);
    }

    /** The page's permission callbacks (EasyPermissions.PermissionCallbacks) get the result. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
        }
    }

    @Override
    public long getCurrentUserId() {
        return ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    @Override
    public String getCdn() {
        return AppConfig.getImageHost();
    }

    @Override
    public String getOldCdn() {
        return AppConfig.getResourceBaseUrl();
    }

    /** A closed Flutter page leaves none of its pushes behind. */
    @Override
    public void onDestroyFlutter() {
        for (Integer cmd : new ArrayList<>(pushes)) {
            unregisterPush(cmd);
        }
    }

    /** The app answers no request of its own here: every request gets the "not handled" result. */
    @Override
    public <REQ extends MessageNano, RSP extends MessageNano> void invoke(FeatureRequest<REQ> req, FeatureCallback<RSP> callback) {
        if (callback != null) {
            callback.onResult(new FeatureRsp<>(req.getRequestCode(), -1, null, null));
        }
    }
}
