package com.garradex.miya.service.room.bean;

/**
 * Base of a player's room state; MasterInfo holds the current user's.
 */
public class PlayerInfo {
}
