/*
 * Shows a chat line announcing that a magic effect was used, naming the sender, the target and the
 * effect. setMessage builds the sentence with a StringBuilder and records the offsets where the
 * target name is inserted. It then places three ClickableSpans: one on the sender name and two on
 * the target name. The sender span opens the message id's profile, and both target spans open the
 * to-id's profile.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;

/**
 * 特效的使用播报
 */
public class MagicWandFactory extends BaseTalkAdapter {



    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_chat_magic_wand, parent, false);
        return new MagicWandHolder(itemView);
    }


    public class MagicWandHolder extends MessageViewHolder<TalkMessage> {
        private TextView contentView;
        private long target; //发起信息的目标
        private long targetId;

        public MagicWandHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_onwheat_content);
        }

        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            if (talkMessage != null) {
                // Saved in fields because the span click handlers run later and read these values
                // at tap time.
                target = talkMessage.getId();
                TalkBean data = talkMessage.getData();
                String name = data.getName();
                String toName = data.getToName();
                targetId = data.getToId();

                // The order of the appends fixes every offset used below. Inserting or removing a
                // piece before a name means the recorded indices, and the literal start of 5, must
                // be changed to match.
                StringBuilder sb = new StringBuilder();
                sb.append("喵咪咪喵啾");
                sb.append(name);
                sb.append("对");
                // This is taken right before the target name is appended, so it is the name's
                // start. With a three-character sender name "Ann", the name occupies 5 to 8, the
                // single-character connector takes 8, and this index is 9.
                int firstBuilderIndex = sb.length();
                sb.append(toName);
                sb.append("施展了");
                sb.append(talkMessage.getContent());
                sb.append("，");
                // This is taken after the content and the comma, marking where the target name
                // appears a second time. With "Ann", target "Bo" and content "Wand", the first
                // "Bo" is 9 to 11, the three-character verb is 11 to 14, "Wand" is 14 to 18, the
                // comma is at 18, and this index is 19.
                int secondBuilderIndex = sb.length();
                sb.append(toName);
                sb.append("获得了魔法特效~");
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(sb.toString());
                try {
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(target);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            // The color comes from the application's resources rather than from
                            // the item view's context.
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, 5,
                            name.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
                try {
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(targetId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, firstBuilderIndex,
                            firstBuilderIndex + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
                try {
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(targetId);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, secondBuilderIndex,
                            secondBuilderIndex + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }


                contentView.setText(spannableBuilder);
                // LinkMovementMethod lets the TextView deliver taps to the three ClickableSpans.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
