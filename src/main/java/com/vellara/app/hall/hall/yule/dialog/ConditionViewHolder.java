/*
 * Keeps the row's ConditionItemView typed, so the adapter can set its title and check state
 * without casting itemView.
 */
package com.vellara.app.hall.hall.yule.dialog;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one choice row of the room filter. */
public class ConditionViewHolder extends RecyclerView.ViewHolder {
    private final ConditionItemView conditionView;

    public ConditionViewHolder(ConditionItemView conditionView) {
        super(conditionView);
        this.conditionView = conditionView;
    }

    public ConditionItemView getConditionView() {
        return conditionView;
    }
}
