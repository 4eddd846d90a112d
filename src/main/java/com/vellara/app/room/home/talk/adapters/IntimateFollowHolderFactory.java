/*
 * Renders a system tip shown in the room chat after a follow, and hides the row's container when
 * the message value is 0. Otherwise the holder parses the message's public text as HTML and turns
 * the sender name and the target name inside it into clickable white spans without underline. The
 * sender span calls openProfile with the message id and the target span calls it with the target
 * id. Both ids are fields set during setMessage, so a span reads the values of the latest bind,
 * not of the bind that created it.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.chat.MessageViewHolder;

/**
 * 关注后的系统消息
 */
public class IntimateFollowHolderFactory extends BaseTalkAdapter {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_follow_item, parent, false);
        return new IntimateFollowViewHolder(view);
    }

    @Override
    public void release() {
    }

    public class IntimateFollowViewHolder extends MessageViewHolder<TalkMessage> {
        private FrameLayout containerLayout;
        private TextView contentView;
        /**
         * Target id of the latest bind, read by the target span when it is tapped.
         */
        private long targetId;
        private long messageId;

        public IntimateFollowViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_intimate_tip_content);
            containerLayout = (FrameLayout) itemView.findViewById(R.id.fl_layout);
        }

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            // A null message returns after the superclass call and leaves the row's views
            // unchanged.
            if (message == null) {
                return;
            }
            messageId = message.getId();
            TalkBean talkBean = message.getData();
            String fromName = message.getName();
            // The target name comes from talkBean.getName(), while the sender name comes from the
            // message itself.
            String toName = talkBean.getName();
            targetId = talkBean.getToId();//取目标对象
            // A value of 0 hides the whole container. Any other value shows it, and an empty
            // public text then leaves the content view with whatever text it had before.
            if (talkBean.getValue() == 0) {
                containerLayout.setVisibility(View.GONE);
            } else {
                containerLayout.setVisibility(View.VISIBLE);
                String content = talkBean.getPublicText();
                if (!TextUtils.isEmpty(content)) {
                    applyClickableNames(content, fromName, toName);
                }
            }
        }

        private void applyClickableNames(String content, String fromName, String toName) {
            // The builder keeps the style and link spans that Html.fromHtml produced, and the
            // clickable spans are laid on top of them.
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(content));
            content = spannableStringBuilder.toString();
            // The names are searched in the rendered text, so contains() guarantees indexOf is not
            // -1 and each range lies inside the text the spans are set on.
            if (content.contains(fromName)) {
                try {
                    // The sender span covers the first occurrence of fromName: in "Ann followed
                    // Bob" it runs from 0 to 3.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(messageId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, content.indexOf(fromName), content.indexOf(fromName) + fromName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                }
            }
            if (content.contains(toName)) {
                try {
                    // The target span uses lastIndexOf, so it covers the last occurrence. In "Ann
                    // followed Bob" that is 13 to 16. In "Ann followed Ann" the sender span gets 0
                    // to 3 and the target span gets 13 to 16, so equal names still yield two
                    // separate spans.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(targetId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, content.lastIndexOf(toName), content.lastIndexOf(toName) + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                }
            }
            contentView.setText(spannableStringBuilder);
            // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
            // without it the spans would only change colour.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
