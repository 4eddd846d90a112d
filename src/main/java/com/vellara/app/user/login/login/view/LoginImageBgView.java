/*
 * A login background view that inflates its layout into itself when constructed, plus a lazy cache
 * from view id to child view. The one- and two-argument constructors chain to the three-argument
 * one, passing a null attribute set and style 0.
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

public final class LoginImageBgView extends BaseLifecycleView {

    private HashMap viewCache;

    public LoginImageBgView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LoginImageBgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoginImageBgView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.login_image_bg_view, this);
    }

    /**
     * The map is created on first use. A miss calls findViewById and stores the result, so later
     * calls for the same id skip the search; a stored null is looked up again.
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
     * Empties the cache so the next lookup searches the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
