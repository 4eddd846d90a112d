/*
 * Plain mutable holder for one ranking row: icon, name and a long score.
 */
package com.vellara.app.room.rank;

public class RankEntry {
    public String icon;
    public String name;
    public long score;
}
