/*
 * Holds the player id, the in-room, banned-from-speaking, in-chat and from-gift flags, and the
 * chair id. VisitingCard.show reads all of these except the ban flag. Unset values stay false or
 * 0.
 */
package com.vellara.app.user.ui.visitingcard;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class VisitBean {
    private long playerId;
    private boolean isInRoom;
    private boolean isBanSpeak;
    private boolean isInChat;
    private boolean isFromGift;
    private int chairId;

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }

    public void setBanSpeak(boolean banSpeak) {
        isBanSpeak = banSpeak;
    }

    public long getPlayerId() {
        return playerId;
    }

    public boolean isInRoom() {
        return isInRoom;
    }

    public boolean isBanSpeak() {
        return isBanSpeak;
    }

    public boolean isInChat() {
        return isInChat;
    }

    public void setInChat(boolean inChat) {
        isInChat = inChat;
    }

    public boolean isFromGift() {
        return isFromGift;
    }

    public void setFromGift(boolean fromGift) {
        isFromGift = fromGift;
    }

    public int getChairId() {
        return chairId;
    }

    public void setChairId(int chairId) {
        this.chairId = chairId;
    }
}
