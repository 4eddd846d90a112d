package com.vellara.app.gift.service.event;

import com.garradex.miya.service.gift.data.GiftAnimBean;

/** A gem's box has been opened: the gift that came out of it. */
public class OpenBoxGiftEvent {
    private final GiftAnimBean animBean;

    public OpenBoxGiftEvent(GiftAnimBean animBean) {
        this.animBean = animBean;
    }

    public GiftAnimBean getAnimBean() {
        return animBean;
    }
}
