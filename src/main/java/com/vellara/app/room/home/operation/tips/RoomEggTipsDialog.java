/*
 * Shows the egg tips layout as a bottom dialog that closes when its root view is tapped. Its
 * dismiss listener is attached in onUpdate. When the flag given to the constructor is true, that
 * listener opens a new toolbox dialog built from this dialog's context. Dismissing the dialog
 * before onUpdate has run opens nothing.
 */
package com.vellara.app.room.home.operation.tips;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.toolboxpopup.RoomToolsDialogBuilder;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RoomEggTipsDialog extends BottomDialog {
    
    /**
     * Whether closing the tips opens the toolbox (not in order rooms).
     */
    private final boolean tipsShown;
    
    public final boolean getTipsShown() { return tipsShown; }
    
    @Override
    public int getLayoutResId() {
        return R.layout.dialog_egg_tips;
    }
    
    @Override
    public void onUpdate(DialogHolder holder) {
        View view;
        // With a null holder or root view, tapping does not close the dialog, but the dismiss
        // listener below is still attached.
        if (holder != null && (view = holder.getView()) != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickView) {
                    RoomEggTipsDialog.this.dismiss();
                }
            });
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                if (!getTipsShown()) {
                    return;
                }
                // Opens the toolbox dialog once the tips are closed
                Context context = RoomEggTipsDialog.this.getContext();
                // Throws if the dialog has no context, so the toolbox builder never receives null.
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                new RoomToolsDialogBuilder(context).show();
            }
        });
    }
    
    public RoomEggTipsDialog(Context context, boolean tipsShown) {
        super(context);
        this.tipsShown = tipsShown;
    }
}
