package com.vellara.app.shop.ui.event.goods

import android.app.Activity
import proto.friend.FriendRelationProtos

/** A store row's buy button: the row's item, the list's type and the activity it shows on. */
class GoodsClickEvent(val item: FriendRelationProtos.StoreItem, val type: Int, val activity: Activity)
