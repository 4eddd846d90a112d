/*
 * Lets the user edit their wish text, capped at 100 characters, with a live remaining-count label.
 * setContent stores the starting text, and onUpdate writes it into the field after the watcher is
 * attached, so the counter starts from it. Save hides the keyboard and sends the text to the
 * profile manager's modifyMind, while cancel only closes. The dialog stays open after saving.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

/**
 * 修改心愿弹窗
 *
 */

public class WriteWishesDialog extends ShowDialog {

    private EditText inputEdit;
    private TextView countText;
    private TextView saveButton;
    private TextView cancelButton;
    /**
     * Kept so the count string can be resolved from resources.
     */
    private Context context;
    private String content;

    public WriteWishesDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_write_wisher;
    }


    /**
     * Enforces the 100-character limit by cutting the text, alongside the LengthFilter set in
     * onUpdate.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 取出Edittext的内容
            Editable editable = inputEdit.getText();
            // Example: pasting into a 95-character text to reach 108 cuts it back to the first 100
            // characters and clamps the caret to at most 100. The setText call runs this watcher
            // again, but the text is then exactly 100, so that inner call only updates the count.
            if (editable.length() > 100) {
                // 记录下光标当前的位置
                int selEndIndex = Selection.getSelectionEnd(editable);
                String text = editable.toString();
                String newStr = text.substring(0, 100);
                inputEdit.setText(newStr);
                // Read again after setText so the selection and the count use the shortened text.
                editable = inputEdit.getText();

                Selection.setSelection(editable, selEndIndex > editable.length() ? editable.length() : selEndIndex);
            }
            // 显示字数变化
            updateRemainCount(editable.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onUpdate(DialogHolder holder) {
        inputEdit = (EditText) holder.getView(R.id.edt_input);
        inputEdit.addTextChangedListener(textWatcher);

        countText = (TextView) holder.getView(R.id.tv_num);

        saveButton = (TextView) holder.getView(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        cancelButton = (TextView) holder.getView(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Hides the keyboard whenever the input loses focus.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    InputMethodManager imm = (InputMethodManager) BaseApp.getContext().getApplicationContext()
                            .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
                }
            }
        });
        // Both steps run after countText is assigned, because the setText in fillInput fires the
        // watcher, which writes to countText. The filter is installed first, so starting text
        // longer than 100 characters is cut when it is set.
        applyLengthFilter();
        fillInput();
    }

    private void applyLengthFilter() {
        InputFilter[] filter = {new InputFilter.LengthFilter(100)};
        inputEdit.setFilters(filter);
    }

    private void fillInput() {
        inputEdit.setText(content);
        // Puts the caret at the end of the loaded text.
        inputEdit.setSelection(inputEdit.getText().toString().length());
        updateRemainCount(inputEdit.getText().length());
    }

    private void updateRemainCount(int number) {

        // Shows 100 minus the current length; for example, 37 characters show 63.
        countText.setText(context.getResources().getString(com.vellara.skin.R.string.meownest_remain_font_num, 100 - number));
    }

    private void submit() {
        String text = inputEdit.getText().toString();
        if (text.length()> 100) {
            ToastUtils.show3("最多100个字!");
            return;
        }
        // The keyboard is closed before the update request is sent.
        InputMethodManager imm = (InputMethodManager) inputEdit.getContext().getApplicationContext()
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        // The text is sent as it is, including empty text; the result is not waited for and the
        // dialog is not dismissed here.
        ServiceLocator2.getService(IUserService.class).getUserBasicMgr().getProfileManager().modifyMind(text);
    }

    public void setContent(String content) {
        this.content = content;
    }

}
