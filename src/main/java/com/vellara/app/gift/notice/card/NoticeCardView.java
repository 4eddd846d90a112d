package com.vellara.app.gift.notice.card;

/**
 * The notice card page as its presenter sees it: the gift the card is for, and the end of a save.
 */
public interface NoticeCardView {
    void onSaveFinished(boolean isSavedSuccess, String savePath);

    int getGiftId();
}
