/*
 * A title bar inflated from common_nav_top into this RelativeLayout, offering only a title setter
 * and a back-button click hook; both look up their child view by id on each call.
 */
package com.vellara.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.vellara.app.R;

public final class CommonNavTop extends RelativeLayout {

    public CommonNavTop(Context context) {
        this(context, null);
    }

    public CommonNavTop(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CommonNavTop(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.common_nav_top, this, true);
    }

    public final void setTitle(String title) {
        // Null or empty titles are ignored, so the previous title stays.
        if (TextUtils.isEmpty((CharSequence) title)) {
            return;
        }
        View findViewById = findViewById(R.id.txtTitle);
        ((TextView) findViewById).setText(title);
    }

    public final void setOnBackClickListener(View.OnClickListener listener) {
        findViewById(R.id.btnBack).setOnClickListener(listener);
    }
}
