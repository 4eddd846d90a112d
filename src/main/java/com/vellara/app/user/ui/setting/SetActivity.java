/*
 * Runs the user settings screen as an MVP activity. findView wires each settings row to a private
 * open or action method, and most of those first pass a per-view one-second click throttle.
 * setView fills in the version text, the float switch, the red dots and which rows are visible
 * from the user session and app on/off flags, while the presenter drives the view methods such as
 * showUserLevel and showUserInfo. The NuWaManager used for update checks is created in onCreate
 * and released in onDestroy. Bind-phone clicks go through the presenter, and UserPhoneCallback
 * routes to either the bind or the change phone screen.
 */
package com.vellara.app.user.ui.setting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.onoff.AppOnOffUtil;
import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.session.UserUtil;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.floatwindow.FloatPermissionHelper;
import com.fenlario.floatwindow.PermissionUtil;
import com.fenlario.floatwindow.RomUtil;
import com.fenlario.jdnuwa.NuWaManager;
import com.dalvenix.core.util.FileUtils;
import com.dalsarel.data.SharedData;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.common.color.YoungModeHelper;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.im.GreetCache;
import com.vellara.app.modules.user.R;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.user.ui.setting.presenter.SetPresenter;
import com.vellara.app.user.ui.setting.view.UserSettingView;
import com.vellara.app.utils.visibility.ViewExtKt;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.CancelCallback;
import com.vellara.app.widgets.dialog.BindPhoneDialog;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.view.SwitchButton;
import com.vellara.serviceapi.user.greet.GreetService;
import com.talrelin.miya.config.DefaultServerHostInit;
import com.talrelin.miya.config.UrlConfig;
import com.talrelin.miya.guide.GuideHelper;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ClickThrottle;
import com.dalvenix.core.util.PreferenceHelper;
import com.dalvenix.core.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import proto.user.UserExt;

import java.io.File;
import java.util.HashMap;

/**
 * ARouter registers this activity under this path, so other modules can open the screen by path
 * string without a class reference.
 */
@Route(path = "/user/ui/setting/SetActivity")
public final class SetActivity extends SplitSupportMVPActivity<UserSettingView, SetPresenter> implements UserSettingView {
    /**
     * Looked up by an app-level id rather than this module's layout ids, so it may be null and
     * every use is null-checked.
     */
    private View backButton;
    /**
     * Decides between the update-password and init-password routes. It is reloaded from the master
     * profile in setView and openIdLogin, and presenter data can also set it in showUserInfo.
     */
    private boolean hasPasswd;
    /**
     * Created lazily on the first cached lookup and maps a view id (boxed Integer) to its found
     * view.
     */
    private HashMap viewCache;
    /**
     * Non-null only between initNuWa in onCreate and onDestroy. After onDestroy it is null, so
     * checkVersionUpdate does nothing.
     */
    private NuWaManager nuWaManager;
    /**
     * Built once on the first call of showFloatPermissionTip and reused, so its texts and
     * listeners are set only once.
     */
    private NormalTip permissionTip;
    /**
     * Snapshot of the bound phone taken in setView. An empty or null value turns on the bind-phone
     * red dot.
     */
    private String bindPhone;
    private int registerType;
    private TextView titleView;
    /**
     * Keeps the last click time per key. isRapidClick uses view ids as keys, so throttling one row
     * does not block another.
     */
    private ClickThrottle helper = new ClickThrottle();

    private final int getLatestVersionCode() {
        return 0;
    }

    /**
     * Returns the cached view when present. Otherwise it calls findViewById and caches the result.
     * A null result is stored too, but a stored null reads back as a miss, so a missing id is
     * searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Empties the id-to-view cache if it was ever created. The next lookup re-runs findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Factory for a fresh presenter. createPresenter delegates here.
     */
    protected SetPresenter newPresenter() {
        return new SetPresenter();
    }

    protected int getContentViewId() {
        return R.layout.user_activity_player_set;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // initNuWa runs after super.onCreate so the activity context passed to the builder is
        // already set up.
        super.onCreate(bundle);
        initNuWa();
    }

