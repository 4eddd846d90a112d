/*
 * Clickable text span for a user name in the notice-card title. It draws the name in its color
 * without an underline. A tap posts a user-card event only for a positive id, so the 0 default for
 * a missing id does nothing.
 */
package com.vellara.app.gift.notice.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vellara.app.room.event.RoomEvents;
import com.dalvenix.core.CoreEventBus;

final class PlayerSpan extends ClickableSpan {

    final long userId;

    final int color;

    PlayerSpan(long userId, int color) {
        this.userId = userId;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        if (userId > 0) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(userId, true));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The underline is turned off and the color set, so the name looks like colored text
        // rather than a link.
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
}
