/*
 * Screen that shows one web page under a title bar with a back button. Companion.start checks its
 * arguments and passes the title and URL as Intent extras. onCreate reads those extras through two
 * lazily computed fields, fills in the title, and loads the URL into a platform WebView. Views are
 * looked up through an id-keyed HashMap cache.
 */
package com.vellara.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class SimpleWebViewActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.hs.myyw.R.layout.activity_simple_web_view);
        ((ImageView) this.findCachedViewById(com.vellara.app.app.R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SimpleWebViewActivity.this.finish();
            }
        }));
        TextView tvTitle = (TextView) this.findCachedViewById(com.vellara.app.app.R.id.tvTitle);
        tvTitle.setText((CharSequence) this.readTitle());
        WebView wv = (WebView) this.findCachedViewById(com.vellara.app.app.R.id.webView);
        wv.loadUrl(readUrl());
    }

    /**
     * The Lazy computes its value once, on the first getValue call. getIntent is therefore not
     * called when the field is initialized, only when readTitle runs inside onCreate, where the
     * launching intent is available.
     */
    private final Lazy title = LazyKt.lazy((Function0) (new Function0() {
        public Object invoke() {
            return this.extractTitle();
        }

        public final String extractTitle() {
            return getIntent().getStringExtra("SIMPLE_WEB_VIEW_TITLE");
        }
    }));

    private final String readTitle() {
        return (String) this.title.getValue();
    }

    private final Lazy url = LazyKt.lazy((Function0) (new Function0() {
        public Object invoke() {
            return this.extractUrl();
        }

        public final String extractUrl() {
            return getIntent().getStringExtra("SIMPLE_WEB_VIEW_URL");
        }
    }));

    private final String readUrl() {
        return (String) this.url.getValue();
    }

    /**
     * The map is created on first use, with the int id autoboxed as the key. A miss falls back to
     * findViewById and stores the result. A stored null still counts as a miss, so the next call
     * searches again.
     */
    public View findCachedViewById(int id) {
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

    public final static class Companion {
        private Companion() {
            super();
        }

        public Companion(Object marker) {
            this();
        }

        /**
         * Nothing is started, with no error reported, if ctx is null, if the title or URL is null
         * or empty, or if ctx is finishing or destroyed. For example, start(act, "Help", "") does
         * nothing.
         */
        public final void start(Activity ctx, String title, String url) {
            if (ctx != null
                    && !TextUtils.isEmpty((CharSequence) title)
                    && !TextUtils.isEmpty((CharSequence) url)
                    && !ctx.isFinishing()
                    && !ctx.isDestroyed()) {
                Intent intent = new Intent((Context) ctx, SimpleWebViewActivity.class);
                // These extra keys must match the ones read in extractTitle and extractUrl.
                // Otherwise onCreate receives null values.
                intent.putExtra("SIMPLE_WEB_VIEW_TITLE", title);
                intent.putExtra("SIMPLE_WEB_VIEW_URL", url);
                ctx.startActivity(intent);
            }
        }

    }

    public final static Companion companion = new Companion(null);


}
