package com.vellara.app.order;

/**
 * The order service under the name the order screens, the zone and the room ask for it.
 */
public interface IOrderSvr extends OrderService {
}
