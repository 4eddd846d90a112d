/*
 * Static helpers that turn resource ids, colour strings and server colour ints into ARGB ints, and
 * read a string item from a typed array resource. Each failure is caught and logged, then replaced
 * with a fallback: 0 for a missing colour resource, the given resource colour or -1 for an
 * unparsable string, and "#FFFFFF" for an empty array.
 */
package com.vellara.app.common.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;

public class ColorUtil {
    public ColorUtil() {
    }

    /**
     * Resolves through the application's Resources; a missing id is logged and yields 0, which is
     * fully transparent black, instead of throwing.
     */
    public static int getColor2(int id) {
        try {
            return BaseApp.getApplication().getResources().getColor(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Logger2.errorFormat("ColorUtil", " error %s", new Object[]{e.getMessage()});
            return 0;
        }
    }

    /**
     * Falls back to the resource colour when parsing fails for any reason, so a bad string paired
     * with a missing resource still ends in 0.
     */
    public static int parseColorOr(String color, int colorId) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ColorUtil", "Unknown color");
            return getColor2(colorId);
        }
    }

    public static int withAlpha2(int color, int alpha) {
        // The one empty state set matches every state, so the default colour is the input with its
        // alpha byte replaced: (0xFF336699, 0x80) gives 0x80336699.
        return (new ColorStateList(new int[][]{new int[0]}, new int[]{color})).withAlpha(alpha).getDefaultColor();
    }

    /**
     * A colour value from the server: 0 gives the default colour resource; a value without alpha
     * (0x336699) is made opaque (0xFF336699).
     */
    public static int getColorWithAlpha(int color, int defaultColorId) {
        if (color == 0) {
            return getColor2(defaultColorId);
        }
        // The unsigned shift reads the alpha byte without sign extension; opaque black 0xFF000000
        // has a nonzero top byte and is returned unchanged.
        return (color >>> 24) == 0 ? color | 0xFF000000 : color;
    }

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ColorUtil", "Unknown color");
            // -1 is the same int as opaque white 0xFFFFFFFF, so callers cannot tell a failure from
            // a parsed "#FFFFFF".
            return -1;
        }
    }

    public static String getArrayItem(Context context, int array, int index) {
        TypedArray typedArray = context.getResources().obtainTypedArray(array);
        if (typedArray.length() <= 0) {
            Logger2.warn("array.length():" + typedArray.length() + ",arrayRes:" + array + ",index" + index);
            typedArray.recycle();
            return "#FFFFFF";
        } else {
            // An index past the end is clamped to the last item, so index 5 on a three-item array
            // returns item 2; the TypedArray is recycled on both paths before returning.
            String item = typedArray.length() > index ? typedArray.getString(index) : typedArray.getString(typedArray.length() - 1);
            typedArray.recycle();
            return item;
        }
    }
}
