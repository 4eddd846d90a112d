/*
 * Supplies the photo picker with a Matisse selection limited to one JPEG or PNG image. The
 * certification activity installs an instance on its dialog through initPhotoCallbacks.
 */
package com.vellara.app.order.ui.certification;

import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.EnumSet;

public final class MatisseConfigurator implements PhotoPickerDialog.MatisseConfigProvider {
  MatisseConfigurator() {
  }

  @Override
  public SelectionCreator init(Matisse matisse) {
    Intrinsics.checkParameterIsNotNull(matisse, "matisse");
    SelectionCreator selectionCreator = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
        .maxSelectable(1);
    return selectionCreator;
  }
}
