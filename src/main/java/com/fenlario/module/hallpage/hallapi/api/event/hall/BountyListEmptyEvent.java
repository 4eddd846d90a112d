package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * The bounty register card's list has emptied: every bounty on it has ended.
 */
public class BountyListEmptyEvent {
}
