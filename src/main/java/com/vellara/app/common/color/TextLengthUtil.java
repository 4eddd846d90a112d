/*
 * Counts text length as the number of UTF-16 chars. The float from getCharLength is always whole,
 * so flooring it changes nothing, and null or empty text gives 0.
 */
package com.vellara.app.common.color;

import android.text.TextUtils;

/**
 * 文本长度<p>
 * 按字符个数计算，向下取整。
 */
public class TextLengthUtil {

    public static int getTextLength(String charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        } else {
            float length = getCharLength(charSequence);
            return (int) Math.floor(length);
        }
    }

    public static float getCharLength(String charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0f;
        } else {
            // A surrogate pair such as an emoji counts as 2.
            return charSequence.toCharArray().length;
        }
    }
}
