package com.fenlario.module.hallpage.hallapi.api.result.event;

/**
 * The user's location reached the server, so nearby lists can be loaded again.
 */
public class LocationReportSuccessEvent {
}
