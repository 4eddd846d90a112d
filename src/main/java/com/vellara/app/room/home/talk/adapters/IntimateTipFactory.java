/*
 * Announces a friendship level-up as a chat row in which both users' names are tappable.
 * setMessage truncates both names and builds an HTML sentence with the level number shown in
 * color. It parses that HTML into a SpannableStringBuilder. It then finds each name in the plain
 * text to attach a ClickableSpan that opens the matching profile.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.util.ObjectUtils;

/**
 * 亲密值提示
 */
public class IntimateTipFactory extends BaseTalkAdapter {


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.room_talk_intimate_tip_factory, parent, false);
        return new IntimateTipHolder(itemView);
    }


    public class IntimateTipHolder extends MessageViewHolder<TalkMessage> {
        private TextView contentView;
        /**
         * Holds the message id, which is the profile opened when the first name is tapped.
         * targetId holds the bean's to-id, which is the profile opened for the second name.
         */
        private long target; //发起信息的目标
        private long targetId;

        public IntimateTipHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_intimate_up_level);
        }


        @Override
        public void setMessage(TalkMessage talkMessage) {
            super.setMessage(talkMessage);
            if (talkMessage != null) {
                target = talkMessage.getId();
                TalkBean data = talkMessage.getData();
                targetId = data.getToId();
                // Both names are cut to 5 through ObjectUtils.truncate before they go into the
                // text. The same truncated strings are later searched for, so what is searched
                // matches what is shown.
                String name = ObjectUtils.truncate(data.getName(), 5);
                String toName = ObjectUtils.truncate(data.getToName(), 5);
                // htmlEncode escapes characters such as < and & in the names so Html.fromHtml does
                // not treat them as markup. Parsing decodes them again, so the displayed text
                // holds the names as typed.
                String html = String.format("恭喜 %s 和 %s 的挚友等级升级至 <font color='#FFE8A7'>%d</font> 级", TextUtils.htmlEncode(name), TextUtils.htmlEncode(toName), data.getValue());
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(Html.fromHtml(html));
                // s is the plain text after the tags are removed. Span offsets must be computed
                // against it, not against the HTML string, because the tags shift every index.
                String s = spannableBuilder.toString();
                try {
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            openProfile(target);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super.updateDrawState applies the default link styling first. The
                            // two lines after it override only the underline and the color.
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, s.indexOf(name),
                            s.indexOf(name) + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
                            ds.setColor(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, s.indexOf(toName),
                            s.indexOf(toName) + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
                contentView.setText(spannableBuilder);
                // LinkMovementMethod is what routes taps to the two ClickableSpans.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
