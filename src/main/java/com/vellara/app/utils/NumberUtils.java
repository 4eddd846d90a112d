package com.vellara.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting the pages share. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** value rounded half-up to the given number of decimals, e.g. (2.345, 1) gives "2.3". */
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
