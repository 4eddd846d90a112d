/*
 * A login loading view whose every constructor checks the context and then calls onCreate.
 * onCreate runs the base setup and inflates the loading layout into this view. The class also
 * keeps a lazy cache from view id to child view.
 */
package com.vellara.app.user.login.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vellara.app.modules.user.R;
import com.dalvenix.core.ui.baseview.BaseLifecycleView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LoginLoadingView extends BaseLifecycleView {

    private HashMap viewCache;

    public LoginLoadingView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Each constructor calls only its own super, not another constructor, so onCreate runs
        // once per construction.
        onCreate();
    }

    public LoginLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        onCreate();
    }

    public LoginLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        onCreate();
    }

    /**
     * Lazily creates the map; a miss searches with findViewById and stores the result. Because a
     * stored null reads back as a miss, an absent id is searched on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * inflate attaches the layout's views to this view, so each call adds a copy of the layout.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LayoutInflater.from(getContext()).inflate(R.layout.login_loading, this);
    }

    /**
     * Clearing forces fresh findViewById lookups, for example after the children have been
     * replaced.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
