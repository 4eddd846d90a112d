/*
 * A plain holder with no checks: each field stays null or 0 until its setter runs.
 */
package com.vellara.app.room.plugin.vote;

/**
 * One of the user's votes: the vote's name, when (seconds), and whom it went to.
 */
public class VoteRecordOwnItemBean {
    private String nickName;
    private String voteName;
    private long time;
    /**
     * Held as text, unlike the long playerId in VoteExpandlistChildBean, so matching the two needs
     * a conversion.
     */
    private String playerId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
