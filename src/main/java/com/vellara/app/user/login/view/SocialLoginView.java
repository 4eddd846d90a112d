/*
 * Shows a row of login entry points: phone one-click, WeChat and QQ social buttons, an
 * account-selection icon and a Facebook icon. Each one is held back until the host sets a
 * privacy-consent flag through setCheckPrivacy. Without consent, a tap goes to handlePrivacyCheck,
 * which either tells a registered PrivacyCheckListener which entry was tapped or posts a toast
 * event. Social results come back through one LoginCallback set on the singleton SocialManager
 * login manager. On success the view fetches a device id asynchronously and then passes the token
 * to the user service's thirdLogin.
 */
package com.vellara.app.user.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.social.manager.SocialManager;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginInterceptListener;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.login.button.LoginGateButton;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.data.SharedData;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.login.LoginEvents;
import com.vellara.app.user.model.UserModels;
import com.vellara.app.user.service.PhoneQuickLoginServiceImpl;
import com.talrelin.miya.config.DynamicServerProfile;
import com.talrelin.miya.config.DynamicServerProfileManager;
import com.talrelin.miya.config.UrlConfig;
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig;
import com.talrelin.miya.lib_shanyan.view.OneClickController;
import com.talrelin.miya.shumei.ShuMeiConfig;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;
import com.dalvenix.core.util.ClickThrottle;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SocialLoginView extends BaseLinearLayout implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "a";
    /**
     * Held weakly so the view does not keep the activity alive; the back key only moves the task
     * back while the activity still exists.
     */
    private WeakReference<Activity> activityRef;
    private ImageView fbIcon;
    private ImageView idIcon;
    private PrivacyCheckListener privacyCheckListener;
    private OneClickCommonUiConfig.UiListener oneClickListener;
    private PhoneQuickLoginServiceImpl loginStateListener;
    private ReportEntry reportEntry;
    private ImageView phoneIcon;
    private LoginCallback socialLoginCallback;
    private FrameLayout wechatLoginLayout;
    private LoginGateButton wechatLoginButton;
    private FrameLayout qqLoginLayout;
    private LoginGateButton qqLoginButton;
    /**
     * Runnable that posts ToggleState(false); release removes it from the view's handler and then
     * drops this reference.
     */
    private LoginResetTask loginResetTask = new LoginResetTask();

    /**
     * Starts false and is changed only by setCheckPrivacy, so no login path proceeds until the
     * host reports consent.
     */
    private boolean privacyChecked = false;

    /**
     * Last tapped entry, using ClickSource values or 0 for the id icon; handed to
     * PrivacyCheckListener so the host knows which login was attempted.
     */
    private int clickSource = 0;

    /**
     * One throttle shared by the phone and id icons; a tap that isFastClick flags within the 500
     * ms window is ignored.
     */
    private ClickThrottle clickFilter = new ClickThrottle();

    public SocialLoginView(Context context) {
        this(context, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the singleton social login manager when the owning screen is destroyed;
        // setupListeners is the only place this view registers its callback, and it does not
        // register it again.
        SocialManager.getInstance().getLoginManager().release();
    }

    public SocialLoginView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    /**
     * initViews must run before setupListeners, because the listeners are attached to the views
     * that initViews looks up.
     */
    public SocialLoginView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
        setupListeners();

    }

    private void initViews(Context context) {
        // The cast requires an Activity context; inflating this view with any other context throws
        // ClassCastException.
        activityRef = new WeakReference<>((Activity) context);
        View socialLoginView = LayoutInflater.from(context).inflate(R.layout.user_view_share, null);
        phoneIcon = socialLoginView.findViewById(R.id.iv_phone);
        idIcon = socialLoginView.findViewById(R.id.iv_id);
        fbIcon = socialLoginView.findViewById(R.id.iv_fb);
        wechatLoginButton = socialLoginView.findViewById(R.id.btn_login_wechat);
        qqLoginButton = socialLoginView.findViewById(R.id.btn_login_qq);
        wechatLoginLayout = socialLoginView.findViewById(R.id.layout_wechat_login);
        qqLoginLayout = socialLoginView.findViewById(R.id.layout_qq_login);
        // The layout is inflated without a parent, so its size comes from here.
        addView(socialLoginView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Created once here and reused by the id icon, which puts its own field on it before
        // reporting.
        reportEntry = new ReportEntry("login0003");
    }

    private void setupListeners() {
        // Returning true blocks the social login until the privacy terms are accepted
        wechatLoginButton.setLoginInterceptListener(new LoginInterceptListener() {
            @Override
            public boolean intercept() {
                // Recorded before the consent check so handlePrivacyCheck passes the WeChat source
                // to the listener.
                clickSource = ClickSource.SOURCE_WECHAT;
                if (!privacyChecked) {
                    handlePrivacyCheck();
                }
                return !privacyChecked;
            }
        });

        qqLoginButton.setLoginInterceptListener(new LoginInterceptListener() {
            @Override
            public boolean intercept() {
                // Same gate as WeChat, with the QQ source recorded first.
                clickSource = ClickSource.SOURCE_QQ;
                if (!privacyChecked) {
                    handlePrivacyCheck();
                }
                return !privacyChecked;
            }
        });

        phoneIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A throttled tap is dropped entirely, including the consent prompt.
                if (!clickFilter.isFastClick(view, 500)) {
                    clickSource = ClickSource.SOURCE_PHONE;
                    if (privacyChecked) {
                        jumpToOneClickLogin();
                    } else {
                        handlePrivacyCheck();
                    }
                }
            }
        });

        idIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickFilter.isFastClick(view, 500)) {
                    // 0 is outside ClickSource, so a later consent prompt does not carry a stale
                    // social source.
                    clickSource = 0;
                    if (privacyChecked) {
                        // greenChannel makes ARouter skip its interceptors for this route.
                        ARouter.getInstance().build("/login/login/LoginSelectActivity").greenChannel().navigation(getContext());
                        ServiceLocator.getService(IReportService.class).reportEntry(reportEntry.put("k1", "4"));
                    } else {
                        handlePrivacyCheck();
                    }
                }
            }
        });

        // Only reports the tap; no login call is made from these click listeners.
        wechatLoginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Report.INSTANCE.onWechatLoginClick();
            }
        });

        qqLoginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Report.INSTANCE.onQQLoginClick();
            }
        });

        socialLoginCallback = new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                LogUtil.info(TAG, "Social login(%d) successfully!, name=%s", result.getLoginType(), result.getUserInfo().name);
                LogUtil.info(TAG, "photo=%s", result.getUserInfo().photo);
                // Both events are posted before the backend login starts, and LoginStateEvent is
                // posted again once the device id arrives.
                EventBus.post(new UserModels.ToggleState(true));
                EventBus.post(new LoginEvents.LoginStateEvent(true));
                // Social type 6 maps to backend type 3 and type 5 to backend type 2; any other
                // type gets only the events above and no backend login.
                if (result.getLoginType() == 6) {
                    loginWithThirdType3(result.getUserInfo().token);
                } else if (result.getLoginType() == 5){
                    loginWithThirdType2(result.getUserInfo().token);
                }
            }

            @Override
            public void onError(LoginError error) {
                LogUtil.error(TAG, "Social login(%d) failed!, msg: %s", error.getLoginType(), error.getMessage());
                // Code -1 shows the network-check message. Otherwise the error text is matched to
                // choose between the WeChat-not-installed message and the generic failure message.
                if (error.getCode() == -1) {
                    ToastUtil.show(BaseApp.getContext().getString(com.vellara.skin.R.string.user_login_fail_check_net));
                } else {
                    if (error.getMessage().contains("WeChat is not installed")) {
                        ToastUtil.show(BaseApp.getContext().getString(com.vellara.skin.R.string.wechat_is_not_installed));
                    } else {
                        ToastUtil.show(BaseApp.getContext().getString(com.vellara.skin.R.string.user_login_fail));
                    }
                }
            }

            @Override
            public void onCancel() {
                LogUtil.warn(TAG, "Social login canceled!");
                // Cancel only resets the toggle state; no LoginStateEvent is posted.
                EventBus.post(new UserModels.ToggleState(false));
            }
        };
        // The callback is set on the singleton manager rather than on each button, so social
        // results reach this view only through it.
        SocialManager.getInstance().getLoginManager().setLoginCallback(socialLoginCallback);

    }

    /**
     * Waits for the asynchronous device id, then calls thirdLogin with type 2, the social token
     * and that id, on whatever thread delivers onDeviceId.
     */
    private void loginWithThirdType2(String token) {
        ShuMeiConfig.INSTANCE.getDeviceIdAsync(new ShuMeiConfig.DeviceIdListener() {
            @Override
            public void onDeviceId(String tokenId) {
                ServiceLocator.getService(IUserService.class).getLoginManager().thirdLogin(2, token, tokenId);
                EventBus.post(new LoginEvents.LoginStateEvent(true));
            }
        });
    }

    /**
     * Same flow as loginWithThirdType2 but with backend type 3.
     */
    private void loginWithThirdType3(String token) {
        ShuMeiConfig.INSTANCE.getDeviceIdAsync(new ShuMeiConfig.DeviceIdListener() {
            @Override
            public void onDeviceId(String tokenId) {
                ServiceLocator.getService(IUserService.class).getLoginManager().thirdLogin(3, token, tokenId);
                EventBus.post(new LoginEvents.LoginStateEvent(true));
            }
        });
    }

    /**
     * Phone, id and Facebook follow their arguments directly, while WeChat and QQ must also be
     * allowed by the server login config. Hidden entries use GONE so they take no space.
     */
    public void updateButtonVisibility(boolean phone, boolean wechat, boolean qq, boolean id, boolean facebook) {

        phoneIcon.setVisibility(phone ? VISIBLE : GONE);
        wechatLoginLayout.setVisibility(isWeChatEnabled(wechat) ? VISIBLE : GONE);
        qqLoginLayout.setVisibility(isQqEnabled(qq) ? VISIBLE : GONE);
        idIcon.setVisibility(id ? VISIBLE : GONE);
        fbIcon.setVisibility(facebook ? VISIBLE : GONE);

    }

    /**
     * A missing server config leaves the caller's flag unchanged, and a present one can only turn
     * it off. For example, true with enableWX false gives false, and false stays false whatever
     * the config says.
     */
    protected boolean isWeChatEnabled(boolean enableWx) {
        DynamicServerProfile.LoginConfig loginConfig = DynamicServerProfileManager.getInstance().getLoginConfig();
        if (loginConfig != null) {
            enableWx = enableWx && loginConfig.enableWX;
        }
        return enableWx;
    }

    /**
     * Same rule as isWeChatEnabled, using enableQQ.
     */
    protected boolean isQqEnabled(boolean enableQq) {
        DynamicServerProfile.LoginConfig loginConfig = DynamicServerProfileManager.getInstance().getLoginConfig();
        if (loginConfig != null) {
            enableQq = enableQq && loginConfig.enableQQ;
        }
        return enableQq;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PhoneQuickLoginServiceImpl loginStateListener = this.loginStateListener;
        if (loginStateListener != null) {
            loginStateListener.release();
        }
        // Also runs release so the reset task is removed and the device-id config is released when
        // the view leaves the window.
        release();
    }


    /**
     * Required by PermissionCallbacks; both the granted and the denied callbacks do nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Guarded because getHandler can return null once the view is detached; the task reference is
     * cleared either way.
     */
    public void release() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(loginResetTask);
            // Only entries tied to the reset task are removed; the handler is shared with other
            // views.
            getHandler().removeCallbacksAndMessages(loginResetTask);
        }

        loginResetTask = null;
        // Releases the device-id source used by loginWithThirdType2 and loginWithThirdType3.
        ShuMeiConfig.INSTANCE.release();
    }

    /**
     * Static so the posted task holds no reference to the view.
     */
    private static class LoginResetTask implements Runnable {
        @Override
        public void run() {
            EventBus.post(new UserModels.ToggleState(false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the social SDK can read the result of the activity it launched; the host
        // has to call this from its own onActivityResult.
        SocialManager.getInstance().getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, and returns true so
        // the press is consumed even when the activity is gone.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (activityRef.get() != null) {
                    activityRef.get().moveTaskToBack(true);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions dispatches the outcome to onPermissionsGranted or onPermissionsDenied on
        // this view.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called when a login is tried without consent; every call site reaches it only while
     * privacyChecked is false, so checked is false here.
     */
    public interface PrivacyCheckListener {
        void onPrivacyCheck(boolean checked, int clickSource);
    }


    /**
     * Nothing inside this view sets the flag, so the host must call this whenever its consent
     * control changes.
     */
    public void setCheckPrivacy(boolean checked) {
        privacyChecked = checked;
    }

    public void setPrivacyCheckListener(PrivacyCheckListener pcl) {
        privacyCheckListener = pcl;
    }

    public void setOneClickListener(OneClickCommonUiConfig.UiListener oneClickListener) {
        this.oneClickListener = oneClickListener;
    }

    private void handlePrivacyCheck() {
        PrivacyCheckListener privacyCheckListener = this.privacyCheckListener;
        if (null == privacyCheckListener) {
            // Without a listener the user only sees the privacy tip string, posted as a toast
            // event rather than shown directly.
            EventBus.post(new EventToast.ToastMsg(getContext().getString(com.vellara.skin.R.string.user_login_privacy_check_tips)));
        } else {
            privacyCheckListener.onPrivacyCheck(privacyChecked, clickSource);
        }
    }

    /**
     * Marks consent as already given on the one-click screen, since this path runs only when
     * privacyChecked is true. It also supplies the user agreement and privacy URLs that screen
     * shows.
     */
    private void jumpToOneClickLogin() {
        OneClickCommonUiConfig.INSTANCE.setChecked(true);
        // A fresh report entry replaces the one from initViews, so fields put on the earlier entry
        // do not carry over.
        this.reportEntry = new ReportEntry("login0003");
        OneClickCommonUiConfig.urlFirst = UrlConfig.getUserProtocolUrl();
        OneClickCommonUiConfig.urlSecond = UrlConfig.getPrivacyUrl();
        OneClickController.INSTANCE.setListener(oneClickListener);
        // Passes the stored login type to the one-click flow, or -1 when none is saved.
        OneClickController.INSTANCE.jumpToLogin(getContext(), SharedData.getInstance().getInt(UserConstant.getLoginType(), -1));
    }

    /**
     * Values stored in clickSource and passed to PrivacyCheckListener; the id icon uses 0 instead.
     */
    public static class ClickSource {
        public static int SOURCE_WECHAT = 1;
        public static int SOURCE_QQ = 2;
        public static int SOURCE_PHONE = 3;
    }
}
