/*
 * An image view that always measures square and clips its drawing to a rounded rectangle. The
 * height comes from the given width, and the corner radii come from rids. By default only the top
 * two corners are rounded, by 8dp. setRids swaps in another array, which is used from the next
 * draw.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvenix.core.util.DensityUtil;

public class OvalImageView extends AppCompatImageView {

    //左上，右上，右下，左下
    private float rids[] = {DensityUtil.dp2px(8.0F)
            , DensityUtil.dp2px(8.0F)
            , DensityUtil.dp2px(8.0F)
            , DensityUtil.dp2px(8.0F)
            , 0, 0, 0, 0};

    public float[] getRids() {
        return rids;
    }

    public void setRids(float[] rids) {
        this.rids = rids;
    }

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode and the height spec are ignored: a width of 300px gives a 300 by 300 view,
        // whatever height the parent asks for.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The clip path is rebuilt on each draw from the current size, so it follows resizes, and
        // everything super draws is cut to it.
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
