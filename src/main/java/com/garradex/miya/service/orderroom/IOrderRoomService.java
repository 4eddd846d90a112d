/*
 * An empty interface: it declares no methods, so implementing it needs nothing.
 */
package com.garradex.miya.service.orderroom;

public interface IOrderRoomService {
}
