package com.vellara.app.common.popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup placed relative to an anchor view. Vertical position: 1 above, 2 below, 3 aligned to the
 * anchor's top, 4 aligned to its bottom, else centred; horizontal: 1 left of it, 2 right of it,
 * 3 aligned to its left, 4 aligned to its right, else centred. x and y shift the result.
 */
public class AnchorPopupWindow extends PopupWindow {

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int xOff;
        switch (horizPos) {
            case 1: xOff = -w; break;
            case 2: xOff = anchor.getWidth(); break;
            case 3: xOff = 0; break;
            case 4: xOff = anchor.getWidth() - w; break;
            default: xOff = (anchor.getWidth() - w) / 2; break;
        }
        int yOff;
        switch (vertPos) {
            case 1: yOff = -(anchor.getHeight() + h); break;
            case 2: yOff = 0; break;
            case 3: yOff = -anchor.getHeight(); break;
            case 4: yOff = -h; break;
            default: yOff = -(anchor.getHeight() + h) / 2; break;
        }
        showAsDropDown(anchor, xOff + x, yOff + y);
    }
}
