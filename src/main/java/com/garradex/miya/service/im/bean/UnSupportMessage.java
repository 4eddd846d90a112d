/*
 * Stands in for message types the app cannot render: showMessage resets the holder and shows a
 * fixed upgrade notice, and getSummary returns the same text.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 不支持的消息类型
 */

public final class UnSupportMessage extends TMessage {

    public UnSupportMessage(V2TIMMessage v2TIMMessage) {
        super();
        this.message = v2TIMMessage;
    }

    /**
     * It does not call checkRevoke, so a revoked message of this kind still shows the notice.
     */
    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder,
                            Context context) {
        clearView(viewHolder);

        TextView textView = new TextView(BaseApp.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_333333));
        textView.setText("不支持消息类型，请升级新版本");

        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        return "不支持消息类型，请升级新版本";
    }
}
