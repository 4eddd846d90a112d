package com.vellara.app.room.data;

/**
 * One line of a vote's result as the room chat carries it (a JSON list in the message content):
 * type 1 is a candidate with its vote count, other types are plain text lines.
 */
public class VoteResultBean {
    private int type;
    private long playerId;
    private String name;
    private String content;
    private int voteNum;

    public VoteResultBean() {
    }

    public VoteResultBean(long playerId, String name, String content, int type) {
        this.playerId = playerId;
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getType() {
        return type;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getVoteNum() {
        return voteNum;
    }
}
