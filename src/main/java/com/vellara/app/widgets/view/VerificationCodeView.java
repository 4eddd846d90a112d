/*
 * An EditText that accepts only numeric input of at most six characters. After every text change
 * it reports whether exactly six characters are present. The listener is optional and can be set
 * at any time after construction.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SMS code field: six digits; the listener hears when the code is complete and when it is not
 * any more.
 */
public class VerificationCodeView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter rejects input past six characters, so a length of exactly six is the
        // only complete case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                // Every change is reported, including programmatic setText. Typing 12345 calls
                // onCodeIncomplete after each digit, and the sixth digit calls onCodeFinished with
                // 123456. Deleting a digit then calls onCodeIncomplete again.
                if (s.length() == CODE_LENGTH) {
                    onCodeFinishListener.onCodeFinished(s.toString());
                } else {
                    onCodeFinishListener.onCodeIncomplete();
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    public interface OnCodeFinishListener {
        void onCodeFinished(String code);

        void onCodeIncomplete();
    }
}
