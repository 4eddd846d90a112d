/*
 * A borderless button whose background is a state-list drawable wrapping one
 * ThemedGradientDrawable, configured from XML attributes for border, solid color, gradient colors
 * and direction, transparency and corner radii. The public setters all forward to that drawable
 * and do nothing while it is null. Corner radii live in one lazily created eight-float array. The
 * corner setters change it in place and then hand the whole array to the drawable, so all four
 * corners are applied together.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.qualara.nuwa.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class GradientButton extends AppCompatButton {
  /**
   * Created on the first getRadii call. It holds x,y pairs in GradientDrawable corner order:
   * top-left, top-right, bottom-right, bottom-left.
   */
  private final Lazy radii$delegate = LazyKt.lazy((Function0) RadiiFactory.INSTANCE);
  /**
   * Stays null when XML attributes are given but none of the background conditions hold; every
   * setter below is then a no-op.
   */
  private ThemedGradientDrawable drawable;

  public GradientButton(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, android.R.attr.borderlessButtonStyle);
    StateListDrawable stateListDrawable = new StateListDrawable();
    if (attributeSet != null) {
      TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.GradientButton);
      ColorStateList borderColor = obtainStyledAttributes.getColorStateList(R.styleable.GradientButton_border_color);
      float borderWidth = obtainStyledAttributes.getDimension(R.styleable.GradientButton_border_width, 0.0f);
      boolean radiusAdjustBounds = obtainStyledAttributes.getBoolean(R.styleable.GradientButton_is_radius_adjust_bounds, false);
      float allRadius = obtainStyledAttributes.getDimension(R.styleable.GradientButton_all_radius, 0.0f);
      float topLeftRadius = obtainStyledAttributes.getDimension(R.styleable.GradientButton_top_left_radius, 0.0f);
      float topRightRadius = obtainStyledAttributes.getDimension(R.styleable.GradientButton_top_right_radius, 0.0f);
      float bottomLeftRadius = obtainStyledAttributes.getDimension(R.styleable.GradientButton_bottom_left_radius, 0.0f);
      float bottomRightRadius = obtainStyledAttributes.getDimension(R.styleable.GradientButton_bottom_right_radius, 0.0f);
      ColorStateList backgroundColor = obtainStyledAttributes.getColorStateList(R.styleable.GradientButton_background_color);
      // Defaults to 6, which toOrientation maps to LEFT_RIGHT.
      int orientation = obtainStyledAttributes.getInt(R.styleable.GradientButton_orientation, 6);
      ColorStateList startColor = obtainStyledAttributes.getColorStateList(R.styleable.GradientButton_start_background_color);
      ColorStateList centerColor = obtainStyledAttributes.getColorStateList(R.styleable.GradientButton_center_background_color);
      ColorStateList endColor = obtainStyledAttributes.getColorStateList(R.styleable.GradientButton_end_background_color);
      // Read with base 1, so 50% becomes 0.5. The default of 0 turns into full opacity in
      // setBackgroundAlpha.
      float fraction = obtainStyledAttributes.getFraction(R.styleable.GradientButton_background_alpha, 1, 1, 0.0f);
      // A drawable is built only if there is a border, a solid color, or both gradient ends;
      // otherwise the style's own background is kept.
      if (borderWidth > 0.0f || backgroundColor != null || (startColor != null && endColor != null)) {
        // The drawable is still null here, so these calls only fill the radii array. setRadius
        // runs last and, when positive, overrides every corner: all_radius 8 with top_left 4
        // leaves all eight entries at 8.
        setTopLeftRadius(topLeftRadius);
        setTopRightRadius(topRightRadius);
        setBottomLeftRadius(bottomLeftRadius);
        setBottomRightRadius(bottomRightRadius);
        setRadius(allRadius);
        this.drawable = createDrawable(toOrientation(orientation));
        setBorder(borderWidth, borderColor);
        setBackgroundColorStateList(backgroundColor);
        setGradientColors(startColor, centerColor, endColor);
        setBackgroundAlpha(fraction);
        ThemedGradientDrawable themedGradientDrawable = this.drawable;
        // Applies the collected radii unless radiusAdjustBounds is true. In that case the drawable
        // derives a pill radius from its bounds instead.
        themedGradientDrawable.setRadiiAdjustBounds(radiusAdjustBounds, getRadii());
        // Registered under the drawable's state set as it is at the moment the state list is
        // built.
        stateListDrawable.addState(themedGradientDrawable.getState(), themedGradientDrawable);
        setGradientDrawable(stateListDrawable);
      }
      // Recycled before the early return, so the TypedArray is released on the attribute path.
      obtainStyledAttributes.recycle();
      if (attributeSet != null) {
        // Clearing padding and minimum size lets the button size itself from its content rather
        // than from the borderless style's defaults.
        setPadding(0, 0, 0, 0);
        setMinWidth(0);
        setMinHeight(0);
        return;
      }
    }
    // Reached only without attributes: a plain left-to-right drawable with no colors yet, to be
    // filled through the setters.
    this.drawable = createDrawable(toOrientation(6));
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    stateListDrawable.addState(themedGradientDrawable.getState(), this.drawable);
    setGradientDrawable(stateListDrawable);
    setPadding(0, 0, 0, 0);
    setMinWidth(0);
    setMinHeight(0);
  }

  private final void setGradientDrawable(StateListDrawable stateListDrawable) {
    // setBackground exists from API 16; older releases use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
      setBackground(stateListDrawable);
    } else {
      setBackgroundDrawable(stateListDrawable);
    }
  }

  public final void setOrientation(int orientation) {
    // Orientation changes are ignored below API 16.
    if (Build.VERSION.SDK_INT >= 16) {
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        themedGradientDrawable.setOrientation(toOrientation(orientation));
      }
    }
  }

  public final void setBackgroundAlpha(float alpha) {
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    if (themedGradientDrawable != null) {
      // The value works as transparency: 0 gives 255 (opaque), 0.25 gives (int) 191.25 = 191, and
      // 1 gives 0.
      themedGradientDrawable.setAlpha((int) ((1.0f - alpha) * 255.0f));
    }
  }

  public final void setGradientColors(ColorStateList startColor, ColorStateList centerColor, ColorStateList endColor) {
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    if (themedGradientDrawable != null) {
      themedGradientDrawable.setGradientColors(startColor, centerColor, endColor);
    }
  }

  public final void setBackgroundColorStateList(ColorStateList colorStateList) {
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    if (themedGradientDrawable != null) {
      themedGradientDrawable.setSolidColor(colorStateList);
    }
  }

  /**
   * Maps the integer attribute to a gradient direction, stepping clockwise from TOP_BOTTOM. Any
   * value outside 0 to 7 falls back to LEFT_RIGHT.
   */
  private final GradientDrawable.Orientation toOrientation(int value) {
    switch (value) {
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
      case 6:
      default:
        return GradientDrawable.Orientation.LEFT_RIGHT;
      case 7:
        return GradientDrawable.Orientation.TL_BR;
    }
  }

  private final ThemedGradientDrawable createDrawable(GradientDrawable.Orientation orientation) {
    return new ThemedGradientDrawable(orientation, null);
  }

  /**
   * Forwards to the drawable, which applies a stroke only when the color is non-null and the width
   * is positive.
   */
  public final void setBorder(float width, ColorStateList colorStateList) {
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    if (themedGradientDrawable != null) {
      themedGradientDrawable.setBorder(width, colorStateList);
    }
  }

  /**
   * Passes null radii, so no corners are applied here. Passing false only turns off the
   * bounds-based pill radius.
   */
  public final void setRadiusAdjustBounds(boolean adjustBounds) {
    ThemedGradientDrawable themedGradientDrawable = this.drawable;
    if (themedGradientDrawable != null) {
      themedGradientDrawable.setRadiiAdjustBounds(adjustBounds, null);
    }
  }

  public final void setRadius(float radius) {
    // Zero or negative values are ignored, so the default of 0 never clears radii set per corner.
    if (radius > 0.0f) {
      int length = getRadii().length;
      for (int i = 0; i < length; i++) {
        getRadii()[i] = radius;
      }
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        // Mask 1 forces adjustBounds to false, so the array is applied directly and any pill mode
        // is turned off.
        ThemedGradientDrawable.setRadiiAdjustBounds$default(themedGradientDrawable, false, getRadii(), 1, null);
      }
    }
  }

  public final void setTopLeftRadius(float radius) {
    if (radius > 0.0f) {
      // Indices 0 and 1 are the x and y radii of the top-left corner.
      getRadii()[0] = radius;
      getRadii()[1] = radius;
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        ThemedGradientDrawable.setRadiiAdjustBounds$default(themedGradientDrawable, false, getRadii(), 1, null);
      }
    }
  }

  public final void setTopRightRadius(float radius) {
    if (radius > 0.0f) {
      getRadii()[2] = radius;
      getRadii()[3] = radius;
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        ThemedGradientDrawable.setRadiiAdjustBounds$default(themedGradientDrawable, false, getRadii(), 1, null);
      }
    }
  }

  public final void setBottomLeftRadius(float radius) {
    if (radius > 0.0f) {
      // Bottom-left is the last pair, 6 and 7, after bottom-right at 4 and 5.
      getRadii()[6] = radius;
      getRadii()[7] = radius;
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        ThemedGradientDrawable.setRadiiAdjustBounds$default(themedGradientDrawable, false, getRadii(), 1, null);
      }
    }
  }

  public final void setBottomRightRadius(float radius) {
    if (radius > 0.0f) {
      getRadii()[4] = radius;
      getRadii()[5] = radius;
      ThemedGradientDrawable themedGradientDrawable = this.drawable;
      if (themedGradientDrawable != null) {
        ThemedGradientDrawable.setRadiiAdjustBounds$default(themedGradientDrawable, false, getRadii(), 1, null);
      }
    }
  }

  /**
   * Returns the same array on every call, so a write by one setter persists for the next.
   */
  private final float[] getRadii() {
    return (float[]) this.radii$delegate.getValue();
  }
}
