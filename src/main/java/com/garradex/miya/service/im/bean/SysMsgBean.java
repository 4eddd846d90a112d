/*
 * Holds one system message as the server describes it: ids, text, reward and accessory names,
 * route URLs, picture, button and bottom-bar text, title and a type number. Apart from plain
 * getters and setters, the only logic is GetSummary, which picks the short preview text for the
 * message.
 */
package com.garradex.miya.service.im.bean;

import com.dalvenix.core.util.StringUtils;

public class SysMsgBean
{
    private long id;  //系统消息id， long
    private String content;  //消息内容，string
    private long toId;  //接收方，long
    private int createDate;  //创建时间
    private String reward;  //打赏文字描述，string
    private String accessory;  //套件名称，string
    private String routeUrl;  //跳转地址，string
    private long msgId;  //文本类消息Id，long


    /**
     * Of the fields from here down, GetSummary reads only pictureUrl and msgTitle; the others are
     * only stored and returned.
     */
    private String pictureUrl;
    private String pictureRouter;
    private String maskText;  //按钮文本
    private String bottomText;//底部的文本
    private String bottomRouter;//被点击后的路由
    private String msgTitle;
    private String hyperlink;
    private int msgType;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public long getToId()
    {
        return toId;
    }

    public void setToId(long toId)
    {
        this.toId = toId;
    }

    public int getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(int createDate)
    {
        this.createDate = createDate;
    }

    public String getReward()
    {
        return reward;
    }

    public void setReward(String reward)
    {
        this.reward = reward;
    }

    public String getAccessory()
    {
        return accessory;
    }

    public void setAccessory(String accessory)
    {
        this.accessory = accessory;
    }

    public String getRouteUrl()
    {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl)
    {
        this.routeUrl = routeUrl;
    }

    public long getMsgId()
    {
        return msgId;
    }

    public void setMsgId(long msgId)
    {
        this.msgId = msgId;
    }

    public String getPictureUrl()
    {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl)
    {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureRouter()
    {
        return pictureRouter;
    }

    public void setPictureRouter(String pictureRouter)
    {
        this.pictureRouter = pictureRouter;
    }

    public String getMaskText()
    {
        return maskText;
    }

    public void setMaskText(String maskText)
    {
        this.maskText = maskText;
    }

    public String getBottomText()
    {
        return bottomText;
    }

    public void setBottomText(String bottomText)
    {
        this.bottomText = bottomText;
    }

    public String getBottomRouter()
    {
        return bottomRouter;
    }

    public void setBottomRouter(String bottomRouter)
    {
        this.bottomRouter = bottomRouter;
    }

    public String getMsgTitle()
    {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle)
    {
        this.msgTitle = msgTitle;
    }

    public String getHyperlink()
    {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink)
    {
        this.hyperlink = hyperlink;
    }

    public int getMsgType()
    {
        return msgType;
    }

    public void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }

    /**
     * Returns the first non-empty choice in this order: content, then msgTitle, then a fixed image
     * label, then "". For example, empty content with a title of "Hi" gives "Hi".
     */
    public String GetSummary()
    {
        if (!StringUtils.isEmpty(content)) return content;
        if (!StringUtils.isEmpty(msgTitle)) return msgTitle;
        // The picture URL itself is never returned; any non-empty URL only selects the fixed image
        // label.
        if (!StringUtils.isEmpty(pictureUrl)) return "[图片]";
        return "";
    }
}
