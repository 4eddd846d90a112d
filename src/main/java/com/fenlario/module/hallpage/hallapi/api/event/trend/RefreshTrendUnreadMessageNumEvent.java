package com.fenlario.module.hallpage.hallapi.api.event.trend;

/**
 * Posted when the publish page closes, so that views showing the trends' unread count fetch it again.
 */
public final class RefreshTrendUnreadMessageNumEvent {
}
