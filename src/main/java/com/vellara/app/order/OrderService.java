package com.vellara.app.order;

/**
 * The order service as the app loads it (MiyaApp) and as the room and hall ask for it; its
 * members are those of {@link OrderHost}, and OrderSvr implements it.
 */
public interface OrderService extends OrderHost {
}
