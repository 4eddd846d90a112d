/*
 * Floating room panel that shows an activity page in an HWebView, with the topImage icon acting as
 * a drag handle. setView prepares the web view: it clears cookies and cache, registers LiveApi
 * with JSBridge, tags the user agent, makes the background transparent and installs the page and
 * chrome clients. onActivityInfo and onRoomEvent decide visibility, load the page URL and icon,
 * and keep activityId for filtering later events. Drags on the icon are forwarded to onTouchEvent,
 * which moves the group by translation within limits taken from its first laid-out screen
 * position.
 */
package com.vellara.app.room.plugin.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.garradex.miya.service.app.PathData;
import com.lansabex.bridge.JSBridge;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.activitys.webview.LiveApi;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseLinearLayout;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image.api.ImageLoaderFactory;

import app.proto.ActivityEventMessages;
import proto.message.ActivityMessages;

import java.util.HashMap;

/**
 * @ClassName RoomLiveFloatingGroup
 */
public final class RoomLiveFloatingGroup extends BaseMvpCustomView<RoomLiveView, RoomLivePresenter> implements View.OnTouchListener, RoomLiveView {

    private boolean firstLayout = true;

    /**
     * Raw screen coordinates of the previous event, used as the origin of the next move delta.
     */
    private int lastX, lastY;
    private int screenWidth;
    private int screenHeight;
    private int groupHeight;
    /**
     * Untranslated screen position captured once in onSizeChanged; both the horizontal and the
     * vertical drag limits are measured from it.
     */
    private int[] location = new int[2];

    /**
     * Id of the activity last shown, set by both update paths; it is zero until one arrives.
     */
    private long activityId;

    @Override
    protected RoomLivePresenter createPresenter() {
        return newPresenter();
    }

    protected RoomLivePresenter newPresenter() {
        return new RoomLivePresenter();
    }

    public RoomLiveFloatingGroup(Context context) {
        super(context);
    }

    public RoomLiveFloatingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomLiveFloatingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void findView() {
        screenWidth = DensityUtil.getScreenWidth(getContext());
        screenHeight = DensityUtil.getScreenHeight(getContext());
    }

