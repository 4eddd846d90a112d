/*
 * Drives the one-click login page of the OneKeyLoginManager SDK and forwards its events to one
 * static UiListener. advanceGetPhone pre-fetches the phone info. jumpToLogin builds the UI config
 * from the listener and opens the auth page, and does nothing when no listener is set. The
 * login-status and action callbacks look the listener up again when they fire, so they see
 * whichever listener is current then. finish closes the page and removes all SDK listeners.
 */
package com.talrelin.miya.lib_shanyan.view;

import android.content.Context;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig;

public final class OneClickController {

    public static final OneClickController INSTANCE = new OneClickController();

    private OneClickController() {
    }

    /**
     * Static, so it outlives any page; it holds the last listener set until it is replaced,
     * possibly with null.
     */
    private static OneClickCommonUiConfig.UiListener listener;

    public final OneClickCommonUiConfig.UiListener getListener() {
        return listener;
    }

    public final void setListener(OneClickCommonUiConfig.UiListener listener) {
        OneClickController.listener = listener;
    }

    public static final void advanceGetPhone(GetPhoneInfoListener getPhoneInfoListener) {
        //预取号
        OneKeyLoginManager.getInstance().getPhoneInfo(getPhoneInfoListener);
    }

    public final void jumpToLogin(Context context, int scrollViewHeight) {
        if (listener != null) {
            // Built from the application context, which is also the context used to open the page
            // and show failure toasts.
            ShanYanUIConfig uiConfig = OneClickCommonUiConfig.INSTANCE.getUiConfig(context.getApplicationContext(), listener, scrollViewHeight);
            //获取 Loading 视图
            uiConfig.getLoadingView();
            //设置闪验UI配置
            OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null);
            //打开一键登录
            openOneClickLayout(context.getApplicationContext());
        }
    }

    /**
     * The first callback ignores the result of opening the page; only the OneKeyLoginListener
     * reacts to the login outcome.
     */
    private final void openOneClickLayout(final Context context) {
        //打开闪验授权页
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
                },
                new OneKeyLoginListener() {
                    @Override
                    public final void getOneKeyLoginStatus(int code, String result) {
                        //1000 表示登录成功
                        if (code != 1000) {
                            // Code 1011 only hides the loading view; every other failing code also
                            // shows a connection-failure toast.
                            if (code == 1011) {
                                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                            } else {
                                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                Toast.makeText(context, "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // On success the SDK's result string goes to the listener unchanged.
                            OneClickCommonUiConfig.UiListener listener = OneClickController.INSTANCE.getListener();
                            if (listener != null) {
                                listener.onLoginSuccess(result);
                            }
                        }
                    }
                });

        // Registered after openLoginAuth; action types other than 2 and 3 are ignored.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public final void ActionListner(int type, int status, String desc) {
                //2：复选框，3：登录按钮
                if (type == 2) {
                    // Any non-zero status counts as checked. The state is stored in
                    // OneClickCommonUiConfig before the listener is told, and the listener gets
                    // the stored value.
                    OneClickCommonUiConfig.INSTANCE.setChecked(status != 0);
                    OneClickCommonUiConfig.UiListener listener = OneClickController.INSTANCE.getListener();
                    if (listener != null) {
                        listener.onCheckBoxChangeListener(OneClickCommonUiConfig.INSTANCE.isChecked());
                    }
                } else if (type == 3) {
                    OneClickCommonUiConfig.UiListener listener = OneClickController.INSTANCE.getListener();
                    if (listener != null) {
                        // A non-zero status is passed as true, e.g. 1 gives true and 0 gives
                        // false.
                        listener.onLoginClickListener(status != 0);
                    }
                }
            }
        });
    }

    public final void finish() {
        //关闭授权页并移除所有监听
        OneKeyLoginManager.getInstance().finishAuthActivity();
        // Removes the listeners registered with the SDK, including the action listener; the static
        // UiListener here is left set.
        OneKeyLoginManager.getInstance().removeAllListener();
    }

    public final void dismissLoading() {
        //隐藏loading
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
    }
}
