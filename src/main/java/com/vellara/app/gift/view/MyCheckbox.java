/*
 * Checkbox that draws its selector image on the left at a fixed 50 by 50 pixel size with 10 dp
 * spacing. It switches text color on each setChecked call: a skin color when checked, light grey
 * when not.
 */
package com.vellara.app.gift.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;

public class MyCheckbox extends AppCompatCheckBox {
    
    public MyCheckbox(Context context) {
        this(context, null);
    }
    
    public MyCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MyCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context);
    }
    
    private void initDrawable(Context context) {
        Drawable d = context.getResources().getDrawable(com.vellara.skin.R.drawable.gift_checkbox_selector);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
        // nothing visible is drawn.
        d.setBounds(0, 0, 50, 50);
        setCompoundDrawablePadding(DisplayUtil.dp2px(10.0F));
        setCompoundDrawables(d, null, null, null);
    }
    
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Reads back the state after super, so the color matches what the base class actually
        // stored.
        if (this.isChecked()) {
            setTextColor(getResources().getColor(com.vellara.skin.R.color.COLOR_DT9));
        } else {
            setTextColor(ColorUtil.parseColor("#e5e5e5"));
        }
    }
}
