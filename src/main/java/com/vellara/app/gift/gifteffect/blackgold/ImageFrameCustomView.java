/*
 * Plays frames from an ImageFrameHandler by setting each loaded BitmapDrawable as the view's
 * background. setImageFrameHandler stops any previous handler, installs the new one and starts it
 * from a posted runnable. The handler is stopped when the view leaves its window. The frameHandler
 * field is the only state, and it decides whether a posted start still applies.
 */
package com.vellara.app.gift.gifteffect.blackgold;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.imageframe.handler.ImageFrameHandler;

public class ImageFrameCustomView extends View {

    private ImageFrameHandler frameHandler;

    public ImageFrameCustomView(Context context) {
        super(context);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFrameCustomView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageFrameCustomView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.frameHandler != null) {
            // The handler is stopped before the view detaches, so frames are not pushed to a view
            // that is off screen.
            this.frameHandler.stop();
        }
        super.onDetachedFromWindow();
    }

    public void setImageFrameHandler(final ImageFrameHandler handler) {
        if (this.frameHandler == null) {
            this.frameHandler = handler;
        } else {
            // The old handler is stopped first, so that two handlers do not both replace the
            // background.
            this.frameHandler.stop();
            this.frameHandler = handler;
        }

        // handler must not be null, because the listener is set on it directly.
        handler.setOnImageLoadListener(new ImageFrameHandler.OnImageLoadListener() {
            @Override
            public void onImageLoad(BitmapDrawable drawable) {
                // Each frame replaces the whole background drawable.
                ViewCompat.setBackground(ImageFrameCustomView.this, drawable);
            }

            @Override
            public void onPlayFinish() {
            }
        });

        // The start is deferred to the view's message queue. The identity check skips stale
        // starts: if handler A is set and then B before A's runnable runs, A's runnable sees B in
        // the field and does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                if (frameHandler == handler) {
                    handler.start();
                }
            }
        });

    }

    public ImageFrameHandler getImageFrameHandler() {
        return frameHandler;
    }
}
