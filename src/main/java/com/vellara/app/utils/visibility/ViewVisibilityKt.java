package com.vellara.app.utils.visibility;

import android.view.View;

import com.vellara.app.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * * describe:扩展可见相关
 **/
public final class ViewVisibilityKt {

    /**
     * Each helper passes the view to ViewUtils and returns the boolean ViewUtils reports,
     * unchanged.
     */
    public static final boolean hide(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$hide");
        return ViewUtils.INSTANCE.setInvisible(view);
    }

    public static final boolean gone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        return ViewUtils.INSTANCE.setGone(view);
    }

    public static final boolean show(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$show");
        return ViewUtils.INSTANCE.setVisible(view);
    }
}
