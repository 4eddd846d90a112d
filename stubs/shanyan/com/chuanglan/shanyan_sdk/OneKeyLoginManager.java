// Stand-in for the Shanyan one-click login SDK: no carrier login is available here, so every
// request answers with a failure code.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {

    /** Answer to every request: the one-click login service is not available. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "one-click login is not available";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig uiConfig;
    private ActionListener actionListener;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    /**
     * Only the portrait config is kept, and it is what setLoadingVisibility reaches. The landscape
     * argument is dropped here, while the SDK applies it to the auth page in landscape.
     */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        uiConfig = portrait;
    }

    /** No auth page can open, so only the open listener hears back, with the failure. */
    public void openLoginAuth(boolean autoFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setLoadingVisibility(boolean visible) {
        if (uiConfig != null && uiConfig.getLoadingView() != null) {
            uiConfig.getLoadingView().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    public void setCheckBoxValue(boolean checked) {
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        actionListener = null;
    }
}
