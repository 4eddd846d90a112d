// Stand-in for SVGAPlayer's SVGAImageView: keeps the playback settings; with no SVGA renderer here
// it shows its video item's placeholder for the animation's length (frames at its rate, times the
// loops; 0 loops plays until stopped), then reports the end to its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward
    }

    private int loops;
    private boolean clearsAfterStop = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            stopAnimation(clearsAfterStop);
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        SVGAVideoEntity video = ((SVGADrawable) getDrawable()).getVideoItem();
        ((SVGADrawable) getDrawable()).setCleared(false);
        animating = true;
        removeCallbacks(finish);
        if (loops > 0) {
            // The library calls onStep each frame and onRepeat each loop, but this stub calls
            // neither, and it stores fillMode without ever reading it.
            postDelayed(finish, loops * 1000L * video.getFrames() / video.getFPS());
        }
    }

    public void pauseAnimation() {
        removeCallbacks(finish);
        animating = false;
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(finish);
        animating = false;
        if (clear) {
            if (getDrawable() instanceof SVGADrawable) {
                ((SVGADrawable) getDrawable()).setCleared(true);
            }
            // The library only marks its drawable cleared, but this also drops the drawable, so a
            // later startAnimation does nothing until setVideoItem is called again.
            setImageDrawable(null);
        }
    }
}
