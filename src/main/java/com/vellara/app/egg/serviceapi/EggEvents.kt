package com.vellara.app.egg.serviceapi

/** Events of the egg (hammer) game. */
class EggEvents {
    /** The egg entrance in the room was switched on (enabled) or off. */
    class EggEntranceSwitchEvent(@get:JvmName("isOpen") val enabled: Boolean)
}
