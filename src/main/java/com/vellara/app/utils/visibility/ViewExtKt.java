package com.vellara.app.utils.visibility;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dalsarel.util.ClickUtils;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * * describe:扩展View相关
 **/
public final class ViewExtKt {

    /**
     * The layout is attached to group itself because attachToRoot is true, so nothing needs to be
     * returned.
     */
    public static final void inflate2(ViewGroup group, int layoutId) {
        Intrinsics.checkParameterIsNotNull(group, "$this$inflate");
        LayoutInflater.from(group.getContext()).inflate(layoutId, group, true);
    }

    public static final FragmentManager fragmentManagerOf(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getMSupportFragmentManager");
        // This cast throws ClassCastException unless context is an AppCompatActivity, so an
        // application context fails here.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
        return fragmentManager;
    }

    /**
     * Runs block at once when already on the main looper. Otherwise it posts block, so it runs
     * later and the caller does not wait for it.
     */
    public static final void runOnMainThread(Object receiver, final Function0<Unit> block) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$onMainThread");
        Intrinsics.checkParameterIsNotNull(block, "function");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            block.invoke();
        } else {
            // A new Handler is made on each call. Blocks posted this way run on the main thread in
            // the order they were posted.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post((Runnable) (new Runnable() {
                public final void run() {
                    Function0<Unit> function = block;
                    if (function != null) {
                        block.invoke();
                    }
                }
            }));
        }

    }

    public static final View decorViewOf(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getDecorView");
        // Needs an Activity context; any other Context throws ClassCastException here.
        Window window = ((Activity) context).getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "(this as Activity).window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "(this as Activity).window.decorView");
        return decorView;
    }

    /**
     * Like decorViewOf, these two cast to Activity and throw for any other Context.
     */
    public static final boolean isActivityFinishing(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$isFinishing");
        return ((Activity) context).isFinishing();
    }

    public static final void finishActivity(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$finish");
        ((Activity)context).finish();
    }

    /**
     * Default-argument bridge. Bit 2 of mask resets time to 0 and bit 4 resets message to empty;
     * marker is ignored.
     */
    public static void setDebounceClickListener$default(View view, String code, int time, String message, Function0 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            time = 0;
        }
        if ((mask & 4) != 0) {
            message = "";
        }
        setDebounceClickListener(view, code, time, message, callback);
    }

    /**
     * Replaces any click listener already on the view, and code is only checked, never used. When
     * ClickUtils.isFastClick(time) calls the click fast, callback is skipped and message is
     * toasted unless it is empty.
     */
    public static final void setDebounceClickListener(View view, String code, final int time,
                                                      final String message, final Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setDebounceClickListener");
        Intrinsics.checkParameterIsNotNull(code, "tag");
        Intrinsics.checkParameterIsNotNull(message, "tip");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View clicked) {
                if (!ClickUtils.isFastClick(time)) {
                    callback.invoke();
                } else if (!TextUtils.isEmpty((CharSequence) message)) {
                    ToastUtil.show(message);
                }

            }
        }));
    }

    /**
     * This overload has no code parameter, so bit 1 of mask maps to time and bit 2 to message.
     */
    public static void setDebounceClickListener$default(View view, int time, String message, Function0 callback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            time = 0;
        }

        if ((mask & 2) != 0) {
            message = "";
        }

        setDebounceClickListener(view, time, message, callback);
    }

    public static final void setDebounceClickListener(View view, final int time, final String message,
                                                      final Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setDebounceClickListener");
        Intrinsics.checkParameterIsNotNull(message, "tip");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View clicked) {
                if (!ClickUtils.isFastClick(time)) {
                    callback.invoke();
                } else if (!TextUtils.isEmpty((CharSequence) message)) {
                    ToastUtil.show(message);
                }

            }
        }));
    }

    /**
     * Each listener keeps its own lastClickTime. A click runs callback only when more than
     * allowTime ms of elapsedRealtime have passed since the last accepted click. Dropped clicks do
     * not restart the window.
     */
    public static final void setPreventClickListener(View view, final long allowTime,
                                                     final Function1<? super View, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setPreventClickListener");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            private long lastClickTime;

            public void onClick(View v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                Log.d("setPreventClickListener", "lastTime:" + this.lastClickTime);
                // lastClickTime starts at 0, so the first click passes once uptime exceeds
                // allowTime. Example: with allowTime 500 and a click accepted at 10000, a click at
                // 10500 is dropped and one at 10501 passes.
                if (Math.abs(SystemClock.elapsedRealtime() - this.lastClickTime) > allowTime) {
                    // Both the check and the stored time use elapsedRealtime, so changes to the
                    // wall clock do not shift the window.
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    Function1<? super View, Unit> function = callback;
                    if (function != null) {
                        function.invoke(v);
                    }

                }

            }
        }));
    }

    /**
     * setCompoundDrawables draws with the bounds as given, so they are set here to the drawable's
     * minimum size. Any top, right or bottom drawable is cleared.
     */
    public static final TextView setDrawableLeft(TextView textView, int icon) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setDrawableLeft");
        Context context = textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        Drawable drawable = context.getResources().getDrawable(icon);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return textView;
    }

}
