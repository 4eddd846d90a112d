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
