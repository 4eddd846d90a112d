package com.vellara.app.order.api.event;

/** Posted when the refuse dialog closes without the refusal going through. */
public class OrderCancelEvent {
}
