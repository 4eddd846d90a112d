/*
 * A button drawn with the borderless button style whose background is a ThemedGradientDrawable
 * wrapped in a StateListDrawable, set up from XML attributes at construction and adjustable
 * afterwards through public setters. The constructor reads border, radii, solid or gradient
 * colors, orientation, alpha, padding and minimum sizes, creates the drawable, and applies the
 * drawing attributes only when a border, a solid color or a start/end gradient pair is given. Each
 * setter forwards to the shared gradient field and does nothing while it is null. The corner
 * setters all write into one lazily created eight-float radii array and re-send it to the
 * drawable.
 */
package com.vellara.app.widgets.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.fenlario.jdnuwa.view.ThemedGradientDrawable;

import com.vellara.skin.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 渐变色按钮
 */
public final class GradientButton extends AppCompatButton {

    /**
     * Eight corner radii as x,y pairs (top-left 0–1, top-right 2–3, bottom-right 4–5, bottom-left
     * 6–7, as the setters index it), created zero-filled on the first getRadii() call.
     */
    private final Lazy radii = LazyKt.lazy(RadiiFactory.INSTANCE);
    /**
     * Assigned in the constructor before any setter runs there; the public setters skip their work
     * while it is null.
     */
    private ThemedGradientDrawable gradient;

    // Default-argument bridge: bit 2 of the mask means attrs was omitted
    public GradientButton(Context context, AttributeSet attrs, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public GradientButton(Context context, @Nullable AttributeSet attrs) {
        // borderlessButtonStyle is the default style attribute; the background set further down
        // replaces whatever that style supplies.
        super(context, attrs, android.R.attr.borderlessButtonStyle);

        StateListDrawable stateListDrawable = new StateListDrawable();

        if (attrs != null) {

            // Every attribute read must come before recycle() at the end of this block.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientButton);

            ColorStateList borderColor = typedArray.getColorStateList(R.styleable.GradientButton_border_color);

            float borderWidth = typedArray.getDimension(R.styleable.GradientButton_border_width, 0F);
            boolean isAdjustBounds = typedArray.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false);

            float radius = typedArray.getDimension(R.styleable.GradientButton_all_radius, 0F);
            float topLeftRadius = typedArray.getDimension(R.styleable.GradientButton_top_left_radius, 0F);
            float topRightRadius = typedArray.getDimension(R.styleable.GradientButton_top_right_radius, 0F);
            float bottomLeftRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_left_radius, 0F);
            float bottomRightRadius = typedArray.getDimension(R.styleable.GradientButton_bottom_right_radius, 0F);

            ColorStateList backgroundColor = typedArray.getColorStateList(R.styleable.GradientButton_background_color);

            // 6 has no case in toOrientation, so this default falls through to LEFT_RIGHT.
            int gradOrientation = typedArray.getInt(R.styleable.GradientButton_orientation, 0x06);

            ColorStateList startColor = typedArray.getColorStateList(R.styleable.GradientButton_start_background_color);
            ColorStateList centerColor = typedArray.getColorStateList(R.styleable.GradientButton_center_background_color);
            ColorStateList endColor = typedArray.getColorStateList(R.styleable.GradientButton_end_background_color);

            // Fraction with base 1, so 50% reads as 0.5; when unset it is 0, which
            // setBackgroundAlpha turns into full opacity (255).
            float alpha = typedArray.getFraction(R.styleable.GradientButton_background_alpha, 1, 1, 0F);

            // -1 marks the shared padding as absent; when present it overrides all four sides. The
            // per-side fallbacks read the fields, still 0 here, so padding_left=4dp alone yields
            // left 4dp and 0 elsewhere.
            float padding = typedArray.getDimension(R.styleable.GradientButton_padding, -1F);
            paddingLeft = padding != -1F ? padding : typedArray.getDimension(R.styleable.GradientButton_padding_left, paddingLeft);
            paddingTop = padding != -1F ? padding : typedArray.getDimension(R.styleable.GradientButton_padding_top, paddingTop);
            paddingRight = padding != -1F ? padding : typedArray.getDimension(R.styleable.GradientButton_padding_right, paddingRight);
            paddingBottom = padding != -1F ? padding : typedArray.getDimension(R.styleable.GradientButton_padding_bottom, paddingBottom);

            // Whole-pixel minimums that default to 0 and are applied at the end of the
            // constructor.
            minWidth = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_width, 0);
            minHeight = typedArray.getDimensionPixelSize(R.styleable.GradientButton_min_height, 0);

