/*
 * Single-line edit dialog: onUpdate binds a title, fills the field with content, caps input at 10
 * units as measured by TextLengthUtil, and wires submit and cancel to an OnEditListener before
 * closing. Submit hands over the trimmed text and hides the keyboard. dismiss also hides the
 * keyboard for any focused text view before closing, so the input method does not outlive the
 * window.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.vellara.app.R;
import com.vellara.app.common.color.TextLengthUtil;

public class EditDialog extends ShowDialog {

    private String content;
    private String title;
    private OnEditListener listener;
    private EditText editText;

    protected EditDialog() {
        super(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_dialog_edittext;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        widthScale(0.75f);
        ((TextView) holder.getView(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "修改": title);
        editText = holder.getView(R.id.tv_message);
        editText.setText(TextUtils.isEmpty(content) ? "" : content);
        editText.addTextChangedListener(new TextWatcher() {

            private String lastText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text from before the edit as the fallback to restore; an over-limit
                // value is replaced by an empty fallback.
                lastText = s + "";

                if (TextLengthUtil.getCharLength(lastText) > 10f) {
                    lastText = "";
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is never checked, so clearing the field always works.
                if (!TextUtils.isEmpty(editText.getText())) {
                    String newStr = s.toString().trim();
                    // The trimmed text is measured. With 10 units typed, an 11th pushes the length
                    // past 10f, so the field reverts to the 10-unit text and the cursor moves to
                    // its end.
                    if (TextLengthUtil.getCharLength(newStr) > 10f) {
                        // setText re-enters this watcher. The nested before step clears lastText,
                        // but the nested change step sees restored text within the limit, stores
                        // it again, and the nesting stops.
                        editText.setText(lastText);
                        editText.setSelection(lastText.length());
                    } else {
                        // The trimmed form is stored, so leading or trailing spaces are not
                        // restored on a later revert.
                        lastText = newStr;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String text = editText.getText().toString().trim();
                    listener.onSubmit(text);
                }
                hideKeyboard();
                EditDialog.this.dismiss();
            }
        });
        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                EditDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The focused view's window token is needed, so the keyboard is hidden before
        // super.dismiss removes the window.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public interface OnEditListener {

        void onSubmit(String content);

        void onCancel();
    }
}
