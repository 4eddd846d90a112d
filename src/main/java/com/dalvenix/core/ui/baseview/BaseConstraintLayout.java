/*
 * A ConstraintLayout base that forwards window attach, detach and focus changes to a
 * ViewLifecycleDelegate and exposes that delegate as its LifecycleView. A host that inflates the
 * layout through the lifecycle factory can then register it and drive page-level callbacks. The
 * lifecycle callbacks here only trace, leaving real work to subclasses, and a small id-keyed cache
 * saves repeated findViewById calls.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvenix.core.log.Logger2;

import java.util.HashMap;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LifecycleView {

    public static final Companion Companion = new Companion();
    private static final String TAG = BaseConstraintLayout.class.getSimpleName();
    /**
     * Field initializers run after super() and before initLifecycle, so the delegate exists when
     * onInit is called from the constructor.
     */
    private final ViewLifecycleDelegate lifecycleDelegate = new ViewLifecycleDelegate((View) this);
    private HashMap viewCache;
    /**
     * Bound to the looper of the thread that constructs the view; setMHandler can replace it.
     */
    private Handler handler = new Handler();

    protected final Handler getMHandler() {
        return handler;
    }

    protected final void setMHandler(Handler handler) {
        this.handler = handler;
    }

    public BaseConstraintLayout(Context context) {
        this(context, null);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initLifecycle();
    }

    private final void initLifecycle() {
        this.lifecycleDelegate.onInit();
    }

    @Override
    public LifecycleView getLifecycleDelegate() {
        // Returns the delegate rather than this view; BaseViewHelper registers whatever this
        // returns with the host.
        return (LifecycleView) this.lifecycleDelegate;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.lifecycleDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onAttachedToWindow() {
        // isInEditMode is true in layout editor previews, where the trace and delegate are
        // skipped; onDetachedFromWindow has no such check.
        if (!this.isInEditMode()) {
            Logger2.trace(this, "onAttachedToWindow");
        }

        super.onAttachedToWindow();
        if (!this.isInEditMode()) {
            this.lifecycleDelegate.onAttach();
        }

    }


    @Override
    public void onDetachedFromWindow() {
        Logger2.trace(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        this.lifecycleDelegate.onDetach();
    }

    protected final SupportActivity getActivity()
    {
        // Null when the context is neither a SupportActivity nor a ContextThemeWrapper directly
        // around one.
        return BaseViewHelper.findActivity((View) this);
    }


    /**
     * 跟随Activity变化调用onNewIntent
     * @param intent Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        Logger2.trace(this, "onCreate");
    }

    @Override
    public void onCreateView(){
        Logger2.trace(this, "onCreateView");
    }

    @Override
    public void onStart() {
        Logger2.trace(this, "onStart");
    }

    @Override
    public void onResume() {
        Logger2.trace(this, "onResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause() {
        Logger2.trace(this, "onPause");
    }

    @Override
    public void onStop() {
        Logger2.trace(this, "onStop");
    }

    @Override
    public void onDestroyView(){

    }

    @Override
    public void onDestroy() {
        Logger2.trace(this, "onDestroy");
    }

    /**
     * Caches lookups by id in a lazily created map. A miss is stored as null and so is looked up
     * again on the next call, and entries are never removed, so a replaced child keeps being
     * returned for its id.
     */
    public View findCachedView(int id) {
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


    /**
     * Empty holder with a private constructor, exposed only as the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