            // Created before the setters below, which would otherwise do nothing because they
            // check gradient for null.
            gradient = createGradient(toOrientation(gradOrientation));

            // 边框或者背景色,渐变色都不为空
            if (borderWidth > 0 || backgroundColor != null || startColor != null && endColor != null) {
                // Per-corner radii go first and the all-corner radius after, so a positive
                // all_radius overwrites every corner; zero values leave entries untouched.
                setTopLeftRadius(topLeftRadius);
                setTopRightRadius(topRightRadius);
                setBottomLeftRadius(bottomLeftRadius);
                setBottomRightRadius(bottomRightRadius);
                setRadius(radius);
                setBorder(borderWidth, borderColor);
                setBackgroundColorStateList(backgroundColor);
                setGradientColors(startColor, centerColor, endColor);
                setBackgroundAlpha(alpha);
                // Sent last because each radius setter above passes false for adjust-bounds; this
                // re-sends the final radii with the XML flag.
                gradient.setRadiiAdjustBounds(isAdjustBounds, getRadii());
            }

            typedArray.recycle();

            if (attrs == null) {
                gradient = createGradient(toOrientation(0x06));
            }
        } else {
            gradient = createGradient(toOrientation(0x06));
        }

        if (gradient != null) {
            // The state list holds a single entry, keyed by the drawable's current state set.
            stateListDrawable.addState(gradient.getState(), gradient);
            setGradientDrawable(stateListDrawable);
        }

        // Replaces any padding from the style with the collected values, truncated to whole pixels
        // (10.7 becomes 10).
        setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        // TextView and View keep separate minimums, so both are set to the same pixel value.
        setMinWidth(minWidth);
        setMinimumWidth(minWidth);
        setMinHeight(minHeight);
        setMinimumHeight(minHeight);
    }

    private void setGradientDrawable(StateListDrawable stateListDrawable) {
        // View.setBackground exists from API 16; older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(stateListDrawable);
        } else {
            setBackgroundDrawable(stateListDrawable);
        }
    }

    public final void setOrientation(int gradOrientation) {
        // GradientDrawable.setOrientation arrived in API 16, so on older releases the call is
        // skipped and the orientation from construction stays.
        if (Build.VERSION.SDK_INT >= 16 && gradient != null) {
            gradient.setOrientation(toOrientation(gradOrientation));
        }
    }

    public final void setBackgroundAlpha(float alpha) {
        if (gradient != null) {
            // Inverts the fraction into a 0–255 alpha: 0 gives 255, 1 gives 0, and 0.25 gives 0.75
            // × 255 = 191.25, cast down to 191.
            gradient.setAlpha((int) ((1.0F - alpha) * 255));
        }
    }

    public final void setGradientColors(ColorStateList start, ColorStateList center, ColorStateList end) {
        if (gradient != null) {
            gradient.setGradientColors(start, center, end);
        }
    }

    public final void setBackgroundColorStateList(ColorStateList color) {
        if (gradient != null) {
            gradient.setSolidColor(color);
        }
    }

    public final void setBackgroundColorRes(@ColorRes int start) {
        // The same resource for start, center and end gives a uniform fill through the gradient
        // path.
        setGradientColorRes(start, start, start);
    }

    public final void setGradientColorRes(@ColorRes int start, @Nullable @ColorRes Integer center, @ColorRes int end) {
        ColorStateList centerColor = null;
        if (center != null) {
            // Each color resource becomes a single-entry ColorStateList keyed on state_enabled; a
            // null center passes no center color.
            centerColor = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{getContext().getResources().getColor(center)});

        }
        if (gradient != null) {
            gradient.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{getContext().getResources().getColor(start)}),
                    centerColor,
                    new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{getContext().getResources().getColor(end)}));
        }
    }


    /**
     * Same as setGradientColorRes but takes ARGB color ints directly instead of resource ids.
     */
    public final void setGradientColorValues(int start, @Nullable Integer center, int end) {
        ColorStateList centerColor = null;
        if (center != null) {
            centerColor = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{center});
        }

        if (gradient != null) {
            gradient.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{start}),
                    centerColor,
                    new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{end}));
        }
    }

    private GradientDrawable.Orientation toOrientation(int gradOrientation) {
        // Codes step through eight directions: 0 TOP_BOTTOM, 1 TR_BL, 2 RIGHT_LEFT, 3 BR_TL, 4
        // BOTTOM_TOP, 5 BL_TR, 7 TL_BR; 6 and any other value give LEFT_RIGHT.
        switch (gradOrientation) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private ThemedGradientDrawable createGradient(GradientDrawable.Orientation orientation) {
        return new ThemedGradientDrawable(orientation, null);
    }


    public final void setBorder(float size, ColorStateList color) {
        if (gradient != null) {
            gradient.setBorder(size, color);
        }
    }

    /**
     * setRadius(12) sets all eight entries to 12; non-positive values change nothing, so earlier
     * radii cannot be cleared here.
     */
    public final void setRadius(float radius) {
        if (radius > 0) {
            for (int i = 0, length = getRadii().length; i < length; i++) {
                getRadii()[i] = radius;
            }
            if (gradient != null) {
                gradient.setRadiiAdjustBounds(false, getRadii());
            }
        }
    }

    /**
     * Writes the same value to the corner's x and y entries (0 and 1), giving a circular corner,
     * then re-sends the whole array with adjust-bounds off.
     */
    public final void setTopLeftRadius(float radius) {
        if (radius > 0) {
            getRadii()[0] = radius;
            getRadii()[1] = radius;
            if (gradient != null) {
                gradient.setRadiiAdjustBounds(false, getRadii());
            }
        }
    }

    /**
     * Top-right uses entries 2 and 3.
     */
    public final void setTopRightRadius(float radius) {
        if (radius > 0) {
            getRadii()[2] = radius;
            getRadii()[3] = radius;
            if (gradient != null) {
                gradient.setRadiiAdjustBounds(false, getRadii());
            }
        }
    }

    /**
     * Bottom-left is entries 6 and 7, after bottom-right in the array.
     */
    public final void setBottomLeftRadius(float radius) {
        if (radius > 0) {
            getRadii()[6] = radius;
            getRadii()[7] = radius;
            if (gradient != null) {
                gradient.setRadiiAdjustBounds(false, getRadii());
            }
        }
    }

    /**
     * Bottom-right uses entries 4 and 5.
     */
    public final void setBottomRightRadius(float radius) {
        if (radius > 0) {
            getRadii()[4] = radius;
            getRadii()[5] = radius;
            if (gradient != null) {
                gradient.setRadiiAdjustBounds(false, getRadii());
            }
        }
    }

    public final void setRadiusAdjustBounds(boolean isAdjustBounds) {
        if (gradient != null) {
            // Passes null in place of the radii array, unlike the corner setters.
            gradient.setRadiiAdjustBounds(isAdjustBounds, null);
        }
    }

    /**
     * Read as fallbacks in the constructor before being assigned, so they start at 0 there.
     */
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    private float[] getRadii() {
        // The first call runs RadiiFactory; later calls return that same array instance.
        return (float[]) radii.getValue();
    }

    private int minWidth;
    private int minHeight;
}
