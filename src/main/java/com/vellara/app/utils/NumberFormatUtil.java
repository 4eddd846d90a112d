/*
 * Shortens counts into compact strings with thousand, ten-thousand and million suffixes. Three
 * independent methods do this, each with its own thresholds and precision.
 */
package com.vellara.app.utils;

import java.text.DecimalFormat;

/**
 * 描述：数字转换格式
 **/
public final class NumberFormatUtil {

    public static final NumberFormatUtil instance = new NumberFormatUtil();

    private NumberFormatUtil() {
        super();
    }

    /**
     * Counts from 0 to 999 stay as they are. From 1000 to 9999, exact thousands lose the decimal
     * (3000 gives "3k") and others keep one place, with DecimalFormat rounding half-even (1250
     * gives "1.2k"). Everything else, including negatives, takes the w branch: 20000 gives "2w"
     * and 12345 gives "1.2w".
     */
    public final String formatCount(long count) {
        return 0 <= count && 999 >= count ? String.valueOf(count) :
                (1000 <= count && 9999 >= count ? (0 == count % 1000 ? count / 1000 + "k" : (new
                        DecimalFormat("0.0")).format((double) count * 1.0D / 1000D) + "k") :
                        (count % 10000 == 0L ? count / 10000 + "w" : (new DecimalFormat("0" +
                                ".0")).format((double) count * 1.0D / 10000D) + "w"));
    }

    // 保留两位小数，小于1000的不变，不小于1000的除以1000用K表示，不小于10000除以1万用W表示，不小于1000000除以1000000用M表示
    public final String formatCountShort(long count1) {
        // Always keeps two decimals: 1234 gives "1.23K", 56789 gives "5.68W" and 2500000 gives
        // "2.50M". Rounding can reach the next unit's value, as 999999 gives "100.00W".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String ac;
        if ((double)count1 >= (double) 1000) {
            if ((double)count1 >= (double) 1000000) {
                ac = decimalFormat.format((double)count1 / (double) 1000000) + "M";
            } else if ((double)count1 >= (double) 10000) {
                ac = decimalFormat.format((double)count1 / 10000d) + "W";
            } else {
                ac = decimalFormat.format((double)count1 / 1000) + "K";
            }
        } else {
            ac = String.valueOf(count1);
        }
        return ac;
    }

    // 保留两位小数，小于10000的不变，不小于10000除以1万用W表示，不小于1000000除以1000000用M表示
    public final String formatCountWan(long count1) {
        // Works like formatCountShort without the K step. 9999 stays "9999" and 10000 gives
        // "1.00W".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String ac;
        if ((double)count1 >= (double) 10000) {
            if ((double)count1 >= (double) 1000000) {
                ac = decimalFormat.format((double)count1 / (double) 1000000) + "M";
            } else {
                ac = decimalFormat.format((double)count1 / 10000d) + "W";
            }
        } else {
            ac = String.valueOf(count1);
        }
        return ac;
    }
}
