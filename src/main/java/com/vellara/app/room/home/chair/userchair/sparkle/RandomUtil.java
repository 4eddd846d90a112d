/*
 * Wraps one static Random shared by all instances to give floats in a range and ints below a bound
 * for the falling-star effect.
 */
package com.vellara.app.room.home.chair.userchair.sparkle;

import java.util.Random;

class RandomUtil {
    private static final Random random = new Random();

    /**
     * Argument order does not matter, so floatBetween(4, 2) equals floatBetween(2, 4); the result
     * lies in [min, max).
     */
    public float floatBetween(float start, float end) {
        float min = Math.min(start, end);
        float max = Math.max(start, end);
        return nextFloat(max - min) + min;
    }

    public float nextFloat(float max) {
        return random.nextFloat() * max;
    }

    public int nextInt(int n) {
        return random.nextInt(n);
    }
}
