/*
 * A Lottie animation view that also acts as a LifecycleView. Window attach, detach and focus
 * changes are forwarded to a ViewLifecycleDelegate built on this view, while most lifecycle
 * callbacks only log. onDestroy stops the animation and drops its listeners. playAnimation
 * supplies a default image assets folder before starting.
 */
package com.vellara.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.ui.baseview.LifecycleView;
import com.dalvenix.core.ui.baseview.ViewLifecycleDelegate;

public class CommonLottieAnimationView extends LottieAnimationView implements LifecycleView {
    /**
     * Created in the field initializer, so it already exists when the constructor calls
     * initLifecycle.
     */
    private final ViewLifecycleDelegate lifecycleHelper = new ViewLifecycleDelegate((View) this);

    private final void initLifecycle() {
        this.lifecycleHelper.onInit();
    }

    public LifecycleView getLifecycleDelegate() {
        return (LifecycleView) this.lifecycleHelper;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.lifecycleHelper.onWindowFocusChanged(hasWindowFocus);
    }

    public void onAttachedToWindow() {
        // In the layout editor preview, logging and the delegate attach are skipped; detach has no
        // such guard.
        if (!isInEditMode()) {
            LogUtil.logObject((Object) this, "onAttachedToWindow");
        }
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            this.lifecycleHelper.onAttach();
        }
    }

    public void onDetachedFromWindow() {
        LogUtil.logObject((Object) this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        this.lifecycleHelper.onDetach();
    }

    public void onCreate() {
        LogUtil.logObject((Object) this, "onCreate");
    }

    public void onCreateView() {
        LogUtil.logObject((Object) this, "onCreateView");
    }

    public void onDestroyView() {
    }

    public void onStart() {
        LogUtil.logObject((Object) this, "onStart");
    }

    public void onResume() {
        LogUtil.logObject((Object) this, "onResume");
    }

    public void onPause() {
        LogUtil.logObject((Object) this, "onPause");
    }

    public void onStop() {
        LogUtil.logObject((Object) this, "onStop");
    }

    /**
     * Cancels the animation and removes the update, animator and composition-loaded listeners, so
     * no callback reaches its holder after destruction.
     */
    public void onDestroy() {
        LogUtil.logObject((Object) this, "onDestroy");
        cancelAnimation();
        removeAllUpdateListeners();
        removeAllAnimatorListeners();
        removeAllLottieOnCompositionLoadedListener();
    }

    // Falls back to the "images" assets folder when none was set.
    public void playAnimation() {
        if (TextUtils.isEmpty(getImageAssetsFolder())) {
            setImageAssetsFolder("images");
        }
        super.playAnimation();
    }

    public CommonLottieAnimationView(Context context) {
        this(context, null);
    }

    public CommonLottieAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonLottieAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Every constructor chains to this one, so the delegate's onInit runs exactly once per
        // instance.
        initLifecycle();
    }
}
