/*
 * Handles a tap on a gift-rank row by navigating with ARouter to the hall rank-gift second-level
 * route, passing the gift's id and name.
 */
package com.vellara.app.user.ui.visitingcard;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.proto.CommonProtos.GiftRank;

final class GiftRankClickListener implements View.OnClickListener {

    final GiftRank giftRank;

    @Override
    public final void onClick(View it) {
        // The numeric gift id is sent as a string extra through String.valueOf, and the name is
        // passed unchanged.
        ARouter.getInstance().build("/hall/RankGiftSecondLevelActivity").withString("giftid", String.valueOf(this.giftRank.giftId)).withString("giftname", this.giftRank.giftName).navigation();
    }

    GiftRankClickListener(GiftRank giftRank) {
        this.giftRank = giftRank;
    }
}
