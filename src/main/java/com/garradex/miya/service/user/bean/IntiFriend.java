package com.garradex.miya.service.user.bean;

/**
 * An intimate friend, as the intimate friend list event carries it.
 */
public class IntiFriend {
}
