package com.vellara.app.music.view;

import android.content.Context;

import com.vellara.app.common.ColorDialog;

/**
 * 上传作品提示dialog
 */

public class MusicUploadTipsDialog extends ColorDialog {

    /**
     * Uses the callback-less ColorDialog constructor and sets no text itself.
     */
    public MusicUploadTipsDialog(Context context) {
        super(context);
    }

    /** The origin of the tip picks its button row (ColorDialog's button types; 2: one button). */
    public MusicUploadTipsDialog setFromType(int fromType) {
        setButtonType(fromType);
        return this;
    }
}
