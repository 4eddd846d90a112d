/*
 * Click handler set on each operation row; when the row is clicked it runs the item's action, and
 * does nothing if the item has no action.
 */
package com.vellara.app.user.ui.visitingcard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ItemClickListener implements View.OnClickListener {
    final OperationAdapter.OperationItem $item;

    ItemClickListener(OperationAdapter.OperationItem operationItem) {
        this.$item = operationItem;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> action = this.$item.getAction();
        if (action != null) {
            Unit unit = action.invoke();
        }
    }
}
