/*
 * Builds one TextView for each type in a vertical list that serves as the dialog's content, and
 * marks the current type with the selected state by comparing text.
 */
package com.vellara.app.user.ui.mewo.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Lists the best-friend relation types; the current one is marked. */
public class BestFriendTypeDialog extends Dialog {
    private final LinearLayout list;
    /**
     * Empty until set, so before setCurrentType is called only a type that is itself empty gets
     * marked.
     */
    private String current = "";

    public BestFriendTypeDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public void setTypes(List<String> types) {
        list.removeAllViews();
        for (String type : types) {
            TextView view = new TextView(getContext());
            view.setText(type);
            view.setSelected(type.equals(current));
            list.addView(view);
        }
    }

    /**
     * Null counts as empty. The order of calls does not change the marks: setTypes reads current,
     * and this method walks the rows that already exist.
     */
    public void setCurrentType(String type) {
        current = type == null ? "" : type;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i);
            view.setSelected(current.equals(view.getText().toString()));
        }
    }
}
