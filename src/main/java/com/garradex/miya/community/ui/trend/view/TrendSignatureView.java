/*
 * Shows a trend's content as a short signature line, and hides the whole view when that content is
 * empty. It overrides getContentViewId and createPresenter for the ApiRequest base class. Its
 * extra constructors resolve defaults through a bitmask before delegating to the three-argument
 * constructor.
 */
package com.garradex.miya.community.ui.trend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.community.R;
import com.dalvenix.core.ui.mvp.ApiRequest;


import proto.community.CommunityMsgProto;

/**
 * 个性签名布局
 */
public final class TrendSignatureView extends ApiRequest<ITrendSignatureView, TrendSignaturePresenter> implements ITrendSignatureView {


    /**
     * data must not be null; content is read without a check. tv_trend_signature must exist in the
     * inflated layout.
     */
    public final void initData(CommunityMsgProto.Trend data) {
        if (TextUtils.isEmpty(data.content)) {
            setVisibility(View.GONE);
            return;
        }
        String siganture;
        // Signatures longer than 25 characters are cut and end with "..."
        if (data.content.length() > 25) {
            // A 30-character content becomes its first 25 characters plus "...", 28 characters in
            // total; exactly 25 characters are kept unchanged.
            siganture = data.content.subSequence(0, 25) + "...";
        } else {
            siganture = data.content;
        }
        TextView tvSignature = findViewById(R.id.tv_trend_signature);
        tvSignature.setText(siganture);
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_view_trend_signature;
    }

    @Override
    protected TrendSignaturePresenter createPresenter() {
        return new TrendSignaturePresenter();
    }

    public TrendSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TrendSignatureView(Context context) {
        // Mask 6 sets bits 2 and 4, giving (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public TrendSignatureView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; arguments whose bit
     * is clear pass through unchanged.
     */
    public TrendSignatureView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? ((AttributeSet) null) : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }


}
