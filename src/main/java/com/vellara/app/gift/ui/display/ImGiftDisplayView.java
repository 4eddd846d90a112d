package com.vellara.app.gift.ui.display;

import android.content.Context;

import com.garradex.miya.service.room.bean.PlayerBean;

/** The gift panel in a private chat: no receiver row, the gift goes to the chat's friend. */
public class ImGiftDisplayView extends GiftDisplayView implements IGiftBoardView {

    public ImGiftDisplayView(Context context) {
        super(context);
        receiverView.setVisibility(GONE);
        sendView.setImSendMode(true);
    }

    @Override
    public void show(long friendId) {
        sendView.setImPlayerId(friendId);
        PlayerBean friend = new PlayerBean();
        friend.setId(friendId);
        show(friend);
    }
}
