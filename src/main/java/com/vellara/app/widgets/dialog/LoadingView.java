/*
 * Loading view that inflates view_common_loading_dialog into itself and starts a Lottie animation
 * on its lottieLoadingView child as soon as it is built. Child lookups go through a HashMap cache
 * keyed by view id.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lansabex.utils.lottie.LottieUtils;
import com.vellara.app.R;
import com.vellara.app.widgets.CommonLottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LoadingView extends FrameLayout {
  private HashMap cachedViews;

  /**
   * Caches the first findViewById result for each id; a missing child is stored as null and looked
   * up again on the next call.
   */
  public View findCachedView(int id) {
    if (cachedViews == null) {
      cachedViews = new HashMap();
    }

    View view = (View) cachedViews.get(id);
    if (view == null) {
      view = this.findViewById(id);
      cachedViews.put(id, view);
    }

    return view;
  }

  public LoadingView(Context context) {
    // Every constructor funnels into the three-argument one, so inflation and playback run exactly
    // once per instance.
    this(context, (AttributeSet) null);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkParameterIsNotNull(context, "context");
    // attachToRoot is true, so the layout's views become children of this FrameLayout, where
    // findCachedView finds them.
    LayoutInflater.from(context).inflate(R.layout.view_common_loading_dialog, (ViewGroup) this, true);
    LottieUtils lottieUtils = LottieUtils.INSTANCE;
    CommonLottieAnimationView lottieLoadingView = (CommonLottieAnimationView)
        this.findCachedView(R.id.lottieLoadingView);
    Intrinsics.checkExpressionValueIsNotNull(lottieLoadingView, "lottieLoadingView");
    // Starts the JSON animation at this path through LottieUtils during construction, before the
    // view is attached to a window; the remaining arguments are passed as given.
    lottieUtils.playAnimation((LottieAnimationView) lottieLoadingView, "enter_room_anim/data.json",
        -1, -1, -1, true, null);
  }
}
