package com.vellara.app.widgets.roomjoinanimationview;

import com.vellara.app.common.data.notice.NoticeBean;

import app.proto.ChairMessages;

/** The room's entrance view as its presenter drives it: a player who entered, an intimate notice. */
public interface JoinAnimationContract {
    void onPlayerChanged(ChairMessages.ChairNickInfo player);

    void onNoticeReceived(NoticeBean noticeBean);
}
