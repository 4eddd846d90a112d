package com.vellara.app.room.setting;

import app.proto.ChairMessages;

/**
 * The room's greeting and notice editor, as ReceptionNoticePresenter hands it the server's answers.
 */
public interface ReceptionNoticeView {

    void onReceptionLoaded(ChairMessages.SetReceptionRsp setReceptionRsp);

    void onRoomNoticeLoaded(ChairMessages.SetRoomNoticeRsp roomNoticeRsp);
}
