/*
 * A GradientDrawable that keeps its fill, gradient and stroke as ColorStateLists and reapplies
 * them whenever its state changes. A solid color takes precedence over the gradient. From API 21
 * the state lists are passed to the platform; older releases get a color resolved for the current
 * state. It can also derive a pill-shaped corner radius from its bounds instead of using fixed
 * radii.
 */
package com.fenlario.jdnuwa.view;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

public final class ThemedGradientDrawable extends GradientDrawable {
  private ColorStateList centerColor;
  private ColorStateList endColor;
  /**
   * When true, onBoundsChange sets the corner radius and fixed radii are not applied.
   */
  private boolean radiusAdjustBounds;
  private ColorStateList solidColor;
  private ColorStateList startColor;
  private ColorStateList strokeColor;
  private float strokeWidth;

  public final void setSolidColor(ColorStateList colorStateList) {
    this.solidColor = colorStateList;
    applyColors();
  }

  public final void setGradientColors(ColorStateList start, ColorStateList center, ColorStateList end) {
    this.startColor = start;
    this.centerColor = center;
    this.endColor = end;
    applyColors();
  }

  public final void setBorder(float width, ColorStateList colorStateList) {
    this.strokeWidth = width;
    this.strokeColor = colorStateList;
    applyStroke();
  }

  /**
   * Bit 0 of mask forces adjustBounds to false; the marker argument is not used.
   */
  public static void setRadiiAdjustBounds$default(ThemedGradientDrawable themedGradientDrawable, boolean adjustBounds, float[] radii, int mask, Object marker) {
    if ((mask & 1) != 0) {
      adjustBounds = false;
    }
    themedGradientDrawable.setRadiiAdjustBounds(adjustBounds, radii);
  }

  public final void setRadiiAdjustBounds(boolean adjustBounds, float[] radii) {
    this.radiusAdjustBounds = adjustBounds;
    if (!this.radiusAdjustBounds) {
      // With adjustBounds true the passed radii are dropped, and onBoundsChange sets the radius
      // instead.
      setCornerRadii(radii);
    }
  }

  public ThemedGradientDrawable(GradientDrawable.Orientation orientation, int[] colors) {
    super(orientation, colors);
  }

  private final int resolveColor(ColorStateList colorStateList) {
    // A missing list, or a state with no color, resolves to 0, which is fully transparent.
    return colorStateList != null ? colorStateList.getColorForState(getState(), 0) : 0;
  }

  private final void applyColors() {
    ColorStateList solid = this.solidColor;
    // A solid color returns early, so gradient colors are used only while no solid color is set.
    if (solid != null) {
      if (isLollipop()) {
        setColor(this.solidColor);
      } else {
        setColor(resolveColor(this.solidColor));
      }
      if (solid != null) {
        return;
      }
    }
    if (this.startColor != null && this.endColor != null) {
      // Three stops when a center color is present, otherwise two: start and end.
      int[] colors = new int[this.centerColor != null ? 3 : 2];
      colors[0] = resolveColor(this.startColor);
      ColorStateList center = this.centerColor;
      if (center != null) {
        colors[1] = resolveColor(center);
        colors[2] = resolveColor(this.endColor);
        if (center == null) {
          colors[1] = resolveColor(this.endColor);
        }
      } else {
        colors[1] = resolveColor(this.endColor);
      }
      if (Build.VERSION.SDK_INT >= 16) {
        setColors(colors);
      } else {
        setColor(colors[0]);
      }
    }
  }

  private final void applyStroke() {
    if (this.strokeColor != null && this.strokeWidth > 0.0f) {
      if (isLollipop()) {
        // The width is truncated to whole pixels: 1.5 becomes 1.
        setStroke((int) this.strokeWidth, this.strokeColor);
      } else {
        setStroke((int) this.strokeWidth, resolveColor(this.strokeColor));
      }
    }
  }

  private final boolean isLollipop() {
    return Build.VERSION.SDK_INT >= 21;
  }

  @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
  protected boolean onStateChange(int[] state) {
    boolean onStateChange = super.onStateChange(state);
    // Returning true when any color list is set makes the drawable redraw with colors resolved for
    // the new state.
    if (this.strokeColor != null || this.solidColor != null || this.startColor != null) {
      onStateChange = true;
      applyStroke();
      applyColors();
    }
    return onStateChange;
  }

  @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
  protected void onBoundsChange(Rect rect) {
    super.onBoundsChange(rect);
    if (rect != null && this.radiusAdjustBounds) {
      // Half the shorter side gives round ends: bounds of 200 by 60 yield a radius of 30.
      setCornerRadius(Math.min(((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f));
    }
  }
}
