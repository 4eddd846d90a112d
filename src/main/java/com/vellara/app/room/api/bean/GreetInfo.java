package com.vellara.app.room.api.bean;

/**
 * The greeting an enter carries: its kind, the user it is about, the shared item, the position of
 * the card that was tapped, two texts and two numbers the caller adds.
 */
public class GreetInfo {
    public final int type;
    public final long userId;
    public final String shareId;
    public final int position;
    public final String text1;
    public final String text2;
    public final int value1;
    public final int value2;

    public GreetInfo(int type, long userId, String shareId, int position, String text1, String text2,
                     int value1, int value2) {
        this.type = type;
        this.userId = userId;
        this.shareId = shareId;
        this.position = position;
        this.text1 = text1;
        this.text2 = text2;
        this.value1 = value1;
        this.value2 = value2;
    }
}
