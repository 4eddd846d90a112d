/*
 * Limits the photo picker to JPEG or PNG images and to a single selection, handing the Matisse
 * selection builder back to PhotoPickerDialog.
 */
package com.vellara.app.order.ui.certification;

import com.vellara.app.widgets.dialog.PhotoPickerDialog.MatisseConfigProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.EnumSet;

public final class OrderSkillCertificationStepThreeActivity$PhotoPickerConfigurator implements MatisseConfigProvider {
    OrderSkillCertificationStepThreeActivity$PhotoPickerConfigurator() {
    }

    @Override
    public SelectionCreator init(Matisse matisse) {
        EnumSet<MimeType> of = EnumSet.of(MimeType.JPEG, MimeType.PNG);
        // The limit of one matches setSingleSelect(true), which the activity sets on the same
        // dialog.
        return matisse.choose(of).maxSelectable(1);
    }
}
