/*
 * Configures the picker behind the photo dialog to offer only JPEG and PNG images and allow one
 * selection, which fits the activity reading only the first picked path.
 */
package com.vellara.app.order.ui.certification;

import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;
import java.util.Set;

public final class PhotoPickerConfigurator implements PhotoPickerDialog.MatisseConfigProvider {
    PhotoPickerConfigurator() {
    }

    @Override
    public SelectionCreator init(Matisse matisse) {
        return matisse.choose((Set) EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
    }
}
