package com.vellara.app.room.api.chair.event

/**
 * The room's mic seats changed.
 */
class MicInfoChangeEvent
