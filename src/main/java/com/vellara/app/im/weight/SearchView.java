/*
 * Inflates the bar's layout into this LinearLayout and wires its buttons: back calls the cancel
 * listener, delete empties the box, and both the search button and the keyboard's search key hand
 * the trimmed text to the search listener. Listeners are read at tap time, so they can be set at
 * any point after construction, and a missing one makes its tap do nothing.
 */
package com.vellara.app.im.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vellara.app.im.R;

/**
 * The search bar of the IM search page: a back button, the box, a clear button and the search
 * button; searching (the button or the keyboard's search key) hands the typed text on.
 */
public class SearchView extends LinearLayout {

    public interface OnSearchClickListener {
        void onSearch(String content);
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    private final EditText content;
    private final View back;
    private OnSearchClickListener searchListener;
    private OnCancelClickListener cancelListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        content = findViewById(R.id.search_content);
        back = findViewById(R.id.search_back);
        back.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
        });
        findViewById(R.id.search_delete).setOnClickListener(v -> content.setText(""));
        findViewById(R.id.search_text).setOnClickListener(v -> search());
        // Only the search action is consumed; any other action returns false so the keyboard's
        // default handling still runs.
        content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
    }

    private void search() {
        // Text is trimmed first, so blank input reaches the listener as an empty string.
        if (searchListener != null) searchListener.onSearch(content.getText().toString().trim());
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        searchListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelListener = listener;
    }

    public void setSearchText(String text) {
        content.setText(text);
        // Moves the cursor to the end of the new text.
        content.setSelection(content.getText().length());
    }

    public void setBackBtnVisibility(boolean visible) {
        back.setVisibility(visible ? VISIBLE : GONE);
    }
}
