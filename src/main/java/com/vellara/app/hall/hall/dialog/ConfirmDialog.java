/*
 * Builds a centered confirmation dialog that the helper is told is not cancelable, filled from a
 * ModuleInfo. buildDialog first runs the parent's build and then reads the content view through
 * getContentViewAs(). It fills that view with the info's title, the first item's content and the
 * checked flag, then sets the two buttons: cancel dismisses the dialog, and OK starts
 * SplitInstaller with the current activity.
 */
package com.vellara.app.hall.hall.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.fenlario.jdnuwa.view.ConfirmDialogView;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.talrelin.miya.lib.qigsaw.bean.ModuleInfo;
import com.talrelin.miya.lib.qigsaw.bean.ModuleItem;
import com.talrelin.miya.lib.qigsaw.util.SplitInstaller;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends SimpleDialogHelper {
    private final ModuleInfo info;

    public ConfirmDialog(final Activity act, final ModuleInfo info) {
        super(act);
        this.info = info;
    }

    @Override
    public View onCreateDialogView() {
        return new ConfirmDialogView(Objects.requireNonNull(getActivity()));
    }

    @Override
    protected void buildDialog() {
        super.buildDialog();
        final ConfirmDialogView contentView = (ConfirmDialogView) getContentViewAs();
        // The data is filled only when info exists and has at least one item. If the info or its
        // item list is null or empty, the view keeps its defaults, but both click handlers are
        // still set.
        if (info != null ) {
            List<ModuleItem> list = info.getItems();
            if (list != null && !list.isEmpty()) {
                if (contentView != null) {
                    // Only the first item's content is shown. Boolean.TRUE.equals turns a null
                    // checked value into false, so a null getChecked() never unboxes.
                    contentView.setData(info.getTitle(), info.getItems().get(0).getContent(), Boolean.TRUE.equals(info.getChecked()));
                }
            }
        }
        if (contentView != null) {
            contentView.setOnCancelClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismiss();
                    // Kotlin's Function0 needs a return value, so each handler returns
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
            });
        }

        if (contentView != null) {
            contentView.setOnOkClick(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The OK handler does not call dismiss(). Objects.requireNonNull throws at
                    // once if the helper no longer has an activity.
                    SplitInstaller.instance.start(Objects.requireNonNull(getActivity()));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
