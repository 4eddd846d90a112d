/*
 * A talk message for a session that also carries a FlyScreenBean. The bean stays null until
 * setFlyScreen is called.
 */
package com.vellara.app.common.data;

import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.room.bean.TalkMessage;

public class FlyScreenMessage extends TalkMessage {
    private FlyScreenBean mFlyScreen;

    public FlyScreenMessage(long sessionId) {
        super(sessionId);
    }

    public void setFlyScreen(FlyScreenBean flyScreen) {
        mFlyScreen = flyScreen;
    }

}
