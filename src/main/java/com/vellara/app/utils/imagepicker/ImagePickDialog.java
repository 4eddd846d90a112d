/*
 * Shows a two-choice sheet (album or camera) through one shared instance and hands the chosen
 * image path to a callback. showOptions builds both labels from string resources. It then passes
 * the activity and callback to an OptionHandler, which reacts to the selected label by starting
 * the matching ImagePicker flow.
 */
package com.vellara.app.utils.imagepicker;

import android.app.Activity;

import com.vellara.app.widgets.dialog.OptionsDialog;
import com.vellara.skin.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * * describe:图片选择提示弹窗
 **/
public final class ImagePickDialog {

    public static final ImagePickDialog INSTANCE;

    private ImagePickDialog() {
    }

    public static void showOptions$default(ImagePickDialog publicImagePickDialog, Activity activity, Function1 callback,
                                           int mask, Object marker) {
        // When bit 2 of mask is set, the callback is replaced by null. The picker still runs, but
        // no path is reported back.
        if ((mask & 2) != 0) {
            callback = (Function1) null;
        }

        publicImagePickDialog.showOptions(activity, callback);
    }

    public final void showOptions(Activity activity, Function1<? super String, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        List optionList = CollectionsKt.listOf(new String[]{activity.getString(R.string.option_albumn), activity.getString(R.string.option_take_photo)});
        OptionsDialog optionDialog = new OptionsDialog(activity);
        //添加选项列表
        optionDialog.setOptions(optionList).setOnItemSelected((Function1) (new OptionHandler(activity, callback)))
                //显示弹窗
                .show();
    }

    static {
        //创建object类(单例)
        ImagePickDialog object = new ImagePickDialog();
        INSTANCE = object;

    }
}
