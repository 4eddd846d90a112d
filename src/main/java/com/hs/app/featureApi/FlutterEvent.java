package com.hs.app.featureApi;

/**
 * Immutable pair of an event id and an arbitrary payload, with value equality over both fields.
 */
public final class FlutterEvent {
    private final Object data;
    private final int eventId;

    public FlutterEvent(int eventId, Object data) {
        this.eventId = eventId;
        this.data = data;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlutterEvent) {
                FlutterEvent flutterEvent = (FlutterEvent) obj;
                // data is compared null-safely, so two events with the same id and both payloads
                // null are equal.
                return this.eventId == flutterEvent.eventId && kotlin.jvm.internal.Intrinsics.areEqual(this.data, flutterEvent.data);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With eventId 5 and null data, the hash is 5*31 + 0 = 155.
        int i = this.eventId * 31;
        Object obj = this.data;
        return i + (obj != null ? obj.hashCode() : 0);
    }

    public String toString() {
        return "FlutterEvent(eventId=" + this.eventId + ", data=" + this.data + ")";
    }
}