    /**
     * Clears the web cache and all cookies. The sync manager instance is created first because the
     * branch for SDK versions below 21 calls its getInstance to sync; on 21 and above the cookie
     * store is flushed instead. A null web view skips only the cache step.
     */
    private final void clearWebCache(HWebView webView) {
        CookieSyncManager.createInstance((Context) BaseApp.getApplication());
        if (webView != null) {
            webView.clearCache(true);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    protected void setListener() {
    }

    /**
     * Both overrides only delegate to HWebViewClient, so page loading behaves as the base client
     * defines.
     */
    private final class PageClient extends HWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    protected void setView() {
        // Cache and cookies are wiped before this view loads any URL.
        this.clearWebCache((HWebView) _$_findCachedViewById(R.id.webView));
        JSBridge.registJSBridgeClient(LiveApi.class);
        HWebView webView = (HWebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings = webView != null ? webView.getSettings() : null;
        if (settings != null) {
            // The result is the existing agent string, then a space, the tag and '/'.
            settings.setUserAgentString(settings.getUserAgentString() + ' ' + CoreValue.tag + '/');
        }

        webView = (HWebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            // The transparent color, together with a zero-alpha background, lets the room show
            // through any area the page leaves unpainted.
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        webView = (HWebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            Drawable background = webView.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
        }
        webView = (HWebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            webView.setWebViewClient((WebViewClient) this.new PageClient());
        }
        webView = (HWebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            webView.setWebChromeClient((WebChromeClient) this.new ChromeClient());
        }
        ((ImageView) _$_findCachedViewById(R.id.topImage)).setOnTouchListener((View.OnTouchListener) this);
    }

    @Override
    public void onActivityInfo(ActivityMessages.ActivityInfoRes activityInfoRes) {
        ActivityMessages.ActivityInfo[] items = activityInfoRes.activityInfo;
        if (items.length > 0) {
            ActivityMessages.ActivityInfo item = items[0];
            if (item.status != 0) {
                this.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.url)) {
                    Logger.info(BaseLinearLayout.TAG, "updateUiData(),url:" + item.url);
                    setVisibility(View.VISIBLE);
                    // A load failure is printed and swallowed, and the panel stays visible.
                    try {
                        HWebView webView = (HWebView) _$_findCachedViewById(R.id.webView);
                        if (webView != null) {
                            webView.loadUrl(item.url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.info(BaseLinearLayout.TAG, "updateUiData(),it.url is empty!");
                    setVisibility(View.GONE);
                }
            }
            // The icon and id are taken from the first entry even when the entry hid the panel
            // above.
            ImageLoaderFactory.getInstance().loadUrl((ImageView) _$_findCachedViewById(R.id.topImage), PathData.getCdnImagePath(item.icon));
            activityId = item.id;
        }
    }

    @Override
    public void onRoomEvent(ActivityEventMessages.ActivityChangeEvent event) {
        // while shown, ignore events of other activities
        if (getVisibility() == VISIBLE && event.activityId != activityId) {
            return;
        }
        if (event.open && !TextUtils.isEmpty(event.url)) {
            this.setVisibility(View.VISIBLE);
            try {
                HWebView webView = (HWebView) _$_findCachedViewById(R.id.webView);
                if (webView != null) {
                    webView.loadUrl(event.url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageLoaderFactory.getInstance().loadUrl((ImageView) _$_findCachedViewById(R.id.topImage), PathData.getCdnImagePath(event.icon));
            this.activityId = event.activityId;
        } else {
            Logger.info(BaseLinearLayout.TAG, "updateUiData(),event.url is empty!");
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void openWebPage(String title, String url) {
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("title", title).withString("url", url).navigation();
    }


    @Override
    public void openRoute(String url) {
        try {
            RouterHelper.navigate(Uri.parse(url), this.getContext(), (NavCallback) (new RouteArrivalCallback()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to HWebChromeClient, so title handling is the base client's.
     */
    private final class ChromeClient extends HWebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public int getContentViewId() {
        return R.layout.group_room_live_floating;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = this.getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recorded only once, so later layout changes leave location and the drag limits
        // unchanged.
        if (firstLayout) {
            this.getLocationOnScreen(location);
            this.groupHeight = this.getMeasuredHeight();
            this.firstLayout = !this.firstLayout;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = currentX - lastX;
                int deltaY = currentY - lastY;
                int translationX = (int) (ViewHelper.getTranslationX(this) + deltaX);
                int translationY = (int) (ViewHelper.getTranslationY(this) + deltaY);
                // keep the dragged view inside the screen bounds
                if (translationX < -location[0]) {
                    translationX = -location[0];
                }

                if (translationX > this.screenWidth - location[0] - this.getMeasuredWidth()) {
                    translationX = this.screenWidth - location[0] - this.getMeasuredWidth();
                }

                int topZone = -location[1]+ DensityUtil.dp2px(getContext(), 55.0F)+getMeasuredHeight() - DensityUtil.dp2px(getContext(), 200.0F);
                if (translationY < topZone) {
                    translationY = topZone;
                }

                int lowZone = this.screenHeight - location[1] - DensityUtil.dp2px(getContext(),200.0F);
                if (translationY > lowZone) {
                    translationY = lowZone;
                }

                ViewHelper.setTranslationX(this, (float) translationX);
                ViewHelper.setTranslationY(this, (float) translationY);
            // Actions other than move only record the position below.
            default:
        }

        this.lastX = currentX;
        this.lastY = currentY;
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event != null) {
            onTouchEvent(event);
        }
        return true;
    }

    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A found view is reused on later calls; a null result is stored, but the next call reads null
     * and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
