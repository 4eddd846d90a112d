/*
 * A dialog with one text field. Each update clears the field, shows a hint counting down from 30
 * as the user types, and wires the commit and cancel buttons. Commit passes the current text to
 * the listener and then closes the dialog. Cancel only closes it. Closing also empties the field
 * and drops the stored context.
 */
package com.vellara.app.gift.ui.send;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellara.app.gift.R;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;

public class GiftSendPreDialog extends ShowDialog {
    private Context context;
    private EditText inputEdit;
    private InputConfirmListener listener;
    private TextView commitView;
    private TextView hintView;

    /**
     * The listener may be null; commit then just closes the dialog without reporting the text.
     */
    public GiftSendPreDialog(Context context, InputConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.gift_send_pre_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        commitView = (TextView) holder.findViewById(R.id.commit);
        inputEdit = (EditText) holder.findViewById(R.id.editText);
        hintView = (TextView) holder.findViewById(R.id.hint);
        // Clearing the field first means the hint below always starts at 30 (30 - 0) whenever the
        // dialog is updated.
        inputEdit.setText("");
        Editable editable = inputEdit.getText();
        int len = editable.length();
        hintView.setText("还可以输入" + (30 - len) + "字");
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onInputConfirmed(inputEdit.getText().toString());
                }
                // The listener runs before closing, so it reads the typed text before dismissInner
                // clears the field.
                dismissInner();
            }
        });
        holder.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInner();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // Recomputed after every edit, so typing 12 characters shows a remaining count of
                // 18 (30 - 12).
                hintView.setText("还可以输入" + (30 - len) + "字");
            }
        });
    }

    @Override
    protected void dismissInner() {
        // Guarded so a dialog that is already hidden is not dismissed again; the field is cleared
        // either way.
        if (isShowing()) {
            dismiss();
        }
        inputEdit.setText("");
        if (null != context) {
            context = null;
        }
    }

    public interface InputConfirmListener {
        void onInputConfirmed(String content);
    }
}
