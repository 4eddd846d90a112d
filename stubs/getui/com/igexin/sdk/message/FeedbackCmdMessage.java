// Stand-in for the GeTui SDK's FeedbackCmdMessage.
package com.igexin.sdk.message;

/**
 * Nothing sets these fields in this stub, so the getters give null or 0, unlike the SDK's filled
 * messages.
 */
public class FeedbackCmdMessage extends GTCmdMessage {
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