    @Override
    protected void onDestroy() {
        // Releasing and then nulling the manager makes a late checkVersionUpdate call a no-op
        // instead of reaching a released instance.
        super.onDestroy();
        NuWaManager nuWaManager = this.nuWaManager;
        if (nuWaManager != null) {
            nuWaManager.release();
        }
        this.nuWaManager = null;
    }

    /**
     * Builds the update manager with this activity as context. The custom URL is applied only when
     * the configured host is non-empty, otherwise the builder's own default is kept.
     */
    private final void initNuWa() {
        NuWaManager.Builder builder = new NuWaManager.Builder().setContext(this).setProductId(1);
        if (!TextUtils.isEmpty(DefaultServerHostInit.getNuWaHost())) {
            builder.setCustomUrl(DefaultServerHostInit.getNuWaHost());
        }
        this.nuWaManager = builder.build();
    }

    /**
     * Attaches a click handler to every settings row. Each handler only forwards to a private
     * method, so throttling and routing live in those methods, not here.
     */
    @Override
    public void findView() {
        Log.i("SetActivity", "fix2.9.8");
        ActivityStatusBar.setDrakStatusBar(this);
        this.backButton = findViewById(com.vellara.app.R.id.btnBack);
        this.titleView = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_id_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks the bound phone at click time rather than the bindPhone field, so a phone
                // bound after setView is seen. Both null and an empty value lead to the bind
                // dialog instead of the password screens.
                IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
                IMasterProfile masterProfile = userSession.getMasterProfile();
                CharSequence bindphone = masterProfile.getBindphone();
                if (bindphone == null || bindphone.length() == 0) {
                    new BindPhoneDialog(SetActivity.this).show();
                } else {
                    openIdLogin();
                }
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_bind_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openBindPhone();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.ll_version)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                checkVersionUpdate();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_connectUs)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openConnectUs();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_userprotocol)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openUserProtocol();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_community)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openCommunity();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_cleancache)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetActivity.this.clearCache();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.user_set_exit_account_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetActivity.this.exitAccount();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.greet_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openGreet();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.change_account_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openChangeAccount();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.young_mode_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openYoungMode();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.user_set_written_off_rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openWrittenOff();
            }
        });
        // The back view is optional, so the listener is attached only when it was found.
        View view = this.backButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    SetActivity.this.goBack();
                }
            });
        }
        ((RelativeLayout) _$_findCachedViewById(R.id.user_set_privacy_rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                openPrivacy();
            }
        });
        ((RelativeLayout) _$_findCachedViewById(R.id.user_black_list_rl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                openBlackList();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_h5_unified_portal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                openH5Portal();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_flutter_test)).setOnClickListener(EmptyClickListener.INSTANCE);
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_name_certify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                openRealNameCertify();
            }
        });
    }

    /**
     * Order matters here. The profile fields are read before the red dots use them, and
     * refreshView and setSwitchChecked then set row visibility. The two debug-only rows are shown
     * only in debug builds and hidden otherwise; the early return keeps the hide branch from
     * running in debug.
     */
    @Override
    public void setView() {
        refreshVersionInfo();
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(getResources().getText(com.vellara.skin.R.string.player_set_title));
        }
        SwitchButton swt_float = (SwitchButton) _$_findCachedViewById(R.id.swt_float);
        // The float preference defaults to true when it was never stored, so a fresh install shows
        // the switch on.
        swt_float.setChecked(SharedData.getInstance().getBoolean("show_float", true));
        Object userService = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        this.hasPasswd = masterProfile.isHasPasswd();
        Object userService2 = ServiceLocator.get(IUserService.class);
        IUserSession userSession2 = ((IUserService) userService2).getUserSession();
        IMasterProfile masterProfile2 = userSession2.getMasterProfile();
        this.bindPhone = masterProfile2.getBindphone();
        Object userService3 = ServiceLocator.get(IUserService.class);
        IUserSession userSession3 = ((IUserService) userService3).getUserSession();
        IMasterProfile masterProfile3 = userSession3.getMasterProfile();
        this.registerType = masterProfile3.getRegisterType();
        TextView id_login_red_points_tv = (TextView) _$_findCachedViewById(R.id.id_login_red_points_tv);
        // The red dot shows while no password is set.
        id_login_red_points_tv.setVisibility(!this.hasPasswd ? View.VISIBLE : View.GONE);
        TextView bind_phone_red_points_tv = (TextView) _$_findCachedViewById(R.id.bind_phone_red_points_tv);
        bind_phone_red_points_tv.setVisibility(StringUtils.isEmpty(this.bindPhone) ? View.VISIBLE : View.GONE);
        refreshView();
        Object appService = ServiceLocator.get(IAppService.class);
        // The on/off status read here only decides whether the privacy row is shown.
        setSwitchChecked(((IAppService) appService).getAppSession().getOnOffStatus(95));
        if (ConfigSwitch.isDebug()) {
            TextView tv_h5_unified_portal = (TextView) _$_findCachedViewById(R.id.tv_h5_unified_portal);
            tv_h5_unified_portal.setVisibility(View.VISIBLE);
            TextView tv_flutter_test = (TextView) _$_findCachedViewById(R.id.tv_flutter_test);
            tv_flutter_test.setVisibility(View.VISIBLE);
            return;
        }
        TextView tv_h5_unified_portal2 = (TextView) _$_findCachedViewById(R.id.tv_h5_unified_portal);
        tv_h5_unified_portal2.setVisibility(View.GONE);
        TextView tv_flutter_test2 = (TextView) _$_findCachedViewById(R.id.tv_flutter_test);
        tv_flutter_test2.setVisibility(View.GONE);
    }

    /**
     * Builds the version line from the installed versionName plus an upgrade hint. If the package
     * lookup throws, packageInfo stays null and versionText keeps the failure string. On success
     * the versionName replaces the empty default.
     */
    private final void refreshVersionInfo() {
        String string;
        Application context = BaseApp.getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionText = "";
        try {
            Application context2 = BaseApp.getContext();
            packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused) {
            versionText = getResources().getString(com.vellara.skin.R.string.user_info_version_get_falied);
        }
        if (packageInfo != null) {
            String versionName = packageInfo.versionName;
            versionText = versionName;
        }
        // The upgrade branch runs only when the running version code is below
        // getLatestVersionCode. For example, a code of 120 against a latest of 125 shows the badge
        // and the can-upgrade text and makes the version row clickable. Equal or higher codes show
        // the newest text and make the row not clickable, so the checkVersionUpdate listener is
        // not reached by taps.
        if (ConfigSwitch.getVersionCode() < getLatestVersionCode()) {
            ImageView user_info_new_version_iv = (ImageView) _$_findCachedViewById(R.id.user_info_new_version_iv);
            user_info_new_version_iv.setVisibility(View.VISIBLE);
            string = getResources().getString(com.vellara.skin.R.string.user_info_version_can_upgrade);
            LinearLayout ll_version = (LinearLayout) _$_findCachedViewById(R.id.ll_version);
            ll_version.setClickable(true);
        } else {
            ImageView user_info_new_version_iv2 = (ImageView) _$_findCachedViewById(R.id.user_info_new_version_iv);
            user_info_new_version_iv2.setVisibility(View.GONE);
            string = getResources().getString(com.vellara.skin.R.string.user_info_version_newest);
            LinearLayout ll_version2 = (LinearLayout) _$_findCachedViewById(R.id.ll_version);
            ll_version2.setClickable(false);
        }
        TextView tv_setting_version = (TextView) _$_findCachedViewById(R.id.tv_setting_version);
        // The format string takes two arguments, the version text and then the upgrade hint.
        tv_setting_version.setText(getResources().getString(com.vellara.skin.R.string.info_version, versionText, string));
    }

    /**
     * The bind-phone row is offered only when the app-level switch is open and the user logged in
     * through a third party. Either one being false hides the row.
     */
    private final boolean isBindPhoneEnabled() {
        return AppOnOffUtil.isBindPhoneOpen() && UserUtil.isThirdLogin();
    }

    /**
     * Does nothing when overlay permission is already granted, or when the API level is below 23
     * and the ROM does not need the permission. Otherwise the tip is built on first use and then
     * shown unless it is already on screen.
     */
    private final void showFloatPermissionTip() {
        Context context = this;
        if (!PermissionUtil.hasOverlayPermission(context)) {
            if (Build.VERSION.SDK_INT >= 23 || RomUtil.needOverlayPermission()) {
                if (this.permissionTip == null) {
                    this.permissionTip = new NormalTip(context);
                    NormalTip normalTip = this.permissionTip;
                    if (normalTip != null) {
                        normalTip.setIsHaveCloseIv(false);
                    }
                    NormalTip normalTip2 = this.permissionTip;
                    if (normalTip2 != null) {
                        normalTip2.setContent(getResources().getString(com.vellara.skin.R.string.skin_set_view_ask_float_permission_content));
                    }
                    NormalTip normalTip3 = this.permissionTip;
                    if (normalTip3 != null) {
                        normalTip3.setTextCancel(getResources().getString(com.vellara.skin.R.string.ask_set_view_float_permission_cancel));
                    }
                    NormalTip normalTip4 = this.permissionTip;
                    if (normalTip4 != null) {
                        normalTip4.setTextSure(getResources().getString(com.vellara.skin.R.string.ask_float_permission_confirm));
                    }
                    NormalTip normalTip5 = this.permissionTip;
                    if (normalTip5 != null) {
                        normalTip5.setCanceledOnTouchOutside(false);
                    }
                    NormalTip normalTip6 = this.permissionTip;
                    if (normalTip6 != null) {
                        // Declining closes the tip and turns the float switch back off, so the
                        // switch does not stay on while the permission is missing.
                        normalTip6.setCancleListener(new CancelCallback() {
                            @Override
                            public final void onCancel() {
                                if (permissionTip != null) {
                                    NormalTip tip = permissionTip;
                                    if (tip.isShowing()) {
                                        NormalTip tip2 = permissionTip;
                                        tip2.dismiss();
                                    }
                                }
                                SwitchButton swt_float = (SwitchButton) SetActivity.this._$_findCachedViewById(R.id.swt_float);
                                swt_float.setChecked(false);
                            }
                        });
                    }
                    NormalTip normalTip7 = this.permissionTip;
                    if (normalTip7 != null) {
                        normalTip7.setSureListener(new SureListener() {
                            @Override
                            public final void onSure() {
                                // Confirming does nothing when there is no FloatPermissionHelper
                                // instance. Otherwise the tip is closed first and the permission
                                // request is made afterwards.
                                if (FloatPermissionHelper.getInstance() != null) {
                                    if (permissionTip != null) {
                                        NormalTip tip = permissionTip;
                                        if (tip.isShowing()) {
                                            NormalTip tip2 = permissionTip;
                                            if (tip2 != null) {
                                                tip2.dismiss();
                                            }
                                        }
                                    }
                                    FloatPermissionHelper.getInstance().requestPermission();
                                }
                            }
                        });
                    }
                }
                // Repeated toggles while the tip is open must not show it a second time.
                NormalTip normalTip8 = this.permissionTip;
                if (normalTip8.isShowing()) {
                    return;
                }
                NormalTip normalTip9 = this.permissionTip;
                if (normalTip9 != null) {
                    normalTip9.show();
                }
            }
        }
    }

    @Override
    public void setListener() {
        ((SwitchButton) _$_findCachedViewById(R.id.swt_float)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedData.getInstance().putBoolean("show_float", isChecked);
                if (isChecked) {
                    showFloatPermissionTip();
                }
            }
        });
    }

    /**
     * The presenter passes a View visibility constant directly, and it applies to the
     * change-account red dot.
     */
    @Override
    public void showUserLevel(int visibility) {
        TextView id_change_account_red_points_tv = (TextView) _$_findCachedViewById(R.id.id_change_account_red_points_tv);
        id_change_account_red_points_tv.setVisibility(visibility);
    }

    /**
     * true shows the privacy row and false removes it from layout.
     */
    @Override
    public void setSwitchChecked(boolean checked) {
        RelativeLayout user_set_privacy_rl = (RelativeLayout) _$_findCachedViewById(R.id.user_set_privacy_rl);
        user_set_privacy_rl.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // The account-cancellation row is visible only when its app on/off status is set.
        RelativeLayout user_set_written_off_rl = (RelativeLayout) _$_findCachedViewById(R.id.user_set_written_off_rl);
        Object appService = ServiceLocator.get(IAppService.class);
        user_set_written_off_rl.setVisibility(((IAppService) appService).getAppSession().getOnOffStatus(79) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshView() {
        // Re-evaluates the bind-phone condition on each call, so the presenter can call this again
        // after login state changes.
        if (isBindPhoneEnabled()) {
            RelativeLayout playerLayout_bind_phone = (RelativeLayout) _$_findCachedViewById(R.id.playerLayout_bind_phone);
            playerLayout_bind_phone.setVisibility(View.VISIBLE);
            return;
        }
        RelativeLayout playerLayout_bind_phone2 = (RelativeLayout) _$_findCachedViewById(R.id.playerLayout_bind_phone);
        playerLayout_bind_phone2.setVisibility(View.GONE);
    }

    /**
     * The profile's getId2 value is returned when it is positive, otherwise getId. For example,
     * getId2 = 0 and getId = 5001 give 5001.
     */
    @Override
    public long getPlayerId() {
        Object userService = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        if (masterProfile.getId2() > 0) {
            Object userService2 = ServiceLocator.get(IUserService.class);
            IUserSession userSession2 = ((IUserService) userService2).getUserSession();
            IMasterProfile masterProfile2 = userSession2.getMasterProfile();
            return masterProfile2.getId2();
        }
        Object userService3 = ServiceLocator.get(IUserService.class);
        IUserSession userSession3 = ((IUserService) userService3).getUserSession();
        IMasterProfile masterProfile3 = userSession3.getMasterProfile();
        return masterProfile3.getId();
    }

    @Override
    public void showUserInfo(IUserBean iUserBean) {
        // Presenter user data always hides the greet row and updates hasPasswd for the next
        // id-login click.
        RelativeLayout greet_layout = (RelativeLayout) _$_findCachedViewById(R.id.greet_layout);
        greet_layout.setVisibility(View.GONE);
        this.hasPasswd = iUserBean.isHasPasswd();
    }

    /**
     * Throttled per row. It reloads hasPasswd from the profile so the route matches the current
     * state, and hides the id-login red dot for the rest of this screen's life. A set password
     * opens the update screen, otherwise the init screen.
     */
    private final void openIdLogin() {
        if (isRapidClick(R.id.playerLayout_id_login)) {
            return;
        }
        Object userService = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        this.hasPasswd = masterProfile.isHasPasswd();
        TextView id_login_red_points_tv = (TextView) _$_findCachedViewById(R.id.id_login_red_points_tv);
        id_login_red_points_tv.setVisibility(View.GONE);
        if (this.hasPasswd) {
            ARouter.getInstance().build("/user/ui/setting/IdLoginUpdatePassword").navigation(this);
        } else {
            ARouter.getInstance().build("/user/ui/setting/IdLoginInitPassword").navigation(this);
        }
    }

    /**
     * The presenter fetches the phone number and reports back through UserPhoneCallback, which
     * picks the target screen.
     */
    private final void openBindPhone() {
        if (isRapidClick(R.id.playerLayout_bind_phone)) {
            return;
        }
        getPresenter().getUserPhone(new UserPhoneCallback());
    }

    /**
     * Not throttled, and it does nothing once onDestroy has cleared the manager.
     */
    private final void checkVersionUpdate() {
        NuWaManager nuWaManager = this.nuWaManager;
        if (nuWaManager != null) {
            nuWaManager.checkUpdate();
        }
    }

    /**
     * Opens the in-app web page with the title and url extras that the web activity reads. The
     * user-protocol and community rows below follow the same pattern with other URLs.
     */
    private final void openConnectUs() {
        if (isRapidClick(R.id.playerLayout_connectUs)) {
            return;
        }
        startActivity(new Intent(this, XWebViewActivity.class).putExtra("title", getString(com.vellara.skin.R.string.player_about_select_1)).putExtra("url", UrlConfig.getAboutMeUrl()));
    }

    private final void openUserProtocol() {
        if (isRapidClick(R.id.playerLayout_userprotocol)) {
            return;
        }
        startActivity(new Intent(this, XWebViewActivity.class).putExtra("title", getString(com.vellara.skin.R.string.player_about_select_2)).putExtra("url", UrlConfig.getUserProtocolUrl()));
    }

    private final void openCommunity() {
        if (isRapidClick(R.id.playerLayout_community)) {
            return;
        }
        startActivity(new Intent(this, XWebViewActivity.class).putExtra("title", getString(com.vellara.skin.R.string.player_about_select_4)).putExtra("url", UrlConfig.getCommunityNormsUrl()));
    }

    /**
     * Only shows a confirmation. The actual deletion runs in the sure listener, so cancelling the
     * dialog leaves everything in place.
     */
    private final void clearCache() {
        if (isRapidClick(R.id.playerLayout_cleancache)) {
            return;
        }
        NormalTip normalTip = new NormalTip(this);
        normalTip.setContent("清除缓存包括：图片、视频");
        normalTip.setSureListener(new SureListener() {
            @Override
            public final void onSure() {
                // Deletes two folders under external storage and resets two guide states: the hall
                // guide through GuideHelper and the room-rank flag set to true in preferences. A
                // success toast always follows, because no result is checked.
                FileUtils.deleteAllFile(new File(Environment.getExternalStorageDirectory().toString() + File.separator + "19Live").getPath());
                File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + ConfigSwitch.rootDirName + File.separator + "sharePicture");
                GuideHelper.resetGuideState(SetActivity.this, "GUILD_TYPE_HALL_MAIN");
                PreferenceHelper.getInstance(BaseApp.getContext()).putBoolean("GUILD_TYPE_ROOM_RANK_MIC", true);
                FileUtils.deleteAllFile(file.getPath());
                ToastUtil.show("成功清理缓存");
            }
        });
        normalTip.show();
    }

    /**
     * The teardown order is greet cache, login session, music player config, profile egg settings,
     * then push logout. finish comes last so every step runs while the activity still exists.
     */
    private final void exitAccount() {
        if (isRapidClick(R.id.user_set_exit_account_btn)) {
            return;
        }
        GreetCache.getInstance().setCache(null);
        Object userService = ServiceLocator.get(IUserService.class);
        ((IUserService) userService).getLoginManager().logout();
        Object musicService = ServiceLocator.get(IMusicService.class);
        ((IMusicService) musicService).getMusicContext().cleanPlayerConfig();
        Object userService2 = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService2).getUserSession();
        userSession.getMasterProfile().clearEggSetting();
        ServiceLocator.get(PushService2.class).onLogout();
        finish();
    }

    private final void openGreet() {
        if (isRapidClick(R.id.greet_layout)) {
            return;
        }
        // Opening the greet screen is delegated to the GreetService found through ServiceLocator.
        ServiceLocator.get(GreetService.class).openGreetFragment();
    }

    private final void openChangeAccount() {
        if (isRapidClick(R.id.change_account_layout)) {
            return;
        }
        // Storing false for this preference key clears the change-account dot state before
        // navigating.
        SharedData.getInstance().putBoolean("change_account_points", false);
        Postcard postcard = ARouter.getInstance().build("/login/login/LoginSelectActivity");
        ActivityStack activityStack = BaseApp.gStack;
        // Navigation starts from the stack's top activity rather than from this activity directly.
        postcard.navigation(activityStack.getTopActivity());
        TextView id_change_account_red_points_tv = (TextView) _$_findCachedViewById(R.id.id_change_account_red_points_tv);
        id_change_account_red_points_tv.setVisibility(View.GONE);
    }

    private final void openYoungMode() {
        if (isRapidClick(R.id.young_mode_layout)) {
            return;
        }
        // Goes through the web activity's router path with url and title strings, unlike the about
        // rows, which start it by Intent.
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", UrlConfig.getTeenagerUrl()).withString("title", getString(com.vellara.skin.R.string.young_mode)).navigation(this);
    }

    private final void openWrittenOff() {
        if (isRapidClick(R.id.user_set_written_off_rl)) {
            return;
        }
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", UrlConfig.getLogoutAccountUrl()).withString("title", getString(com.vellara.skin.R.string.player_written_off_account_title)).navigation(this);
    }

    private final void goBack() {
        // Throttled like the other rows, so a double tap on back calls onBackPressed only once.
        if (isRapidClick(com.vellara.app.R.id.btnBack)) {
            return;
        }
        onBackPressed();
    }

    private final void openPrivacy() {
        if (isRapidClick(R.id.user_set_privacy_rl)) {
            return;
        }
        ARouter.getInstance().build("/user/ui/setting/PrivacyActivity").navigation(this);
    }

    private final void openBlackList() {
        if (isRapidClick(R.id.user_black_list_rl)) {
            return;
        }
        ARouter.getInstance().build("/user/ui/setting/PersonBlackListActivity").navigation(this);
    }

    private final void openH5Portal() {
        if (isRapidClick(R.id.tv_h5_unified_portal)) {
            return;
        }
        // Called without a context, so ARouter starts the test screen from its own application
        // context.
        ARouter.getInstance().build("/user/ui/testh5/H5UnifiedPortalActivity").navigation();
    }

    // ignores a repeated click on the same view within one second
    private final boolean isRapidClick(int i) {
        // The id is boxed and used as the throttle key, with 1000 as the millisecond window.
        return this.helper.isTooFrequent(Integer.valueOf(i), 1000);
    }

    private final void openRealNameCertify() {
        // Not throttled. In young mode it only shows a toast and stops.
        if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.show(getString(com.vellara.skin.R.string.young_mode_not_support));
            return;
        }
        // Parsing the URL or routing may throw. The error is logged through EventBus.error and the
        // screen keeps running.
        try {
            RouterHelper.openUriTitled(Uri.parse(UrlConfig.getAttestationUrl()), getResources().getString(com.vellara.skin.R.string.user_info_auth), this, new ArrivalCallback());
        } catch (Exception e) {
            EventBus.error(e.getMessage(), new Object[0]);
        }
    }

    /**
     * Receives the presenter's phone result, which may arrive off the main thread, so all routing
     * is moved to the main thread.
     */
    private final class UserPhoneCallback implements Function1<UserExt.GetPhoneRes, Unit> {
        UserPhoneCallback() {
        }

        @Override
        public Unit invoke(final UserExt.GetPhoneRes result) {
            ViewExtKt.runOnMainThread(SetActivity.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    String phone;
                    UserExt.PhoneInfo phoneInfo;
                    String changedPhone = null;
                    // A null response, a null phoneInfo and a null or empty phone all lead to the
                    // bind screen with fixed extras and canSkip false. Any non-empty phone opens
                    // the change screen with that number. greenChannel skips ARouter interceptors
                    // for both routes.
                    UserExt.GetPhoneRes response = result;
                    if (response != null) {
                        phoneInfo = response.phoneInfo;
                    } else {
                        phoneInfo = null;
                    }
                    if (phoneInfo != null) {
                        phone = phoneInfo.phone;
                    } else {
                        phone = null;
                    }
                    CharSequence charSequence = phone;
                    if (charSequence == null || charSequence.length() == 0) {
                        ARouter.getInstance().build("/login/login/BindPhoneActivity").withInt("thirdLoginType", -1).withString("thirdLoginToken", "").withString("changedPhone", "").withBoolean("canSkip", false).greenChannel().navigation();
                        return Unit.INSTANCE;
                    }
                    Postcard postcard = ARouter.getInstance().build("/login/login/ChangePhoneActivity");
                    UserExt.GetPhoneRes response2 = result;
                    if (response2 != null) {
                        UserExt.PhoneInfo phoneInfo2 = response2.phoneInfo;
                        if (phoneInfo2 != null) {
                            changedPhone = phoneInfo2.phone;
                        }
                    }
                    postcard.withString("changedPhone", changedPhone).greenChannel().navigation();
                    return Unit.INSTANCE;
                }
            });
            // Returns at once. Navigation happens later, when the main-thread block runs.
            return Unit.INSTANCE;
        }
    }

    /**
     * Delegates to newPresenter so both factory entry points produce the same presenter type.
     */
    @Override
    public SetPresenter createPresenter() {
        return newPresenter();
    }
}
