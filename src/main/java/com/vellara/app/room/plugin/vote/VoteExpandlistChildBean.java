package com.vellara.app.room.plugin.vote;

/**
 * One candidate of a vote in the room's records: head, name, id and the votes it got (as text).
 */
public class VoteExpandlistChildBean {
    private String icon;
    private String nickName;
    private long playerId;
    private String vote;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
