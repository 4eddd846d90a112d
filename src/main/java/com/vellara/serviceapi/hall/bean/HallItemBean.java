/*
 * Holds one listed room's values, set one by one through setters, and inherits viewType from
 * CommonRecyclerBaseBean to choose the item layout. Nothing here checks or links the values: each
 * setter stores its argument as given, and unset fields keep zero, false or null.
 */
package com.vellara.serviceapi.hall.bean;

/**
 * A room the hall lists.
 */
public class HallItemBean extends CommonRecyclerBaseBean {
    /**
     * id, id2 and inRoomId are three separate longs set independently; nothing here keeps them
     * consistent with one another.
     */
    private long id;
    private long id2;
    private String name;
    private String iconUrl;
    /**
     * online, hot, fansNum and highQualityOnline are int counts stored as given, negatives
     * included; highQualityOnline is not derived from online here.
     */
    private int online;
    private int hot;
    private long inRoomId;
    /**
     * false until setHasPsw(true) is called.
     */
    private boolean hasPsw;
    private int isShow;
    private int category;
    private int flag;
    private String recomWord;
    private int fansNum;
    private int highQualityOnline;

    public void setId(long id) {
        this.id = id;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setInRoomId(long inRoomId) {
        this.inRoomId = inRoomId;
    }

    public void setHasPsw(boolean hasPsw) {
        this.hasPsw = hasPsw;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRecomWord(String recomWord) {
        this.recomWord = recomWord;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setHighQualityOnline(int highQualityOnline) {
        this.highQualityOnline = highQualityOnline;
    }
}
