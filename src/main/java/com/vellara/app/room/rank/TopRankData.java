package com.vellara.app.room.rank;

/**
 * The first room of a room rank list, as RoomRankTopOneLayout shows it: the room, its name and
 * its icon.
 */
public class TopRankData {
    public long roomId;
    public String name;
    public String icon;
}
