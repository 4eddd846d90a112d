package com.vellara.serviceapi.hall.manager;

/**
 * The activity configuration of the hall.
 */
public interface HallActivityConfigManager {
}
