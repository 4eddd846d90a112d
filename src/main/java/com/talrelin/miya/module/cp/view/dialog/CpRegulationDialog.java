/*
 * Centered dialog that shows the rules page in a web view. On update it wipes the web view cache
 * and all cookies, registers the LiveApi bridge, tags the user agent and makes the view
 * transparent. It then attaches pass-through clients and posts LoadUrlTask to the UI thread to
 * load the page. onStart sizes the window to its content over a dimmed, transparent background.
 * Each web view step is skipped for a null holder or view, but the cookie wipe and bridge
 * registration still run.
 */
package com.talrelin.miya.module.cp.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.activitys.webview.LiveApi;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreValue;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public final class CpRegulationDialog extends ShowDialog {

    /**
     * The only override calls super, so title handling stays the HWebChromeClient default.
     */
    private final class RegulationChromeClient extends HWebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

    }

    /**
     * Both overrides defer to HWebViewClient, so URL loading and page finish behave as in the base
     * client.
     */
    private final class RegulationWebViewClient extends HWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return super.shouldOverrideUrlLoading(webView, str);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }

    }

    /**
     * createInstance comes first so that CookieSyncManager.getInstance on the older-platform path
     * has an instance. CookieManager is a process-wide store, so the removals affect every web
     * view in the app.
     */
    private final void clearCookiesAndCache(HWebView hWebView) {
        CookieSyncManager.createInstance((Context) BaseApp.getApplication());
        if (hWebView != null) {
            hWebView.clearCache(true);
        }

        CookieManager instance = CookieManager.getInstance();
        instance.removeSessionCookies(null);
        instance.removeAllCookie();
        // API 21 and later write the removal to storage with flush; older versions sync through
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_cp_regulation_dialog;
    }

    @Override
    public void onUpdate(DialogHolder dialogHolder) {
        HWebView hWebView = null;
        WebSettings settings;
        if (dialogHolder != null) {
            hWebView = (HWebView) dialogHolder.getView(R.id.hb_cp_regulation_content);
        }
        clearCookiesAndCache(hWebView);
        // Runs before the load task is posted, so the bridge class is registered before the page
        // starts loading.
        JSBridge.registJSBridgeClient(LiveApi.class);

        if (hWebView != null) {
            settings = hWebView.getSettings();
        } else {
            settings = null;
        }

        if (settings != null) {
            // Appends a space, CoreValue.tag and a slash to the current agent, so an agent "A"
            // becomes "A " plus the tag plus "/".
            settings.setUserAgentString(settings.getUserAgentString() + " " + CoreValue.tag + "/");
        }

        if (hWebView != null) {
            hWebView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (hWebView != null) {
            // A transparent color plus a zero-alpha background lets the dialog's own layout show
            // through the web view.
            Drawable background = hWebView.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
        }
        if (hWebView != null) {
            hWebView.setWebViewClient(new RegulationWebViewClient());
        }

        if (hWebView != null) {
            hWebView.setWebChromeClient(new RegulationChromeClient());
        }

        // Posted last so the load runs after the settings and clients above are set; a null view
        // is passed along, and LoadUrlTask checks for it.
        TaskExecutor.runTaskOnUiThread(new LoadUrlTask(hWebView));
    }

    public CpRegulationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();


            // WRAP_CONTENT with center gravity sizes the dialog to its layout. The transparent
            // background drawable leaves only the layout drawn over the dimmed screen.
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
