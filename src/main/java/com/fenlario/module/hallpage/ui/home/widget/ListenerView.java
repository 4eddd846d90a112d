/*
 * An invisible view that exists only to report window attach and detach to registered listeners.
 * It starts GONE and draws nothing. On attach it calls onBind, and on detach onRecycle, on each
 * listener in the order they were added.
 */
package com.fenlario.module.hallpage.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 不绘制的隐藏View，在attach/detach时通知监听器
 * onBind()         View attach到窗口
 * onRecycle()      View 从窗口detach
 */
public class ListenerView extends View {

    /**
     * Copy-on-write list, so a listener can add listeners during a callback without a
     * ConcurrentModificationException; the running loop walks a snapshot and skips the new one.
     */
    private List<AttachListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerView(Context context) {
        super(context);
        hideByDefault();
    }

    private void hideByDefault() {
        setVisibility(View.GONE);
    }

    /**
     * Returns the view itself so it can be added to a layout right after registering; duplicate
     * listeners are kept and are notified twice.
     */
    public View addListener(AttachListener listener) {
        this.listeners.add(listener);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first. Being GONE does not stop attach callbacks, so listeners still fire.
        super.onAttachedToWindow();
        for (AttachListener bindListener : listeners) {
            bindListener.onBind();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (AttachListener bindListener : listeners) {
            bindListener.onRecycle();
        }
    }

    /**
     * Both draw overrides are empty, so nothing is ever drawn, even if the view is made visible.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    /**
     * Attach监听器
     */
    public interface AttachListener {
        void onBind();

        void onRecycle();
    }
}
