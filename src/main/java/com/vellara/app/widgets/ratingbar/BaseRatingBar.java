/*
 * A horizontal LinearLayout of RatingStarView children, kept in step with the stars list.
 * setNumStars rebuilds the stars and setRating clamps the rating to 0..numStars. Each of them then
 * passes the current rating to updateStars for the subclass to paint. postRunnable lets subclasses
 * schedule work on the main thread under a shared token.
 */
package com.vellara.app.widgets.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of stars showing a rating; each star is tagged with its number from 1. Subclasses fill
 * the stars for a rating in updateStars.
 */
public abstract class BaseRatingBar extends LinearLayout {
    protected final List<RatingStarView> stars = new ArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Object runnableToken = new Object();
    protected Runnable starRunnable;
    private int numStars;
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Builds the default five stars during construction, so updateStars runs on a subclass
        // before the subclass's own constructor body has run.
        setNumStars(5);
    }

    public void setNumStars(int numStars) {
        // A count of zero or less, or the count already built, leaves the stars unchanged.
        if (numStars <= 0 || numStars == this.numStars && !stars.isEmpty()) {
            return;
        }
        this.numStars = numStars;
        stars.clear();
        removeAllViews();
        for (int i = 1; i <= numStars; i++) {
            RatingStarView star = new RatingStarView(getContext());
            star.setTag(i);
            // A bar made clickable (the comment pages') takes the tapped star's number as its rating.
            star.setOnClickListener(v -> {
                if (isClickable()) setRating((int) v.getTag());
            });
            stars.add(star);
            addView(star);
        }
        updateStars(rating);
    }

    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        // With five stars, 7 becomes 5 and -1 becomes 0; fractions pass through to updateStars.
        this.rating = Math.max(0, Math.min(rating, numStars));
        updateStars(this.rating);
    }

    public float getRating() {
        return rating;
    }

    protected void postRunnable(Runnable runnable, long delayMillis) {
        // Posts under runnableToken, so a subclass can drop all its pending posts at once with
        // removeCallbacksAndMessages(runnableToken).
        handler.postAtTime(runnable, runnableToken, SystemClock.uptimeMillis() + delayMillis);
    }

    protected abstract void updateStars(float rating);
}
