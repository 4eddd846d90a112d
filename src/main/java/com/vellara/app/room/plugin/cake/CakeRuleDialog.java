/*
 * Shows the cake rules page in a web view inside a bottom dialog, skinned with bitmaps that
 * CakeManager decoded from its resource pack. In onUpdate the back button is wired to dismiss, the
 * back icon and background image are swapped in once they have loaded, the web view is made
 * transparent, and the rule URL is loaded. On dismiss a CakeSyncEvent is posted.
 */
package com.vellara.app.room.plugin.cake;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.service.RoomModuleService;
import com.vellara.app.widgets.dialog.BottomDialog2;
import com.vellara.app.widgets.dialog.ViewHolder;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

/**
 * 发糕规则界面
 */
public final class CakeRuleDialog extends BottomDialog2<CakeRuleDialog> {
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the bottom theme from the skin module's resources.
        this.setStyle(STYLE_NO_TITLE, com.vellara.skin.R.style.Visiting_Bottom_Theme);
    }

    /**
     * The window background is made fully transparent so only the layout,
     * including dialogBg, is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.TRANSPARENT)));
            }
        }

    }

    @Override
    public void onUpdate(ViewHolder holder) {
        if (holder != null) {
            ImageView backView = (ImageView) holder.getView(R.id.ivBack);
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        CakeRuleDialog.this.dismiss();
                    }
                });
            }
        }

        ApiRequest service = ServiceLocator.getImpl(RoomModuleService.class);
        // getCakeMgr may return null; the checks below cover that.
        CakeManager cakeManager = ((RoomModuleService) service).getCakeMgr();
        Bitmap backBitmap = null;
        if (cakeManager != null) {
            backBitmap = cakeManager.getBackIconBitmap();
        }

        if (backBitmap != null && holder != null) {
            ImageView backImage = (ImageView) holder.getView(R.id.ivBack);
            if (backImage != null) {
                backImage.setImageBitmap(backBitmap);
            }
        }

        service = ServiceLocator.getImpl(RoomModuleService.class);
        cakeManager = ((RoomModuleService) service).getCakeMgr();
        Bitmap bgBitmap = null;
        if (cakeManager != null) {
            bgBitmap = cakeManager.getSendBgBitmap();
        }

        if (bgBitmap != null && holder != null) {
            View dialogBg = holder.getView(R.id.dialogBg);
            if (dialogBg != null) {
                // Wrapping the bitmap with the dialog's Resources gives the drawable the screen
                // density for scaling.
                Drawable background = (Drawable) (new BitmapDrawable(this.getResources(), bgBitmap));
                dialogBg.setBackground(background);
            }
        }

        HWebView webView = (HWebView) null;
        if (holder != null) {
            webView = (HWebView) holder.getView(R.id.webView);
        }

        if (webView != null) {
            // The background colour and the background drawable's alpha are both cleared, so the
            // dialogBg image shows through behind the page.
            webView.setBackgroundColor(Color.TRANSPARENT);
        }

        Drawable webBackground;
        if (webView != null) {
            webBackground = webView.getBackground();
        } else {
            webBackground = null;
        }

        if (webBackground != null) {
            webBackground.setAlpha(0);
        }

        if (webView != null) {
            // Both clients are set before loadUrl, so they already handle the first page load.
            webView.setWebChromeClient((WebChromeClient) (new HWebChromeClient()));
        }

        if (webView != null) {
            webView.setWebViewClient((WebViewClient) (new HWebViewClient()));
        }

        if (webView != null) {
            webView.loadUrl(UrlConfig.getCakeRuleUrl());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The event is posted before the base class finishes the dismissal.
        EventBus.post(new CakeEvents.CakeSyncEvent());
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_cake_rule;
    }

    /**
     * Only clears viewCache when it exists; nothing is scheduled or dismissed.
     */
    public void scheduleAutoDismiss() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view, so no cached view outlives it.
        this.scheduleAutoDismiss();
    }
}
