// Stand-in for the GeTui SDK's GTNotificationMessage.
package com.igexin.sdk.message;

/**
 * Nothing sets these fields in this stub, so every getter gives null, unlike the SDK's messages.
 */
public class GTNotificationMessage extends GTPushMessage {
    private String taskId;
    private String messageId;
    private String title;
    private String content;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
