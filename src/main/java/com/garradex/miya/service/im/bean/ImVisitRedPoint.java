/*
 * Carries the visitor red-dot data for the chat page: a count, a description and a visitor number.
 * isRead derives the read state from the count alone.
 */
package com.garradex.miya.service.im.bean;

/**
 * 类的作用: im页面的配配你访客红点的data数据
 */

public class ImVisitRedPoint
{
    private int num;
    private String desc;
    private int visitorNum;

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    /**
     * 是否是读的状态 0 已读
     */
    public boolean isRead(){
        // Only a count of exactly 0 counts as read; any other value, including a negative one,
        // counts as unread.
        return num == 0;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public int getVisitorNum()
    {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum)
    {
        this.visitorNum = visitorNum;
    }
}
