/*
 * Supplies the photo picker's Matisse setup, so that the user can choose only a single JPEG or PNG
 * image.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

public final class MatisseInitializer implements PhotoPickerDialog.MatisseConfigProvider {
    MatisseInitializer() {
    }

    @Override 
    public SelectionCreator init(Matisse matisse) {
        return matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
    }
}
