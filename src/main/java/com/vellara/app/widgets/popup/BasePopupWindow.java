package com.vellara.app.widgets.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window placed against an anchor view. Subclasses set their content in the constructor
 * (or in initView). Anchor gravities: vertical 0 centre, 1 above, 2 below, 3 aligned to the top,
 * 4 aligned to the bottom; horizontal 0 centre, 1 left of, 2 right of, 3 aligned left, 4 aligned
 * right.
 */
public class BasePopupWindow<T extends BasePopupWindow> extends PopupWindow {
    protected final Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    protected void initView(Context context) {
    }

    /** Shows the popup above the anchor, placed along it by gravity, yOff pixels higher. */
    public void showAtAnchor(View anchor, int gravity, int yOff) {
        View content = measuredContent();
        int x = 0;
        int horizontal = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        } else if (horizontal == Gravity.RIGHT) {
            x = anchor.getWidth() - content.getMeasuredWidth();
        }
        showAsDropDown(anchor, x, -(anchor.getHeight() + content.getMeasuredHeight() + yOff));
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = measuredContent();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int xOff;
        switch (xGravity) {
            case 1: xOff = -w; break;
            case 2: xOff = anchor.getWidth(); break;
            case 3: xOff = 0; break;
            case 4: xOff = anchor.getWidth() - w; break;
            default: xOff = (anchor.getWidth() - w) / 2; break;
        }
        int yOff;
        switch (yGravity) {
            case 1: yOff = -(anchor.getHeight() + h); break;
            case 2: yOff = 0; break;
            case 3: yOff = -anchor.getHeight(); break;
            case 4: yOff = -h; break;
            default: yOff = -(anchor.getHeight() + h) / 2; break;
        }
        showAsDropDown(anchor, xOff + x, yOff + y);
    }

    private View measuredContent() {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return content;
    }
}
