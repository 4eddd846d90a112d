/*
 * Draws its drawable as a bitmap filling the view, clipped to a rounded rectangle whose corner
 * radius defaults to 8dp. onDraw gets a bitmap from toBitmap, scales it through the matrix of a
 * BitmapShader and paints a rounded rect with that shader. This replaces ImageView's own drawing,
 * since super.onDraw is not called.
 */
package com.vellara.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsarel.KerryApp;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    private int borderRadius = KerryApp.dp2px(8);
    private Matrix matrix;
    private Paint paint;
    private BitmapShader shader;

    /**
     * Used on the next draw; nothing here requests a redraw.
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap != null) {
            // A new shader is built on every draw, so a changed drawable is picked up.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale = 1.0F;
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                // The larger ratio makes the image cover the whole view; with no translation, the
                // overflow is cut at the right or bottom. e.g. 100x50 in 200x200 gives max(2, 4) =
                // 4, so the bitmap becomes 400x200 and its left 200 pixels are shown.
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
            }
            matrix.setScale(scale, scale);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());

            canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
        }
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new ARGB bitmap at
     * its intrinsic size, or at the view's size when it has none. Running out of memory returns
     * null, and onDraw then draws nothing.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
