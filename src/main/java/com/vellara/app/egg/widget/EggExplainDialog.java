/*
 * Shows an explanation page in a centred, dimmed dialog whose content is a web view loading the
 * URL from AppConfig2. onUpdate wires the close icon, sizes the web view, wipes its cache and
 * cookies, tags the user agent and installs pass-through clients. It then posts the load to the UI
 * thread. The web view is kept in a field so that the posted load and destroy act on the instance
 * onUpdate set up.
 */
package com.vellara.app.egg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.egg.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class EggExplainDialog extends ShowDialog {
    /**
     * Assigned in onUpdate and null until then; every use checks for null.
     */
    private  HWebView webView;
    public EggExplainDialog( Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background lets only the layout's own drawing show, without the
            // platform's default dialog background behind it.
            window.setBackgroundDrawable((Drawable)(new ColorDrawable(Color.TRANSPARENT)));

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_explain_layout;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        ImageView closeIv = holder != null ? (ImageView)holder.getView(R.id.iv_explain_close) : null;
        if (closeIv != null) {
            closeIv.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EggExplainDialog.this.dismiss();
                }
            }));
        }

        webView = holder != null ? (HWebView)holder.getView(R.id.hb_explain_content) : null;

        ViewGroup.LayoutParams layoutParams = webView != null ? webView.getLayoutParams() : null;
        if (layoutParams != null) {
            // Fixes the height at 307 dp converted to device pixels, overriding the layout's
            // value; the width is left as laid out.
            layoutParams.height = DensityUtil.dip2px((Context) BaseApp.getApplication(), 307.0F);
        }
        // Runs before the load is posted, so the page starts without earlier cached content or
        // cookies.
        this.clearWebData(webView);
        WebSettings webSetting = webView != null ? webView.getSettings() : null;
        if (webSetting != null) {

            // Appends a space, CoreValue.tag and a slash to the current agent; with an agent "A"
            // and a tag "T", the result is "A T/".
            webSetting.setUserAgentString(webSetting.getUserAgentString() + " " + CoreValue.tag + "/");
        }

        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (webView != null) {
            // Also zeroes the alpha of whatever background drawable the view now holds, so nothing
            // is drawn behind the page.
            Drawable background = webView.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
        }

        if (webView != null) {
            webView.setWebViewClient((WebViewClient)(new EggExplainDialog.ExplainWebViewClient()));
        }

        if (webView != null) {
            webView.setWebChromeClient((WebChromeClient)(new EggExplainDialog.ExplainChromeClient()));
        }

        // The field is read inside the task, so the task sees webView as it stands when it runs.
        // Exceptions from loadUrl are printed and swallowed, so a failed load leaves the dialog
        // open with its close icon working.
        TaskExecutor.runTaskOnUiThread((Runnable)(new Runnable() {
            @Override
            public final void run() {
                try {
                    HWebView view = webView;
                    if (view != null) {
                        view.loadUrl(AppConfig2.getExplainUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }));
    }

    /**
     * Clears the web view's cache, including disk files, then removes session cookies and all
     * cookies. It persists the removal with flush on API 21 and later, and with
     * CookieSyncManager.sync before that.
     */
    private void clearWebData(HWebView webview) {
        CookieManager cookieManager = null;
        // Created before any cookie work, so the pre-21 branch has an instance for getInstance to
        // return.
        CookieSyncManager.createInstance((Context)BaseApp.getApplication());
        if (webview != null) {
            webview.clearCache(true);

        }

        cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    @Override
    protected void destroy() {
        // Destroys the web view set up in onUpdate; the field still refers to the destroyed
        // instance afterwards.
        super.destroy();
        if (webView != null) {
            webView.destroy();
        }

    }

    /**
     * Both overrides defer to HWebViewClient unchanged, so the dialog keeps its URL and page
     * handling.
     */
    private final class ExplainWebViewClient extends HWebViewClient {
        @Override
        public void onPageFinished( WebView view,  String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading( WebView view,  String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Only passes titles through to HWebChromeClient; the dialog does not display them.
     */
    private final class ExplainChromeClient extends HWebChromeClient {
        @Override
        public void onReceivedTitle( WebView view,  String title) {
            super.onReceivedTitle(view, title);

        }
    }

}
