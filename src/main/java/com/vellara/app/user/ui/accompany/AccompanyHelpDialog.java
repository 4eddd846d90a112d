/*
 * Shows a centered dialog over a dimmed screen whose body is a web page, either a help page or an
 * improve page depending on mode. The caller sets the mode and then shows the dialog. onUpdate
 * reads mode to pick the title string, the AppConfig2 URL and the web view height. It then wipes
 * the web cache and cookies, makes the web view see-through, attaches the delegating clients and
 * posts the page load to the UI thread. The web view is looked up once and kept in a field until
 * destroy releases it.
 */
package com.vellara.app.user.ui.accompany;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

public final class AccompanyHelpDialog extends ShowDialog {


    // 0 shows the help page, any other value the improve page
    private int mode;
    private HWebView webView;
    /**
     * Chosen on each onUpdate and read later by the posted load task, so the task loads whatever
     * URL the most recent update picked.
     */
    private String url = "";

    public AccompanyHelpDialog(Context context) {
        super(context);
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window can be null, so every layout change is guarded; the transparent window
        // background lets only the layout's own shape show around the content.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.accompany_help_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        if (null != holder) {
            ImageView closeBtn = (ImageView) holder.findViewById(R.id.iv_accompany_close);
            if (null != closeBtn) {
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccompanyHelpDialog.this.dismiss();
                    }
                });
            }
        }
        // The first lookup is kept for later updates; if the holder is null at that point, the
        // field stays null and every web step below is skipped.
        if (null == webView) {
            webView = null != holder ? (HWebView) holder.findViewById(R.id.hb_accompany_content) : null;
        }


        // Mode 0 gets the help title, the help URL and a web view 377 dp tall; any other mode gets
        // the improve title, the improve URL and a height of 72 dp.
        if (mode == 0){
            TextView title = (TextView) findViewById(R.id.tv_accompany_help_title);
            title.setText(getContext() != null ? getContext().getString(com.vellara.skin.R.string.accompany_help_title) : null);
            url = AppConfig2.getAccompanyHelpUrl();

            ViewGroup.LayoutParams params = webView != null ? webView.getLayoutParams() : null;
            if (params != null) {
                params.height = DensityUtil.dp2px(BaseApp.getApplication(),377);
            }
        }else{
            TextView title = (TextView) findViewById(R.id.tv_accompany_help_title);
            title.setText(getContext() != null ? getContext().getString(com.vellara.skin.R.string.accompany_improve_title) : null);
            url = AppConfig2.getAccompanyImproveUrl();

            ViewGroup.LayoutParams params = webView != null ? webView.getLayoutParams() : null;
            if (params != null) {
                params.height = DensityUtil.dp2px(BaseApp.getApplication(),72);
            }
        }


        // Cleared before every load, so the page never starts with cookies or cached files from an
        // earlier opening.
        clearCookiesAndCache(webView);
        if (null != webView) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (null != webView) {
            // Zeroing the background drawable's alpha as well as setting a transparent color keeps
            // the page from painting an opaque box over the dialog.
            Drawable background = webView.getBackground();
            if (null != background) {
                background.setAlpha(0);
            }
        }

        if (null != webView) {
            webView.setWebViewClient(new HelpWebViewClient());
        }

        if (null != webView) {
            webView.setWebChromeClient(new HelpWebChromeClient());
        }

        // Any exception from loadUrl is printed and swallowed, so a failed load leaves the dialog
        // open instead of crashing it.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != webView) {
                        webView.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Both overrides only call the HWebViewClient versions, so loading and page-finished handling
     * behave exactly as in the base client.
     */
    private final class HelpWebViewClient extends HWebViewClient {


        public HelpWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }

    /**
     * Its one override defers to HWebChromeClient; a received page title is not copied into the
     * dialog's title view.
     */
    private final class HelpWebChromeClient extends HWebChromeClient {


        public HelpWebChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

    }


    /**
     * 清理缓存信息
     */
    private void clearCookiesAndCache(HWebView webView) {
        CookieSyncManager.createInstance(BaseApp.getApplication());
        if (webView != null) {
            webView.clearCache(true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * 回收webView内存
     */
    @Override
    protected void destroy() {
        super.destroy();
        if (null != webView) {
            webView.destroy();
        }
    }

}
