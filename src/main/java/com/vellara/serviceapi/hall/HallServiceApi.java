package com.vellara.serviceapi.hall;

/**
 * The name the app loads the hall service by; HallService and IHallService are the same service.
 */
public interface HallServiceApi extends IHallService {
}
