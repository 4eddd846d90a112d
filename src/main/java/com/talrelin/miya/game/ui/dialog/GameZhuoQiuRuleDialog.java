/*
 * Shows a dialog that loads the page from AppConfig2.getZhuoQiuRuleUrl for the given uid into an
 * embedded HWebView. onUpdate first clears the web cache and all cookies, then makes the web view
 * background transparent, adds a tag to the user agent and installs the clients. After that it
 * posts the URL load to the UI thread. Before loading, appendTimestampParam adds a "t" query value
 * taken from the current time. show ignores calls while the dialog is already visible.
 */
package com.talrelin.miya.game.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.activitys.webview.LiveApi;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.game.R;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

public final class GameZhuoQiuRuleDialog extends ShowDialog {
    /**
     * The user id used only to build the rule page URL in onUpdate.
     */
    private final long uid;

    public GameZhuoQiuRuleDialog(Context context, long uid) {
        super(context);
        this.uid = uid;
    }

    /**
     * Static bridge to the private appendTimestampParam, called from the anonymous Runnable in
     * onUpdate.
     */
    public static final String appendTimestamp(GameZhuoQiuRuleDialog dialog, String s) {
        return dialog.appendTimestampParam(s);
    }

    /**
     * 获取uid
     */
    public final long getUid() {
        return uid;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.game_rule_dialog_layout;
    }

    @Override
    public void onUpdate(DialogHolder dialogHolder) {
        setCanceledOnTouchOutside(true);
        widthScale(0.92f);
        // Runs before the URL is loaded, so the page starts with no cached content and no cookies
        // from earlier sessions.
        clearWebCache();
        Drawable background;
        final HWebView dataView = findViewById(R.id.dataView);
        if (dataView != null) dataView.setBackgroundColor(Color.TRANSPARENT);
        HWebView dataView1 = findViewById(R.id.dataView);
        if (dataView1 != null && (background = dataView1.getBackground()) != null) {
            background.setAlpha(0);
        }
        // LiveApi is registered with JSBridge before any page loads, so the page's scripts can
        // reach it from the first load.
        JSBridge.registJSBridgeClient(LiveApi.class);
        if (dataView != null) {
            WebSettings webSettings = dataView.getSettings();
            if (webSettings != null) {
                String originalUA = webSettings.getUserAgentString();
                // Appends a space, CoreValue.tag and a slash to the existing user agent, so a UA
                // ending in "Mobile" ends in "Mobile <tag>/".
                webSettings.setUserAgentString(originalUA + " " + CoreValue.tag + "/");
            }
        }
        HWebView dataView2 = findViewById(R.id.dataView);
        if (dataView2 != null) dataView2.setBackgroundColor(Color.TRANSPARENT);

        HWebView dataView3 = findViewById(R.id.dataView);
        if (dataView3 != null) {
            Drawable background3 = dataView3.getBackground();
            if (background3 != null) {
                background3.setAlpha(0);
            }
        }
        if (dataView != null) dataView.setWebChromeClient(new HWebChromeClient());
        if (dataView != null) dataView.setWebViewClient(new HWebViewClient());
        // Any exception from building or loading the URL is printed and swallowed, so the dialog
        // stays open with an empty web view.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dataView != null) {
                        String url = AppConfig2.getZhuoQiuRuleUrl(getUid());
                        dataView.loadUrl(appendTimestamp(GameZhuoQiuRuleDialog.this, url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Unlike dataView, closeBtn has no null check, so the layout must contain R.id.closeBtn or
        // this line throws.
        ImageView closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * getBooleanQueryParameter returns false when "t" is absent or equals "false" or "0". In those
     * cases t=<current millis> is appended, so "…/rule?uid=5" becomes "…/rule?uid=5&t=<millis>".
     * Any parse or build exception returns the input unchanged.
     */
    private final String appendTimestampParam(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (!uri.getBooleanQueryParameter("t", false)) {
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("t", String.valueOf(System.currentTimeMillis()));
                return builder.build().toString();
            }
            return url;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * 显示弹出框
     */
    @Override
    public void show() {
        // Returning early when already visible keeps repeated show calls from reaching
        // ShowDialog.show again.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    private void clearWebCache() {
        // createInstance must precede CookieSyncManager.getInstance, which the pre-21 branch below
        // relies on.
        CookieSyncManager.createInstance(BaseApp.getApplication());
        HWebView dataView = findViewById(R.id.dataView);
        if (dataView != null) {
            dataView.clearCache(true);
        }
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();
        // A null callback means the removal result is not reported.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        // From API 21 the cookie changes are written through CookieManager.flush; older versions
        // use CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
