/*
 * Callbacks the gift record presenter uses to push room, high-price and personal gift records, and
 * a page switch, to the screen.
 */
package com.vellara.app.room.gift;

import java.util.ArrayList;
import java.util.List;

public interface IGiftRecordFragment {
    void onOver100GiftRecordUpdate(ArrayList<GiftRecordBean> records);

    void onPersonalGiftRecordGet(int type, List<PersonalRecordBean> list, int page);

    void onRoomRecordUpdate(ArrayList<GiftRecordBean> records);

    void switchToRoomRecodePage();
}
