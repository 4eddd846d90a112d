/*
 * Binds a talk message into one text line whose look depends on the message data's free flag. Flag
 * 0 renders the content as HTML with tappable links, flag 1 as plain text, and any other value as
 * a span-decorated string where slices of the content open the sender's and receiver's profiles
 * and a slice near the end jumps to a room. Each case uses the same yellow text color. Tapping the
 * text view itself posts a RouteSpare event; when the message has no data only the base binding
 * runs.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.Html;
import android.text.SpannableString;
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
import com.dalvenix.core.util.ObjectUtils;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.result.RouteHolders.RouteSpare;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator;

public class BlankChatAdapter extends BaseTalkAdapter{

    public BlankChatAdapter() {}

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createBlankHolder(parent);
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches holder views itself;
     * createViewHolder only delegates here.
     */
    public BlankViewHolder createBlankHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blank, parent, false);
        return new BlankViewHolder(view);
    }

    public class BlankViewHolder extends MessageViewHolder<TalkMessage>{
        public TextView textView;
        public BlankViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_blank_content);
            // Set once per holder, so the click behaviour is the same for every message bound to
            // it.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.post(new RouteSpare());
                }
            });
        }

        @Override
        public void setMessage(final TalkMessage message) {
            super.setMessage(message);
            final TalkBean data = message.getData();
            if (data != null) {
                int freeFlag = data.getFreeFlag();
                if (freeFlag == 0) {
                    textView.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    Spanned spconte = Html.fromHtml(message.getContent());
                    textView.setText(spconte);
                    textView.setVisibility(View.VISIBLE);
                    // Without LinkMovementMethod the links from the HTML parse would be drawn but
                    // would not respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (freeFlag == 1) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    textView.setText(message.getContent());
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    // Ids are copied into final locals so the anonymous spans below can capture
                    // them.
                    final long sendId = data.getSendId();
                    final long receiveId = data.getReceiveId();
                    String sendName = data.getName();
                    String receiveName = data.getToName();
                    // Offsets are fixed: the sender span runs from index 3 to 3 plus the sender
                    // name length, and the receiver span starts three characters after that. With
                    // sender "Ann" and receiver "Bo" the spans are [3,6) and [9,11).
                    SpannableString ss = new SpannableString(message.getContent());
                    // Sender name, then receiver name, each opening that user's profile
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // An id of zero or below opens no profile, though the span is still
                            // drawn.
                            if (sendId > 0) {
                                openProfile(sendId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.notice_999999));
                            // Grey with no underline, replacing ClickableSpan's default link color
                            // and underline.
                            ds.setUnderlineText(false);
                        }
                    }, 3, 3 + ObjectUtils.nullToEmpty(sendName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            if (receiveId > 0) {
                                openProfile(receiveId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.notice_999999));
                            ds.setUnderlineText(false);
                        }
                    }, 6 + ObjectUtils.nullToEmpty(sendName).length(), 6 + ObjectUtils.nullToEmpty(sendName).length() + ObjectUtils.nullToEmpty(receiveName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Trailing link text that jumps to the room
                    ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Uses the message id, not any id from the talk data.
                            ServiceLocator.get(RoomEntryNavigator.class)
                                    .jumpRoom(message.getId());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                            ds.setUnderlineText(false);
                        }
                    };
                    // The room link covers six characters ending one before the last: content of
                    // length 20 gives [13,19). Content shorter than seven characters makes setSpan
                    // throw, which is caught and reported so binding still finishes.
                    try {
                        ss.setSpan(span, message.getContent().length() - 7, message.getContent().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashProxy.postCatchedException(e);
                    }
                    // Needed so all three clickable spans receive taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(ss);
                }
            }
        }
    }

}
