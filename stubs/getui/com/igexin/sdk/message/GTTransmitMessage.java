// Stand-in for the GeTui SDK's GTTransmitMessage.
package com.igexin.sdk.message;

/**
 * This stub never sets its fields, so the getters, including the payload getter, give null.
 */
public class GTTransmitMessage extends GTPushMessage {
    private String taskId;
    private String messageId;
    private byte[] payload;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
