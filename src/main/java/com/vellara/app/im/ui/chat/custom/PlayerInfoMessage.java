/*
 * Shows a player's introduction text in the left bubble, collapsed to five lines with an expand
 * and collapse toggle when it is longer. showMessage inflates the layout once per bubble.
 * getBubbleView sets up the time label and panels each time it is called, and then hands back the
 * bubble to fill. The line count is checked after layout, because it is only known once the text
 * has been measured.
 */
package com.vellara.app.im.ui.chat.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.im.R;
import com.dalvenix.core.app.BaseApp;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.timchat.utils.TimeUtil;

/**
 * 介绍消息
 */
public class PlayerInfoMessage extends TMessage {

    public PlayerInfoMessage(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, final Context context) {
        // When the bubble already holds a child, the row keeps that earlier view, including its
        // text. Only the time label and panel visibility are refreshed by this getBubbleView call.
        if (getBubbleView(viewHolder).getChildAt(0) != null) {
            return;
        }
        // Inflated without attaching, because the view is added by hand at the end of the method,
        // after its listeners are set.
        final LinearLayout infoView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.order_player_info_chat_layout, getBubbleView(viewHolder), false);
        final TextView info = (TextView) infoView.findViewById(R.id.player_info_tv);
        final TextView allInfo = (TextView) infoView.findViewById(R.id.player_all_info_tv);
        final View divider = infoView.findViewById(R.id.player_info_divider);
        final String introduce = message.getTextElem().getText();
        info.setText(introduce);
        // getLineCount is 0 until the TextView has been laid out, so the check is posted to run
        // after the layout pass.
        info.post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    return;
                }
                // For example, text that wraps to 7 lines is cut to 5 and the toggle and divider
                // appear, while text of 5 lines or fewer hides both.
                if (info.getLineCount() > 5) {
                    info.setMaxLines(5);
                    allInfo.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    allInfo.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
            }
        });
        allInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current maxLines holds the toggle's state. At 5 it expands to unlimited and
                // shows the collapse label and icon, and otherwise it collapses back to 5.
                if (info.getMaxLines() == 5) {
                    info.setMaxLines(Integer.MAX_VALUE);
                    allInfo.setText(context.getText(com.vellara.skin.R.string.im_pack_up_info));
                    allInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(com.vellara.skin.R.drawable.icon_im_introduce_retract), null);
                } else {
                    info.setMaxLines(5);
                    allInfo.setText(context.getText(com.vellara.skin.R.string.im_all_info));
                    allInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(com.vellara.skin.R.drawable.icon_im_introduce_open), null);
                }
            }
        });
        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(infoView);
    }


    @Override
    public String getSummary() {
        return BaseApp.getContext().getString(com.vellara.skin.R.string.im_summary_info);
    }

    @Override
    public void save() {

    }


    /**
     * Called again on every use, so each call shows the time label when needed, shows the left
     * panel, hides the right one, and returns the left message container.
     */
    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.getTimestamp()));
        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        return viewHolder.leftMessage;
    }

}
