package com.hs.app.featureApi;

import java.util.Map;

/**
 * Feature calls into the host; the meaning of the int codes, such as those in registerPush or
 * shareSomething, is set by the implementation.
 */
public interface IFeatureMiYa extends Feature {

    void onStringEvent(String str);

    void onStringMapEvent(String str, Map<String, String> map);

    void onFlutterEvent(int i, Object obj);

    void openChargeDialog();

    void modifyFriendShip(long j, int i);

    void registerPush(int i);

    void unregisterPush(int i);

    void shareSomething(int i, int i2, String str, String str2, String str3);

    void submitReport(long j, String str);

    void uploadFile(byte[] bArr, StringCallback stringCallback);

    void onShareBountyResult(long j);

    void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);

    long getCurrentUserId();

    String getCdn();

    String getOldCdn();

    void onDestroyFlutter();
}
