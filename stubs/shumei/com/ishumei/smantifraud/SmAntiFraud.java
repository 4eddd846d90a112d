// Stand-in for the Shumei anti-fraud SDK: its device-id server can't be reached here, so no
// device id is issued and the server-id callback reports the failure.
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SmAntiFraud {

    /** Error reported to the server-id callback: the service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;

    private static IServerSmidCallback serverSmidCallback;

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int errorCode);
    }

    public static final class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverSmidCallback = callback;
    }

    public static void create(Context context, SmOption option) {
        final IServerSmidCallback callback = serverSmidCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERROR_UNAVAILABLE);
                }
            });
        }
    }

    public static String getDeviceId() {
        return "";
    }
}
