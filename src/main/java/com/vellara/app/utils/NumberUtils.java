package com.vellara.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting the pages share. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * value rounded half-up to the given number of decimals, e.g. (2.345, 1) gives "2.3"; a
     * negative scale is refused.
     */
    public static String formatDecimal(double value, int scale) throws IllegalAccessException {
        if (scale < 0) throw new IllegalAccessException("The scale must be a positive integer or zero");
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
