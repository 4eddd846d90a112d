/*
 * Shows a follow announcement as a chat row in which the sender's and the target's names are
 * tappable. The holder saves the sender id and the target id from each bound message. showLinks
 * then marks the first place the sender name occurs and the last place the target name occurs as
 * ClickableSpans. Each span opens the profile for its saved id. A data value of 0 hides the whole
 * content container, and an empty public text leaves the view blank.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalvenix.core.crash.CrashProxy;

/**
 * 跟单相关item
 */

public class FollowItemFactory extends BaseTalkAdapter {



    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_onwheat_follow_item, parent, false);
        // The holder is built here and keeps its views and saved ids between binds. Each
        // setMessage call overwrites those ids.
        return new FollowItemHolder(itemView);
    }

    /**
     * No resources are held at the factory level, so there is nothing to free.
     */
    @Override
    public void release() {

    }

    public class FollowItemHolder extends MessageViewHolder<TalkMessage> {
        private TextView contentView;
        private FrameLayout container;
        private long messageId; //发信息的人
        private long targetId; //获取信息的人

        public FollowItemHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_onwheat_content);
            container = (FrameLayout) itemView.findViewById(R.id.fl_layout);
        }


        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            // A null message skips every update, so the row keeps its previous state. The data
            // bean itself is used without a null check.
            if (talkMessage != null) {
                TalkBean data = talkMessage.getData();
                // Both ids are stored in fields, not captured in locals, because the span click
                // handlers read them later when tapped.
                messageId = talkMessage.getId();
                targetId = data.getToId();
                String fromName = talkMessage.getName();
                String targetName = data.getName();
                // The visibility must be set on both branches. A recycled row that was hidden for
                // a value-0 message would otherwise stay hidden.
                if (data.getValue() == 0) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    // The text is rebuilt only when public text is present. An empty text clears
                    // the view.
                    if (!TextUtils.isEmpty(data.getPublicText())) {
                        showLinks(data.getPublicText(), fromName, targetName);
                    } else {
                        contentView.setText("");
                    }
                }

            }
        }

        /**
         * Builds the spannable text, adds up to two name links and puts the result in contentView.
         * A name that is not in the content is simply left unlinked.
         */
        private void showLinks(String content, String fromName, String targetName) {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
            // The contains check keeps indexOf from returning -1, which would give setSpan an
            // invalid range. An empty fromName passes this check and yields a zero-length span at
            // index 0.
            if (content.contains(fromName)) {
                try {
                    // The span covers the first occurrence of the sender name. For "Tom follows
                    // Amy" with sender "Tom", the range is 0 to 3, end exclusive.
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(messageId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The link default of underline and accent color is replaced with no
                            // underline and the room chat white color, so the names look like the
                            // rest of the text.
                            ds.setUnderlineText(false);
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, content.indexOf(fromName), content.indexOf(fromName) + fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // A failed setSpan is printed and reported to CrashProxy. The text is still
                    // shown, just without this link.
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
            }
            // The target uses lastIndexOf so it is matched from the end. In "Tom follows Amy" with
            // target "Amy", lastIndexOf gives 12, so the span runs from 12 to 15.
            if (content.contains(targetName)) {
                try {

                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(targetId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, content.lastIndexOf(targetName), content.lastIndexOf(targetName) + targetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
            }
            contentView.setText(spannableBuilder);
            // Without LinkMovementMethod the TextView sends no taps to the ClickableSpans, and
            // neither profile would open.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
