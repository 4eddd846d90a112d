/*
 * Turns chat message text made of a decimal code followed directly by JSON into this bean. Each of
 * the three static parsers checks for its own code from ImConstant, strips that prefix and passes
 * the remainder to Gson. They differ only in the prefix they require. Each returns null for empty
 * text, a wrong prefix, text that is only the prefix, or a parse exception. An exception is
 * printed and logged rather than rethrown, so callers only need to check for null.
 */
package com.garradex.miya.service.im.bean;

import com.google.gson.Gson;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;

/**
 * 类的作用: 接收到自定义消息的
 */

public class MateMatchMsgBean
{
    public MateMatchMsgBean(long targetId, String targetName, String cardPath, String tip)
    {

        this.targetId = targetId;
        this.targetName = targetName;
        this.cardPath = cardPath;
        this.tip = tip;
    }

    /**
     * Leaves targetName and cardPath null.
     */
    public MateMatchMsgBean(long targetId, String tip)
    {

        this.targetId = targetId;
        this.tip = tip;
    }


    /**
     * A default Gson maps JSON keys to these field names, and it builds instances without running
     * either constructor. JSON keys that are missing leave the matching field at 0 or null.
     */
    private long targetId; //对方uid
    private String targetName; //对方名字， string
    private String cardPath; //配对卡片， string
    private String tip; //提示语， string

    public long getTargetId()
    {
        return targetId;
    }

    public void setTargetId(long targetId)
    {
        this.targetId = targetId;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getCardPath()
    {
        return cardPath;
    }

    public void setCardPath(String cardPath)
    {
        this.cardPath = cardPath;
    }

    public String getTip()
    {
        return tip;
    }

    public void setTip(String tip)
    {
        this.tip = tip;
    }

    @Override
    public String toString()
    {
        return "MateMatchMsgBean{" + "targetId=" + targetId + ", targetName='" + targetName + '\'' + ", cardPath='" +
            cardPath + '\'' + ", tip='" + tip + '\'' + '}';
    }

    /**
     * 解析配配你消息
     */
    public static MateMatchMsgBean parseMateMatchMsgMessage(String message){
        try
        {
            // Empty text returns null before the prefix check or Gson run.
            if (StringUtils.isEmpty(message)){
                return null;
            }
            // The prefix is the decimal text of the code, "100137"; text such as
            // "100137{\"targetId\":5}" passes the check below.
            String code = String.valueOf(ImConstant.SYSTEM_ACCESSORY_MATE_MATCH_MSG);
            if (!message.startsWith(code)){
                return null;
            }
            // Rejects text that is only the prefix, for example "100137" with a length of 6, so
            // Gson never gets an empty remainder.
            if (message.length()<=code.length()){
                return null;
            }
            // For "100137{\"targetId\":5}" this keeps everything from index 6 on, which is the
            // JSON object.
            String json = message.substring(code.length(), message.length());

            // Malformed JSON throws here and ends in the catch, which makes the method return
            // null.
            return new Gson().fromJson(json,MateMatchMsgBean.class);
        }
        catch (Exception e)
        {
            // The stack trace and a log line under ImConstant.TAG are the only trace of a failure;
            // the caller just sees null.
            e.printStackTrace();
            Logger
                .e(ImConstant.TAG, "parseMateMatchMsgMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * 解析购买礼物消息
     */
    public static MateMatchMsgBean parseMateMatchOnlyBijouMessage(String message){
        try
        {
            if (StringUtils.isEmpty(message)){
                return null;
            }
            // Follows the same steps as the parser above but with the prefix "301001", six
            // characters long; receive messages start with "33301001" and so never match here.
            String code = String.valueOf(ImConstant.STORE_BUY_GIFT);
            if (!message.startsWith(code)){
                return null;
            }
            if (message.length()<=code.length()){
                return null;
            }
            String json = message.substring(code.length(), message.length());
            return new Gson().fromJson(json,MateMatchMsgBean.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger
                    .e(ImConstant.TAG, "parseMateMatchOnlyBijouMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * 解析 接收到的礼物消息
     */
    public static MateMatchMsgBean parseMateMatchOnlyBijouReceiveMessage(String message){
        try
        {
            if (StringUtils.isEmpty(message)){
                return null;
            }
            // The prefix "33301001" is eight characters long, so "33301001{...}" keeps the text
            // from index 8 on.
            String code = String.valueOf(ImConstant.STORE_BUY_GIFT_RECEIVE);
            if (!message.startsWith(code)){
                return null;
            }
            if (message.length()<=code.length()){
                return null;
            }
            String json = message.substring(code.length(), message.length());
            return new Gson().fromJson(json,MateMatchMsgBean.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger
                    .e(ImConstant.TAG, "parseMateMatchOnlyBijouReceiveMessage() has exception :  " + e.getMessage());
        }
        return null;
    }
}
