/*
 * Tells the Matisse picker behind PhotoPickerDialog to offer only JPEG and PNG images, one per
 * pick.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

public final class MatisseConfigurator implements PhotoPickerDialog.MatisseConfigProvider {

  MatisseConfigurator() {
  }

  @Override
  public SelectionCreator init(Matisse matisse) {
    SelectionCreator maxSelectable = matisse
        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
        .maxSelectable(1);
    return maxSelectable;
  }
}
