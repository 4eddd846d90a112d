/*
 * Adds no members to HallService; HallServiceApi in turn extends this interface.
 */
package com.vellara.serviceapi.hall;

public interface IHallService extends HallService {
}
