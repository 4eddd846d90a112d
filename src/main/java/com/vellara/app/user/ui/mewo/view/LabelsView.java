package com.vellara.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of text labels, one TextView a label. */
public class LabelsView extends LinearLayout {

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these labels in place of the earlier ones. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) return;
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setPadding(0, 0, 24, 0);
            addView(view);
        }
    }
}
