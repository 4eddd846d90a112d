/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released within that right padding. The constructor reads the
 * RichText attributes, builds the icon from drawable_src, then registers itself as its own focus
 * listener and text watcher. The focus callback and, while focused, the text callbacks decide
 * whether the icon shows. When maxlimit is positive, each text change is measured and over-long
 * input is rolled back to the last accepted text; optional listeners receive clear taps and
 * forwarded text callbacks.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.skin.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    Drawable clearIcon;                //可用时的Ｄrawable
    /**
     * Mirrors the last onFocusChange value; the before and after text callbacks act and forward
     * only while it is true.
     */
    private boolean focused = false;
    private int touchX = 0;
    private ClearListener clearListener;
    private TextChangeListener extTextWatcher;
    private int drawableWidth;
    private int drawableHeight;
    private int drawableLocation;
    private Drawable sourceDrawable;
    /**
     * Last trimmed text that passed the maxLimit check; restored when a change goes over the
     * limit.
     */
    private String lastText = "";
    /**
     * Zero or below turns the length check off; the comparison uses TextLengthUtil.getCharLength,
     * not String.length.
     */
    private float maxLimit = 0f;
    private float minLimit = 0f;

    public void setExtTextWatcher(TextChangeListener extTextWatcher) {
        this.extTextWatcher = extTextWatcher;
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichText);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.RichText_drawable_width, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.RichText_drawable_height, 0);
        // Defaults to 1, the left slot in applyDrawableLocation's switch.
        drawableLocation = typedArray.getInt(R.styleable.RichText_drawable_location, 1);
        sourceDrawable = typedArray.getDrawable(R.styleable.RichText_drawable_src);
        maxLimit = typedArray.getFloat(R.styleable.RichText_maxlimit, 0f);
        minLimit = typedArray.getFloat(R.styleable.RichText_minlimit, 0f);
        typedArray.recycle();
        applyDrawableLocation();
        bindListeners();
        // Removes whatever applyDrawableLocation placed, so the field starts without icons;
        // clearIcon is kept and later shown only in the right slot by the focus and text
        // callbacks.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setMaxLimit(float v) {
        this.maxLimit = v;
    }

    private void applyDrawableLocation() {
        if (null != sourceDrawable) {
            // Needs drawable_src to be a BitmapDrawable; any other drawable type fails this cast.
            Bitmap bitmap = ((BitmapDrawable) sourceDrawable).getBitmap();
            if (drawableWidth > 0 && drawableHeight > 0) {
                clearIcon = new BitmapDrawable(getResources(), scaleBitmap(bitmap, drawableWidth, drawableHeight));
            } else {
                // Without both sizes set, the bitmap is copied at its own size, a scale of 1 on
                // each axis.
                clearIcon = new BitmapDrawable(getResources(), scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight()));
            }
            switch (drawableLocation) {
                case 1: //left
                    setCompoundDrawablesWithIntrinsicBounds(clearIcon, null, null, null);
                    break;
                case 2://top
                    setCompoundDrawablesWithIntrinsicBounds(null, clearIcon, null, null);
                    break;
                case 3: //right
                    setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                    break;
                case 4://bottom
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, clearIcon);
                    break;
            }
        }
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Separate factors per axis, so the aspect ratio is not kept: a 48x32 bitmap asked for
        // 24x24 gets 0.5 horizontally and 0.75 vertically.
        matrix.postScale((float) width * 1.0f / originalWidth, (float) height * 1.0f / originalHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    private void bindListeners() {
        try {
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is the text before the edit, so the icon reflects the old content until
        // onTextChanged and afterTextChanged update it.
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (null != clearIcon) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            }
            if (null != extTextWatcher) {
                extTextWatcher.onBeforeTextChanged(s, start, count, after);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (null != clearIcon) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            }
        }
        // Length is measured on the trimmed text, so leading and trailing spaces neither count
        // toward the limit nor survive a rollback.
        String cl = s.toString().trim();
        if (maxLimit > 0f) {
            if (TextLengthUtil.getCharLength(cl) > this.maxLimit) {
                // setText runs these watcher callbacks again with lastText; the cursor is then put
                // at the end of the restored text.
                setText(lastText);
                setSelection(lastText.length());
            } else {
                lastText = cl;
            }
        }
        // Unlike the before and after forwards, this one runs whether or not the field is focused.
        if (null != extTextWatcher) {
            extTextWatcher.onTextChanged2(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (null != clearIcon) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            }
            if (null != extTextWatcher) {
                extTextWatcher.onAfterTextChanged(s);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchX = (int) event.getX();
                // Includes the right drawable's width and padding when the icon is showing,
                // otherwise only the right padding.
                int resetPadding = getCompoundPaddingRight();
                // Example: width 600 and compound right padding 80; a release at x 530 leaves 70 ≤
                // 80, so the text is cleared.
                if ((getWidth() - touchX) <= resetPadding) {
                    if (!TextUtils.isEmpty(getText().toString())) {
                        setText("");
                        if (null != clearListener) {
                            clearListener.onClear();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    public void onCleared() {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            this.focused = hasFocus;
            // The else branch runs on losing focus or when empty; setting null in all four slots
            // also drops any other compound drawable.
            if (hasFocus && !TextUtils.isEmpty(getText().toString())) {
                if (null != clearIcon) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                }
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setClearTextListener(ClearListener clearTextListener) {
        this.clearListener = clearTextListener;
    }

    public interface ClearListener {
        void onClear();
    }

    public interface TextChangeListener {
        void onBeforeTextChanged(CharSequence s, int start, int count, int after);

        void onAfterTextChanged(Editable s);

        void onTextChanged2(CharSequence s, int start, int before, int count);
    }
}
