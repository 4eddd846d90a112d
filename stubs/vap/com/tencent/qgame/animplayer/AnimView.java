// Stand-in for VAP's AnimView (alpha-video player): there is no VAP decoder here, so a play request
// reports failure to the listener on the main thread and nothing is drawn.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    /** Error type for a play request: the player is not available. */
    public static final int ERROR_PLAYER_UNAVAILABLE = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        return false;
    }

    public void startPlay(final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (animListener != null) {
                    animListener.onFailed(ERROR_PLAYER_UNAVAILABLE, "animation player not available: " + file);
                }
            }
        });
    }

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
    }
}
