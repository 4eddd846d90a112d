/*
 * Edits a greeting of at most 25 characters, showing how many characters are left, and hands the
 * trimmed text to a listener on save. onUpdate fills the field from greetText, installs the length
 * filter and watcher, and wires the cancel and save buttons. The field is cleared on dismiss.
 * While attached to a window, the dialog listens for GreetDialogEvent and closes itself.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garradex.miya.service.im.event.ImEvent;
import com.lansabex.utils.TextUtil;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.im.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.CoreEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageGreetDialog extends ShowDialog {

    private TextView cancelButton;
    private TextView saveButton;
    private EditText editText;
    /**
     * Set through setGreetText before showing, and applied on each onUpdate.
     */
    private String greetText;
    private OnGreetSendListener greetListener;

    private TextView hintText;

    public MessageGreetDialog(Context context, OnGreetSendListener listener) {
        super(context);
        greetListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a GreetDialogEvent can close the dialog only while it
        // is on screen.
        CoreEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.GreetDialogEvent event) {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setGreetText(String text) {
        greetText = text;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_greet_dialog;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        editText = holder.getView(R.id.edit_greet);
        hintText = holder.getView(R.id.hint);
        if (!TextUtil.isEmpty(greetText))
            editText.setText(greetText);

        // The value "(无)" is treated as no greeting, so the field starts empty instead of showing
        // it.
        if (TextUtils.equals(greetText, "(无)")) {
            editText.setText("");
        }
        // Places the cursor after any prefilled text.
        editText.setSelection(editText.getText().length());

        // The limit of 25 drives both the hard LengthFilter and the hint. afterTextChanged repeats
        // 25 as a literal, so both places must change together.
        int count = 25;

        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(count)
        };

        editText.setFilters(filters);

        // The remaining count uses TextLengthUtil's length, not the raw character count. If it
        // returns 10, the hint reads 15.
        int currentCount = TextLengthUtil.getTextLength(editText.getText().toString());
        hintText.setText("还可以输入" + (count - currentCount) + "字");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentCount = TextLengthUtil.getTextLength(s.toString());
                hintText.setText("还可以输入" + (25 - currentCount) + "字");
            }
        });

        cancelButton = holder.getView(R.id.cancle);
        saveButton = holder.getView(R.id.save);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Clearing on dismiss means the next onUpdate starts from greetText again rather than from
        // leftover typing.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editText.setText("");
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does not dismiss. The listener receives the trimmed text, which may be
                // empty, and decides what to do next.
                if (greetListener != null)
                    greetListener.onSend(editText.getText().toString().trim());
            }
        });
    }

    public interface OnGreetSendListener {
        void onSend(String greet);
    }


}
