/*
 * The display contract that the gray gift wall presenter fills with wall items.
 */
package com.vellara.app.user.ui.mewo.zone.gift;

import app.proto.GiftProto;

import java.util.List;

public interface GrayGiftWallView {

    void showGiftWall(List<GiftProto.GiftWallItem> list);
}
