package com.vellara.app.room.api.bean;

/**
 * Where an enter came from (type: 2 a zone page, 6 a web page, 7 a hall card, 8 the hall guide)
 * and the greeting that goes with it; callers that have none pass null.
 */
public class EnterRoomCallback {
    public final int type;
    public final GreetInfo greetInfo;

    public EnterRoomCallback(int type, GreetInfo greetInfo) {
        this.type = type;
        this.greetInfo = greetInfo;
    }
}
