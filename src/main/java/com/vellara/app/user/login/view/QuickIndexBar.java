/*
 * Draws the letters # and A–Z stacked down a vertical strip and maps touches to letters. onMeasure
 * splits the measured height into 27 equal slots, onDraw centres each letter in its slot, and
 * onTouchEvent turns the touch's y position into a slot index. When the finger goes down, or moves
 * into a new slot, the letter is reported to the listener and shown in the attached TextView.
 * Lifting the finger hides that TextView. setTextView should be called before touches arrive,
 * because each handled touch uses that view.
 */
package com.vellara.app.user.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.KerryApp;
import com.dalsarel.core.ResourceTool;
import com.vellara.skin.R;

/**
 * 右侧字母快速索引栏
 */
public class QuickIndexBar extends View {
    public static final String[] LETTERS = new String[]{
            "#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };
    private static final int TEXT_COLOR = KerryApp.getColor(R.color.COLOR_T4);
    private Paint paint;
    private int viewWidth;
    /**
     * Slot index of the last letter reported; it lets repeated callbacks be skipped while the
     * finger stays in one slot.
     */
    int lastIndex;
    private int viewHeight;
    private float letterHeight;
    private OnLetterSelectedListener letterListener;
    private TextView letterTextView;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(ResourceTool.dp2px(14.0f));
        paint.setColor(TEXT_COLOR);
        paint.setAntiAlias(true);
    }

    /**
     * Width and height come from the tight bounds of the glyphs rather than from font metrics, so
     * each letter is centred on its own ink.
     */
    public int measureTextWidth(String word) {
        Rect targetRect = new Rect();
        paint.getTextBounds(word, 0, word.length(), targetRect);
        return targetRect.width();
    }

    public int measureTextHeight(String word) {
        Rect targetRect = new Rect();
        paint.getTextBounds(word, 0, word.length(), targetRect);
        return targetRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text;
        for (int i = 0; i < LETTERS.length; i++) {
            text = LETTERS[i];
            int textX = viewWidth / 2 - measureTextWidth(text) / 2;
            // The baseline sits at the slot's middle plus half the glyph height. With 20 px slots
            // and a 10 px tall glyph, index 2 gets 10 + 5 + 40 = 55.
            float textY = (letterHeight / 2 + measureTextHeight(text) / 2) + letterHeight * i;
            canvas.drawText(text, textX, textY, paint);
        }
    }

    /**
     * 测量view的大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // 每个字母的高度
        letterHeight = viewHeight * 1.0f / LETTERS.length;
    }

    /**
     * 当字母被选择的时候，回调方法
     */
    public interface OnLetterSelectedListener {
        void onLetterSelected(String word);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing y by the slot height gives the slot: y = 95 with 20 px slots is index
                // 4, which is "D". A touch outside the range is ignored but still returns true, so
                // the later move and up events arrive.
                lastIndex = (int) (event.getY() / letterHeight);
                if (lastIndex >= 0 && lastIndex < LETTERS.length) {
                    String text = LETTERS[lastIndex];
                    if (letterListener != null) {
                        letterListener.onLetterSelected(text);
                    }
                    letterTextView.setVisibility(VISIBLE);
                    letterTextView.setText(text);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / letterHeight);
                if (index >= 0 && index < LETTERS.length) {
                    // The callback fires only when the slot changes, so sliding within one letter
                    // reports it once.
                    if (index != lastIndex) {
                        String word = LETTERS[index];
                        if (letterListener != null) {
                            letterListener.onLetterSelected(word);
                        }
                        letterTextView.setVisibility(VISIBLE);
                        letterTextView.setText(word);
                    }
                    lastIndex = index;
                }
                break;
            case MotionEvent.ACTION_UP:
                letterTextView.setVisibility(GONE);
                break;
        }

        // Move and up events go on to the base View handling after the updates above.
        return super.onTouchEvent(event);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        letterListener = listener;
    }

    public void setTextView(TextView textView) {
        letterTextView = textView;
    }
}
