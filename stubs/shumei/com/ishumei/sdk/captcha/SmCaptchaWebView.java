// Stand-in for the Shumei captcha widget: the captcha service can't be reached here, so the
// widget stays empty and initialisation answers with an error.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class SmCaptchaWebView extends FrameLayout {

    public static final int SMCAPTCHA_SUCCESS = 0;
    /** The captcha service is not available. */
    public static final int SMCAPTCHA_UNAVAILABLE = 1003;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public interface ResultListener {
        void onReady();

        void onSuccess(CharSequence rid, boolean pass);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }

    public int initWithOption(SmOption option, final ResultListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SMCAPTCHA_UNAVAILABLE);
                }
            });
        }
        return SMCAPTCHA_UNAVAILABLE;
    }
}
