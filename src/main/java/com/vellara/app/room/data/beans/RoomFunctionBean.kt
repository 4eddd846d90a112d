package com.vellara.app.room.data.beans

/**
 * One tile of the room toolbox: the id picks its action, drawableRes and title are resource ids,
 * showUnread shows the red dot.
 */
class RoomFunctionBean(
    val id: Int,
    val drawableRes: Int,
    val title: Int,
    @get:JvmName("isShowUnread") var showUnread: Boolean
)
