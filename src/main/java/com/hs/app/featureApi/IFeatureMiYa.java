package com.hs.app.featureApi;

import java.util.Map;

/**
 * Feature that also takes incoming events, performs user-facing actions such as sharing, reporting
 * and uploading, and answers queries for the current user and the CDN values.
 */
public interface IFeatureMiYa extends Feature {

    void onStringEvent(String value);

    void onStringMapEvent(String str, Map<String, String> map);

    void onFlutterEvent(int eventId, Object data);

    void openChargeDialog();

    void modifyFriendShip(long userId, int type);

    void registerPush(int cmd);

    void unregisterPush(int cmd);

    void shareSomething(int channel, int type, String title, String content, String url);

    void submitReport(long userId, String reason);

    /**
     * The raw bytes go in, and the resulting string comes back later through the callback rather
     * than as a return value.
     */
    void uploadFile(byte[] bArr, StringCallback stringCallback);

    void onShareBountyResult(long j);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    long getCurrentUserId();

    String getCdn();

    String getOldCdn();

    void onDestroyFlutter();
}
