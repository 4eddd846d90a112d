/*
 * Holds two Strings taken by position, so a swapped room id and tag compile silently and land in
 * the wrong fields.
 */
package com.vellara.serviceapi.hall.event.voice;

public class VoiceStopEvent {
    private final String roomId;
    private final String uniqueTag;

    public VoiceStopEvent(String roomId, String uniqueTag) {
        this.roomId = roomId;
        this.uniqueTag = uniqueTag;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }
}
