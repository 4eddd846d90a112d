/*
 * Supplies a new zero-filled array of eight corner radii and serves as the lazy initializer for
 * GradientButton's radii.
 */
package com.fenlario.jdnuwa.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadiiFactory extends Lambda<float[]> implements Function0<float[]> {
  public static final RadiiFactory INSTANCE = new RadiiFactory();

  @Override
  public float[] invoke() {
    return create();
  }

  public final float[] create() {
    return new float[8];
  }

  RadiiFactory() {
    super(0);
  }
}
