/*
 * Shows a pushed web page in a full-screen, transparent dialog fragment. The url comes from the
 * two-argument constructor or, after recreation, from the "url" argument read in initBefore.
 * setView then wipes cookies and the web cache, tags the user agent, installs the two web clients
 * and loads the url with a "t" timestamp on the UI thread. Navigation from the page ends the
 * dialog: web links are dismissed and other schemes are handed to the system as VIEW intents.
 * Showing and dismissing both report to the push service's popup window manager, and views are
 * read through a per-id cache that is emptied when the view is destroyed.
 */
package com.vellara.app.push;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.activitys.webview.LiveApi;
import com.vellara.app.push.service.PushService2;
import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public final class H5PushDialog extends BaseDialogFragment {
    /**
     * Sent to the push and app services on show; it is not put in the arguments, so an instance
     * made with the no-argument constructor keeps 0.
     */
    private int popupId;
    private String url;
    private HashMap viewCache;

    public H5PushDialog() {
        super();
    }

    public H5PushDialog(String url, int popupId) {
        super();
        this.url = url;
        this.popupId = popupId;
        // The arguments outlive the instance, so a dialog the system recreates loads the same url.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }
    
    private final class TitleChromeClient extends HWebChromeClient {
        public TitleChromeClient() {
        }
        
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }
    
    private final class UrlInterceptClient extends HWebViewClient {
        public UrlInterceptClient() {
        }
        
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    H5PushDialog.this.dismiss();
                    return false;
                } else if (webView != null) {
                    // Any other scheme goes to the system as a browsable VIEW intent with
                    // component and selector cleared; whether it starts or throws, the dialog is
                    // dismissed and true keeps the WebView from loading it.
                    try {
                        Context context = webView.getContext();
                        // Without a context nothing is launched and the dialog stays open.
                        if (context == null) {
                            return false;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                        H5PushDialog.this.dismiss();
                        return true;
                    } catch (Exception e) {
                        H5PushDialog.this.dismiss();
                        return true;
                    }
                } else {
                    return false;
                }
            }
            // An empty or null url closes the dialog.
            H5PushDialog.this.dismiss();
            return false;
        }
    }
    
    // Adds a "t" query parameter with the current time unless one is already set.
    private final String appendTimestamp(String url) {
        try {
            Uri parse = Uri.parse(url);
            // getBooleanQueryParameter reads a missing t, or one equal to "false" or "0", as
            // false, so only then is the current millis appended; a parse failure returns the url
            // unchanged.
            if (!parse.getBooleanQueryParameter("t", false)) {
                return parse.buildUpon().appendQueryParameter("t", String.valueOf(System.currentTimeMillis())).build().toString();
            }
        } catch (Exception e) {
        }
        return url;
    }
    
    /**
     * Must run after the view exists, because the web view comes from the view cache; each push
     * page then loads without earlier cookies or cached content.
     */
    private final void clearCookies() {
        CookieSyncManager.createInstance(BaseApp.getApplication());
        ((HWebView) _$_findCachedViewById(R.id.webView)).clearCache(true);
        CookieManager instance = CookieManager.getInstance();
        instance.removeSessionCookies(null);
        instance.removeAllCookie();
        // flush persists the removal on API 21 and later; older versions use
        // CookieSyncManager.sync, which needs the createInstance call above.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    
    /**
     * Looks up each id once through getView and caches the result. It returns null without caching
     * while no view exists, and a lookup that finds nothing stores null, so that id is searched
     * again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    public int getContentViewId() {
        return R.layout.common_h5_push_dialog_layout;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    public void findView() {
    }
    
    public void initBefore() {
        if (getArguments() != null) {
            // Restores the url when the system recreates the fragment through the no-argument
            // constructor.
            this.url = getArguments().getString("url");
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of a destroyed hierarchy from being returned once the
        // view is created again.
        _$_clearFindViewByIdCache();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The
                // transparent background leaves only the page content visible.
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
    
    public void setView() {
        clearCookies();
        JSBridge.registJSBridgeClient(LiveApi.class);
        HWebView hWebView = (HWebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings = hWebView.getSettings();
        StringBuilder sb = new StringBuilder();
        // The agent gains a space, ConfigSwitch.userAgentTag and a trailing slash, so a default
        // agent UA becomes "UA <tag>/".
        sb.append(settings.getUserAgentString());
        sb.append(" ");
        sb.append(ConfigSwitch.userAgentTag);
        sb.append("/");
        settings.setUserAgentString(sb.toString());
        ((HWebView) _$_findCachedViewById(R.id.webView)).setBackgroundColor(Color.TRANSPARENT);
        HWebView hWebView2 = (HWebView) _$_findCachedViewById(R.id.webView);
        Drawable background = hWebView2.getBackground();
        // Zero alpha on the background drawable keeps the web view from painting over the
        // transparent window.
        background.setAlpha(0);
        HWebView hWebView3 = (HWebView) _$_findCachedViewById(R.id.webView);
        hWebView3.setWebViewClient(new UrlInterceptClient());
        HWebView hWebView4 = (HWebView) _$_findCachedViewById(R.id.webView);
        hWebView4.setWebChromeClient(new TitleChromeClient());
        // The load is posted to the UI thread only after both clients are installed; any exception
        // from it is swallowed.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    ((HWebView) _$_findCachedViewById(R.id.webView)).loadUrl(appendTimestamp(getUrl()));
                } catch (Exception e) {
                }
            }
        });
    }
    
    public void setListener() {
    }
    
    @Override
    public void showDialog() {
        super.showDialog();
        ((PushService2) ServiceLocator.get(PushService2.class)).getPopupWindowManager().closePopupWindow(this.popupId);
        Object appService = ServiceLocator.get(IAppService.class);
        IAppBasicMgr appBasicMgr = ((IAppService) appService).getAppBasicMgr();
        appBasicMgr.getAppInit().dialogCallbackV2(this.popupId);
    }
    
    @Override
    public void dismiss() {
        // The popup manager is notified before the fragment is dismissed, on every dismissal,
        // including those triggered from the web client.
        ServiceLocator.get(PushService2.class).getPopupWindowManager().onPopupDismiss(0, false);
        super.dismiss();
    }
}
