/*
 * Lets the user pick which backend server the app talks to, then relaunches the app so the choice
 * takes effect. ButterKnife binds the views in findView, and setView fills in the title, the
 * version label and the environment spinner. Tapping the server row opens a bottom dialog whose
 * buttons each pass a CoreValue.ServerAddress to switchServer, which stores it, shows its name and
 * restarts the process. Choosing the environment already in use only closes the screen. The
 * product-server option appears only when a saved login account's id is in productIds, and the
 * clipboard row copies the push client id.
 */
package com.vellara.app.user.server;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.lib.push.PushSdk;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.AccountBean2;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.EnvironmentSwitcher;
import com.dalvenix.core.util.ViewUtils;
import com.dalvenix.core.ConfigSwitch;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * user server choice
 */
@Route(path = "/server/ServerChoiceActivity")
public class ServerChoiceActivity extends SplitSupportMVPActivity<ServerChoiceView, ServerChoicePresenter> implements ServerChoiceView {

    // accounts that may see the product server option
    private static final long[] productIds = {
            200065753L,
            100378769L,
    };
    @BindView(R.id.server_layout)
    RelativeLayout mServerLayout;
    @BindView(R.id.server_version_text)
    TextView mServerVersionText;
    @BindView(R.id.server_choiced)
    TextView mServerChoiced;
    @BindView(com.vellara.app.R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(com.vellara.app.R.id.btnBack)
    ImageView mBtnBack;
    @BindView(R.id.server_cliboard_tv)
    TextView mServerCliboardTv;
    @BindView(R.id.env_spinner)
    Spinner mEnvSpinner;
    /**
     * Built lazily on the first open and reused by later opens. onDestroy dismisses and nulls it
     * so it never outlives this activity.
     */
    private BottomDialog serverDialog;
    private String className = ServerChoiceActivity.class.getName();

    @Override
    protected ServerChoicePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter only delegates here, and because this is protected and non-final a subclass
     * can override it to supply another presenter.
     */
    protected
    ServerChoicePresenter newPresenter() {
        return new ServerChoicePresenter();
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // The @BindView fields stay null until this bind runs, so setView, setListener and any
        // click handler must only be called after it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.server_layout)
    public void openServerPop() {
        Logger.info(className, "openServerPop");
        showServerDialog();
    }

    @OnClick(R.id.server_cliboard_tv)
    public void copyUMDeviceToken() {
        copyDeviceToken();
    }

    @OnClick(com.vellara.app.R.id.btnBack)
    public void goBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
    }

    protected int getContentViewId() {
        return R.layout.activity_choise_server;
    }

    @Override
    public void setView() {
        mTxtTitle.setText("选择服务器");
        // Joins version name and code with a dot after a leading V, for example name 2.3.1 and
        // code 45 give V2.3.1.45.
        mServerVersionText.setText("V" + CoreValue.getVersionName() + "." + CoreValue.getVersionCode());
        ViewUtils.setupSpinner(mEnvSpinner);
    }

    @Override
    public void showServerChoice(String server) {
        Logger.debug(className, "setServerChoice=%s", server);
        mServerChoiced.setText(server);
    }

    /**
     * The first call creates the dialog, wires its buttons in onUpdate, turns on dimming and shows
     * it. Later calls just show the same instance again.
     */
    private void showServerDialog() {
        if (serverDialog == null) {
            serverDialog = new BottomDialog(this) {
                @Override
                public int getLayoutResId() {
                    return R.layout.servive_choice_pop;
                }

                @Override
                public void onUpdate(DialogHolder holder) {
                    // This only ever makes the product row and button visible and never hides
                    // them, so for other accounts their hidden state has to come from the layout.
                    if (hasProductAccount()) {
                        holder.setVisibility(R.id.server_product_line, View.VISIBLE);
                        holder.setVisibility(R.id.server_product_net, View.VISIBLE);
                    }
                    holder.setOnClickListener(R.id.server_pre_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchServer(CoreValue.ServerAddress.preNet);
                        }
                    });

                    holder.setOnClickListener(R.id.server_out_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchServer(CoreValue.ServerAddress.outNet);
                        }
                    });

                    holder.setOnClickListener(R.id.server_product_net, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchServer(CoreValue.ServerAddress.productNet);
                        }
                    });

                    holder.setOnClickListener(R.id.server_cancel_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only dismisses, and the instance stays in serverDialog for
                            // the next open.
                            dismiss();
                        }
                    });
                }
            };
            serverDialog.dimEnabled(true);
            serverDialog.show();
        } else {
            Logger.info(className, "dialog aleardy show");
            serverDialog.show();
        }
    }

    /**
     * Reads the saved login-account list as a JSON string from ConfigStore and parses it with Gson
     * into AccountBean2 objects. Returns true on the first account whose id equals any entry in
     * productIds. An empty or missing string returns false without parsing.
     */
    private boolean hasProductAccount() {
        String loginList = ConfigStore.get(this, "LoginPlayerInfoList").getString("LoginPlayerInfo", "");
        if (!TextUtils.isEmpty(loginList)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AccountBean2 objects rather than untyped maps.
            ArrayList<AccountBean2> AccountBean2s = new Gson().fromJson(loginList, new TypeToken<ArrayList<AccountBean2>>() {
            }.getType());
            for (AccountBean2 AccountBean2 : AccountBean2s) {
                for (long id : productIds) {
                    if (id == AccountBean2.getId()) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    private void switchServer(CoreValue.ServerAddress server) {
        // Compares by environment, not by the address object: if EnvironmentSwitcher already
        // reports server.env, the screen closes with no restart.
        if (EnvironmentSwitcher.getCurrent().equals(server.env)) {
            Logger.debug(className, "saveServerAndSetServer samechoice=%s", server);
            this.finish();
            return;
        }
        // The new address is set before restartApp because restartApp ends the current process.
        CoreValue.setServerAddress(server);
        showServerChoice(getPresenter().getServerName(ConfigSwitch.getRuntimeEnv()));
        restartApp();
        BaseApp.gStack.finishAll();
    }

    /**
     * Gets this package's launch intent, starts it with FLAG_ACTIVITY_CLEAR_TOP, then kills its
     * own process and exits the JVM. The relaunch therefore begins in a fresh process.
     */
    public void restartApp() {
        Context context = this;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(this.getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog window from staying attached to a destroyed activity.
        // Nulling it means a new instance builds its own dialog.
        if (serverDialog != null) {
            serverDialog.dismiss();
            serverDialog = null;
            Logger.info(className, "onDestroy,mServerDialog is null");
        }
    }

    @Override
    public void setListener() {
        //set cliborard
        mServerCliboardTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Turns the copy label black on press and back to grey on release. Returning false
                // leaves the event unconsumed, so the ButterKnife click listener still calls
                // copyUMDeviceToken.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    mServerCliboardTv.setTextColor(getResources().
                            getColor(com.vellara.skin.R.color.color_979797));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mServerCliboardTv.setTextColor(getResources().getColor(com.vellara.skin.R.color.black));
                }
                return false;
            }
        });
    }

    /**
     * 复制ID到剪贴板
     */
    private void copyDeviceToken() {
        // Returns silently when no clipboard service is available. It shows a toast instead of
        // copying when the push SDK has no client id yet. Otherwise it puts the id on the
        // clipboard as plain text with a null label.
        ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        String token = PushSdk.getInstance().getClientId();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showDefault("UM Token is null");
            Logger.warn(className, "Not Token%s", token);
            return;
        }
        ClipData clip = ClipData.newPlainText(null, token);
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showDefault("已复制到剪贴板");
    }
}
