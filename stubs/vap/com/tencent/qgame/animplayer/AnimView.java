// Stand-in for VAP's AnimView (alpha-video player): there is no VAP decoder here, so a play request
// for an existing, non-empty file shows a plain placeholder (a translucent solid colour over the
// view) for a fixed time per loop, telling the listener of the start, then of the end and the
// player's release, on the main thread; stopPlay cancels it. A missing or empty file reports failure.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    /** Error type for a play request: the file is missing or empty. */
    public static final int ERROR_PLAYER_UNAVAILABLE = 10001;

    /** How long one loop of the placeholder shows. */
    private static final long PLAY_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private boolean running;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IFetchResource resource) {
        fetchResource = resource;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    public void setLoop(int playLoop) {
        loop = playLoop;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(final File file) {
        stopPlay();
        if (file == null || file.length() == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (animListener != null) {
                        animListener.onFailed(ERROR_PLAYER_UNAVAILABLE, "no animation file: " + file);
                    }
                }
            });
            return;
        }
        running = true;
        postInvalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (animListener != null) {
                    animListener.onVideoStart();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopPlay();
                if (animListener != null) {
                    animListener.onVideoComplete();
                    animListener.onVideoDestroy();
                }
            }
        }, Math.max(loop, 1) * PLAY_MILLIS);
    }

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
        running = false;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running) {
            canvas.drawColor(0x669C27B0);
        }
    }
}
