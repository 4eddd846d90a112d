/*
 * Full-screen consent page. It shows the launcher icon, a tip text with two clickable ranges that
 * open the user protocol page with user 0 or 1, and a confirm button. Confirming stores
 * permission_page as true in the default ConfigStore, sets result code 33 and finishes.
 * onBackPressedSupport is overridden with an empty body. Views are fetched through a small
 * id-to-view cache.
 */
package com.vellara.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.glide.ImageLoader;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;

import java.util.HashMap;

public final class MainPermissionActivity extends SplitSupportActivity {
    public Context context;
    private HashMap viewCache;

    /**
     * Returns the activity itself once onCreate has run and null before that. The span click
     * handlers use it as the navigation context.
     */
    public final Context getHostContext() {
        return this.context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = (Context) this;
        this.setContentView(R.layout.common_activity_main_permission);
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        this.initPermissionView();
    }

    public void onBackPressedSupport() {
    }

    private final void initPermissionView() {
        ImageLoader.INSTANCE.displayRoundImage((Context) this, Integer.valueOf(com.vellara.skin.R.mipmap.ic_launcher), 12.0F, (ImageView) this._$_findCachedViewById(R.id.main_permission_ic));
        SpannableStringBuilder spannable = new SpannableStringBuilder((CharSequence) this.getString(com.vellara.skin.R.string.common_main_permission_tip));
        // Span offsets 4 to 10 and 11 to 17 are character positions in the localized tip string.
        // Editing that string means moving them, or the links cover the wrong text, and a string
        // shorter than 17 characters makes setSpan throw. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                // greenChannel skips ARouter interceptors for this navigation.
                ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(MainPermissionActivity.this.getHostContext());
            }

            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and colour so the span shows as plain themed
                // text in color_text_0.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor((Context) BaseApp.getContext(), com.vellara.skin.R.color.color_text_0));
            }
        }, 4, 10, 33);
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel().navigation(MainPermissionActivity.this.getHostContext());
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor((Context) BaseApp.getContext(), com.vellara.skin.R.color.color_text_0));
            }
        }, 11, 17, 33);
        TextView tipView = (TextView) this._$_findCachedViewById(R.id.main_permission_tip);
        tipView.setText((CharSequence) spannable);
        tipView = (TextView) this._$_findCachedViewById(R.id.main_permission_tip);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) this._$_findCachedViewById(R.id.main_permission_btn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                MainPermissionActivity.confirmPermission(MainPermissionActivity.this);
            }
        }));
    }

    private final void savePermissionPageAndFinish() {
        // Persists the confirmation before finishing; the caller receives result code 33.
        ConfigStore.getDefault((Context) this).putBoolean("permission_page", true);
        this.setResult(33);
        this.finish();
    }

    public static final void confirmPermission(MainPermissionActivity activity) {
        activity.savePermissionPageAndFinish();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup is stored too, but get then returns null again, so a missing view is
        // searched for on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
