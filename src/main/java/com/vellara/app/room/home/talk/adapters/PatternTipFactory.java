package com.vellara.app.room.home.talk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomTalkMessageType;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.CommonProtos;

/**
 * The one-line system rows of a room mode switch (type 33: the room's new pattern, whose name the
 * session holds; the bean's type -1 for the owner of a gang-up room, who is asked to invite
 * friends) and of the quiet gang-up room's music tip (type 34).
 */
public class PatternTipFactory extends BaseTalkAdapter {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blank, parent, false);
        return new TipHolder(view);
    }

    public class TipHolder extends MessageViewHolder<TalkMessage> {
        private final TextView content;
        private final TextView inviteView;

        public TipHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(com.vellara.skin.R.drawable.room_talk_bg);
            content = itemView.findViewById(R.id.tv_blank_content);
            content.setTextColor(itemView.getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
            inviteView = itemView.findViewById(R.id.tv_invite);
            inviteView.setText(com.vellara.skin.R.string.gangup_invite_players);
            inviteView.setOnClickListener(v -> EventBus.post(new RouteHolders.RouteGroup()));
        }

        @Override
        public void setMessage(TalkMessage data) {
            super.setMessage(data);
            boolean ownerInvite = data.getType() == RoomTalkMessageType.TYPE_CHANGE_ROOM_PATTERN
                    && data.getData() != null && data.getData().getType() == -1;
            // The switch's line names the pattern the room has when it is first shown; it keeps
            // that text when the line is shown again after later switches.
            if (data.getContent() == null) {
                if (data.getType() == RoomTalkMessageType.TYPE_GAME_ROOM_MUSIC_TIPS) {
                    data.setContent(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_gang_up_music_tips));
                } else {
                    CommonProtos.RoomPattern pattern = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPatternCommon();
                    data.setContent(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_pattern_changed,
                            pattern != null && pattern.name != null ? pattern.name : ""));
                }
            }
            content.setText(data.getContent());
            inviteView.setVisibility(ownerInvite ? View.VISIBLE : View.GONE);
        }
    }
}
