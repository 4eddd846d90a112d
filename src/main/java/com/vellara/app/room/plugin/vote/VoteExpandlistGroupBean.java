/*
 * Holds one group of vote entries: a time as a long, the vote name, a count stored as text rather
 * than a number, and the list of VoteExpandlistChildBean entries beneath it. The accessors only
 * store and return values; none checks or copies its argument.
 */
package com.vellara.app.room.plugin.vote;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class VoteExpandlistGroupBean {
    private long time;
    private String voteName;
    private String count;
    private List<VoteExpandlistChildBean> vote;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<VoteExpandlistChildBean> getVote() {
        return vote;
    }

    public void setVote(List<VoteExpandlistChildBean> vote) {
        this.vote = vote;
    }

}
