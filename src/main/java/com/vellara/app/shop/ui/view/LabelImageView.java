/*
 * Image view that paints a label over its image, using a LabelViewHelper built from the same XML
 * attributes. Each setter forwards its value to the helper and then requests a redraw so the
 * change appears.
 */
package com.vellara.app.shop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LabelImageView extends AppCompatImageView {

    private LabelViewHelper labelDrawer;
    private boolean     labelVisible = true;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleattr) {
        super(context, attrs, defStyleattr);
        labelDrawer = new LabelViewHelper(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the label is painted on top of it; when labelVisible is
        // false only the image is drawn.
        super.onDraw(canvas);
        if (labelVisible) {
            labelDrawer.draw(this, canvas);
        }
    }

    public void setTextContent(String text) {
        labelDrawer.setContent(text);
        invalidate();
    }

    public void setTextTitle(String text) {
        labelDrawer.setTitle(text);
        invalidate();
    }

    public void setLabelBackGroundColor(int color) {
        labelDrawer.setBackgroundColor(color);
        invalidate();
    }

    public void setLabelVisable(boolean visiable) {
        labelVisible = visiable;
        // Unlike the invalidate calls in the other setters, postInvalidate may also be called from
        // a non-UI thread.
        postInvalidate();
    }
}
