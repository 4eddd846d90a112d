package com.vellara.app.widgets.buttonsview;

import android.content.Context;
import android.view.View;

import proto.nano.CommentProtos;

/**
 * Supplies the buttons and their views to a buttons view and receives its click callbacks. Both
 * callbacks do nothing unless overridden.
 */
public abstract class ButtonsAdapter {

    /**
     * buttons to show, null for none
     */
    public abstract CommentProtos.OrderButton[] getButtons();

    /**
     * creates the view of a button
     */
    public abstract View createButtonView(final CommentProtos.OrderButton button, Context context, int position);

    /**
     * button Action
     *
     * @param button
     */
    public void onButtonAction(final CommentProtos.OrderButton button) {

    }

    /**
     * selected button
     *
     * @param button
     */
    public void onButtonSelected(final CommentProtos.OrderButton button) {

    }

    /**
     * divider view put between two buttons, none by default
     */
    public View createDividerView(Context context, int position) {
        return null;
    }

    /**
     * placeholder view, none by default
     */
    public View createPlaceholderView(Context context, int position) {
        // Null means there is no placeholder view.
        return null;
    }
}
