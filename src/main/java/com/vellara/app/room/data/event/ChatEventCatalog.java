package com.vellara.app.room.data.event;

/**
 * Room chat events: the user is leaving the room (the room's screens and web pages close what
 * belongs to it), and the count label of the real player list was tapped (ask to invite).
 */
public class ChatEventCatalog {
    public static class LeaveRoomEvent {
    }

    public static class InviteEvent2 {
    }
}
