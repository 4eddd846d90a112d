/*
 * Immutable value object for one room ranking row: the room, its owner, the rank data and a
 * ready-made score string. equals and hashCode both use all four fields and treat null safely, so
 * two items built from equal parts compare equal and hash alike.
 */
package com.vellara.app.room.rank;

import java.util.Objects;

import app.proto.ChairMessages;
import proto.model.HallModels;

/**
 * 房间排行榜条目
 */
public final class RankItem {
    private final ChairMessages.RoomInfo roomInfo;
    private final ChairMessages.ChairNickInfo roomOwnerInfo;
    private final app.proto.CommonProtos.RankInfo rankInfo;
    /**
     * Stored exactly as given; this class does no formatting.
     */
    private final String scoreText;

    public final ChairMessages.RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public final ChairMessages.ChairNickInfo getRoomOwnerInfo() {
        return this.roomOwnerInfo;
    }

    public final app.proto.CommonProtos.RankInfo getRankInfo() {
        return this.rankInfo;
    }

    public final String getScoreText() {
        return this.scoreText;
    }

    /**
     * Any argument may be null; nothing is checked.
     */
    public RankItem(ChairMessages.RoomInfo roomInfo, ChairMessages.ChairNickInfo roomOwnerInfo, app.proto.CommonProtos.RankInfo rankInfo, String scoreText) {

        super();
        this.roomInfo = roomInfo;
        this.roomOwnerInfo = roomOwnerInfo;
        this.rankInfo = rankInfo;
        this.scoreText = scoreText;
    }

    /**
     * Compares the same four fields as hashCode, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof RankItem)) {
            return false;
        } else {
            if (!Objects.equals(this.roomInfo, ((RankItem) it).roomInfo)) {
                return false;
            }
            if (!Objects.equals(this.roomOwnerInfo, ((RankItem) it).roomOwnerInfo)) {
                return false;
            }
            if (!Objects.equals(this.rankInfo, ((RankItem) it).rankInfo)) {
                return false;
            }
            return Objects.equals(this.scoreText, ((RankItem) it).scoreText);

        }
    }

    /**
     * Folds the four field hashes with a multiplier of 31 and counts a null as 0. For example,
     * with only scoreText set to "a", the result is 97.
     */
    @Override
    public int hashCode() {
        return ((((this.roomInfo != null ? this.roomInfo.hashCode() : 0) * 31
                + (this.roomOwnerInfo != null ? this.roomOwnerInfo.hashCode() : 0)) * 31
                + (this.rankInfo != null ? this.rankInfo.hashCode() : 0)) * 31
                + (this.scoreText != null ? this.scoreText.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "RankItem(roomInfo=" + this.roomInfo + ", roomOwnerInfo=" + this.roomOwnerInfo + ", rankInfo=" + this.rankInfo + ", scoreText=" + this.scoreText + ")";
    }


}
