/*
 * Builds the confirm dialog shown before a music item is deleted: Cancel and Confirm buttons plus
 * the delete-warning text, with button clicks going to the callback given to the base dialog.
 */
package com.vellara.app.music.view;

import android.content.Context;

import com.vellara.app.common.ColorDialog;
import com.vellara.skin.R;

/**
 * 删除提示dialog
 */

public class MusicDeleteDialog extends ColorDialog {

    public MusicDeleteDialog(Context context, ColorDialog.ColorDialogCallback callback) {
        super(context, callback);

        setNegativeText(context.getString(R.string.cancel));
        setPositiveText(context.getString(R.string.confirm));
        setContent((CharSequence) context.getString(R.string.music_tips_del_content));
    }
}
