/*
 * Builds a tip line for a talk message: the content is parsed as HTML into a builder, and when the
 * talk bean's free flag is 8 a room-collect icon is appended after a space. The icon depends on
 * the current room session: an uncollected room gets a tappable collect icon, a collected room
 * gets the collected icon behind a span that does nothing. Tapping the collect icon collects the
 * room if it still isn't, then swaps the shown text for the same prefix followed by the collected
 * icon. Without a talk bean the view is set to empty text.
 */
package com.vellara.app.room.home.talk.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.CenteredImageSpan;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator;

public final class GameListView extends TalkItemAdapter {
    public GameListView() {
    }

    @Override
    public TalkViewHolder createViewHolder2(ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.room_chat_tip_item, parent, false);
        return (TalkViewHolder) (new GameListView.TipViewHolder(view));
    }

    public final class TipViewHolder extends TalkViewHolder {
        /**
         * Bound once in the constructor; both setMessage and a collect tap write into it.
         */
        private HtmlSimpleTextView contentView;

        @Override
        public void setMessage(TalkMessage msg) {
            super.setMessage(msg);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // talkBean is an inherited field; when it is null nothing is parsed and the empty
            // builder is shown.
            if(this.talkBean != null) {
                TalkBean td = this.talkBean;

                int freeFlag = td.getFreeFlag();
                sb.append((CharSequence)Html.fromHtml(msg != null?msg.getContent():null));
                if(freeFlag == 8) {
                    // Collect state comes live from the room session at bind time, not from the
                    // message.
                    Object roomService = ServiceLocator.get(IRoomService.class);
                    IRoomSession roomSession = ((IRoomService)roomService).getRoomSession();
                    RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                    // Tappable collect icon until the room is collected
                    if(!roomBaseInfo.isCollect()) {
                        this.setNameText(sb);
                    } else {
                        this.appendCollectedIcon(sb);
                    }
                }
            }

            this.contentView.setText((CharSequence)sb);
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Appends a space, then a one-character string carrying the collect icon, and wraps that
         * character in a CollectRoomSpan. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and 33 is
         * SPAN_EXCLUSIVE_EXCLUSIVE. start is taken after the space, so for HTML text of 10
         * characters the space sits at 10 and the icon at [11,12); the span records 11 and this
         * builder.
         */
        public final void setNameText(SpannableStringBuilder sb) {
            Drawable drawable = ContextCompat.getDrawable((Context)BaseApp.getContext(), com.vellara.skin.R.drawable.room_talk_icon_collect);

            // A failure is reported and leaves the builder with whatever was appended before it.
            try {
                sb.append((CharSequence)" ");
                CenteredImageSpan e = new CenteredImageSpan(drawable);
                SpannableString nameSpan = new SpannableString((CharSequence)" ");
                nameSpan.setSpan(e, nameSpan.length() - 1, nameSpan.length(), 17);
                int start = sb.length();
                sb.append((CharSequence)nameSpan);
                int end = sb.length();
                sb.setSpan(new GameListView.TipViewHolder.CollectRoomSpan(start, sb), start, end, 33);
            } catch (Exception ex) {
                ex.printStackTrace();
                CrashProxy.postCatchedException(ex);
            }

        }

        /**
         * Same layout as setNameText but with the collected icon and a span whose tap does
         * nothing, so tapping the collected icon has no effect.
         */
        public final void appendCollectedIcon(SpannableStringBuilder sb) {
            Drawable drawable = ContextCompat.getDrawable((Context)BaseApp.getContext(), com.vellara.skin.R.drawable.room_talk_icon_collected);

            try {
                sb.append((CharSequence)" ");
                CenteredImageSpan e = new CenteredImageSpan(drawable);
                SpannableString nameSpan = new SpannableString((CharSequence)" ");
                nameSpan.setSpan(e, nameSpan.length() - 1, nameSpan.length(), 17);
                int start = sb.length();
                sb.append((CharSequence)nameSpan);
                int end = sb.length();
                sb.setSpan(new GameListView.TipViewHolder.CollectedNoopSpan(), start, end, 33);
            } catch (Exception ex) {
                ex.printStackTrace();
                CrashProxy.postCatchedException(ex);
            }

        }

        public TipViewHolder(View itemView) {
            super(itemView);
            View content = itemView.findViewById(R.id.tvChatContent);
            this.contentView = (HtmlSimpleTextView)content;
        }

        /**
         * Keeps the builder it was placed in and the icon's index so a tap can rebuild the line
         * from the text before the icon.
         */
        public final class CollectRoomSpan extends ClickableSpan {
            private final int startIndex;
            private final SpannableStringBuilder sb;

            @Override
            public void onClick(View widget) {
                Object roomService = ServiceLocator.get(IRoomService.class);
                IRoomSession roomSession = ((IRoomService)roomService).getRoomSession();
                RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                // Rechecked on tap so a room already collected is not collected again; the icon is
                // swapped either way.
                if(!roomBaseInfo.isCollect()) {
                    roomService = ServiceLocator.get(IRoomService.class);
                    ((IRoomService)roomService).getRoomBasicMgr().collectRoom();
                }

                // The prefix keeps the HTML text and its trailing space, and appendCollectedIcon
                // adds another space, so with startIndex 11 the collected icon lands at [12,13).
                CharSequence prefix = this.sb.subSequence(0, this.startIndex);
                SpannableStringBuilder collected = new SpannableStringBuilder(prefix);
                GameListView.TipViewHolder.this.appendCollectedIcon(collected);
                // Updates the view directly without going through setMessage.
                GameListView.TipViewHolder.this.contentView.setText((CharSequence)collected);
            }

            CollectRoomSpan(int startIndex, SpannableStringBuilder sb) {
                this.startIndex = startIndex;
                this.sb = sb;
            }
        }

        public final class CollectedNoopSpan extends ClickableSpan {
            CollectedNoopSpan() {
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }
}
