package com.vellara.api.esport.data.event

/** The room's bounty match changed (0: none). */
class RoomNewBountyEvent(val bountyId: Long)

/** The players registered for the room's bounty match changed. */
class BountyPlayerIdListEvent

/** The room's e-sport info changed. */
class ESportInfoUpdateEvent
