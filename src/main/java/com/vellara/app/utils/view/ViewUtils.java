/*
 * Static helpers that set a view's visibility and skip a null view; the alias methods all call
 * show or hide, makeInvisible sets INVISIBLE directly, and resetView passes the view to
 * DialogAnimation.
 */
package com.vellara.app.utils.view;

import android.view.View;

import com.vellara.app.widgets.dialog.anim.DialogAnimation;

/**
 * Shows and hides views; a null view is left alone.
 */
public final class ViewUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike hide, which sets GONE.
     */
    public static void makeInvisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * False hides with GONE, so the view's space is freed rather than kept.
     */
    public static void setVisible(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void visible(View view) {
        show(view);
    }

    public static void makeVisible(View view) {
        show(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void setGone(View view) {
        hide(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void makeGone(View view) {
        hide(view);
    }

    /** Puts an animated view back to its plain state: opaque, full size, in place. */
    public static void resetView(View view) {
        DialogAnimation.reset(view);
    }
}
