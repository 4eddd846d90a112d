/*
 * An SVGA view that remembers it was detached from its window and, when it is attached again,
 * calls the registered NotifyListener so the owning list can refresh. Stopping the animation
 * clears that pending state.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;


public final class CustomSVGAImageView extends SVGAImageView {

    /**
     * Set on every detach and cleared only by stopAnimation. Attaching reads it but does not reset
     * it, so each later attach notifies again until the animation is stopped.
     */
    private boolean notifyPending;
    private NotifyListener listener;

    public CustomSVGAImageView(Context context) {
        // Flag value 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public CustomSVGAImageView(Context context, AttributeSet attrs) {
        // Flag value 4 keeps attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // defStyle 为默认参数的位标记：置位的参数使用默认值
    public CustomSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle, Object $constructor_marker) {
        this(context, (defStyle & 2) != 0 ? (AttributeSet) null : attrs, (defStyle & 4) != 0 ? 0 : defStyleAttr);
    }

    public CustomSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNotifyListUpdateListener(NotifyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set after the super call, so a stopAnimation made inside that call cannot
        // clear it.
        notifyPending = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(notifyPending) {
            NotifyListener l = listener;
            if(l != null) {
                l.onListUpdate();
            }
        }
    }

    @Override
    public void stopAnimation(boolean clear) {
        super.stopAnimation(clear);
        notifyPending = false;
    }

    public interface NotifyListener {
        void onListUpdate();
    }
}
