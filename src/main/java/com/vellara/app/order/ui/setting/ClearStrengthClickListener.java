/*
 * Clears one showcase photo slot of OrderHomeActivity. It marks the images as changed, sets that
 * slot's URL to an empty string and shows its add-photo icon again; the image view itself is left
 * as is.
 */
package com.vellara.app.order.ui.setting;

import android.view.View;
import android.widget.ImageView;

final class ClearStrengthClickListener implements View.OnClickListener {
  final int index;
  final OrderHomeActivity activity;

  ClearStrengthClickListener(int index, OrderHomeActivity activity) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.setStrengthChanged(true);
    activity.getPhotoUrls()[index] = "";
    ImageView imageView = activity.getAddPhotoImages()[index];
    imageView.setVisibility(View.VISIBLE);
  }
}
