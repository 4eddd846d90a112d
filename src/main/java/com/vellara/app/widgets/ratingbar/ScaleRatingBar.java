/*
 * Rating bar that empties stars past the rounded-up rating at once and fills the rest in tasks
 * posted after 15 ms. A star whose index equals a whole rating also gets scale animations.
 */
package com.vellara.app.widgets.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vellara.skin.R;

/**
 * 带动画效果的RatingBar
 *
 */

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateStars(final float rating) {
        if (starRunnable != null && handler != null) {
            handler.removeCallbacksAndMessages(runnableToken);
        }
        for (final RatingStarView star : stars) {
            final int index = (int) star.getTag();
            final double ceil = Math.ceil(rating);
            // Example: rating 2.5 gives ceil 3, so stars tagged 4 and 5 are emptied here, 1 and 2
            // are filled, and star 3 is partly filled with 2.5.
            if (index > ceil) {
                star.setEmpty();
            } else {
                starRunnable = createStarTask(rating, star, index, ceil);
                this.postRunnable(starRunnable, 15);
            }
        }
    }

    /**
     * 创建显示比例
     */
    private Runnable createStarTask(final float rating, final RatingStarView star, final int index, final double ceil) {
        return new Runnable() {
            @Override
            public void run() {
                // Only the star at the rounded-up index gets the partial fill; for a whole rating
                // such as 3 that is star 3 itself, given the full value.
                if (index == ceil) {
                    star.setPartialFilled(rating);
                } else {
                    star.setFilled();
                }
                // True only when the rating is a whole number equal to this star's index, so 2.5
                // animates no star while 3 animates star 3.
                if (index == rating) {
                    Animation scaleUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
                    Animation scaleDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);
                    star.startAnimation(scaleUpAnimation);
                    star.startAnimation(scaleDownAnimation);
                }
            }
        };
    }
}
