package com.vellara.app.user.ui.mall

import app.proto.StoreProto
import proto.user.dress.DressItem

/**
 * The mall's events on the app's event bus.
 */
class MallEvent {
    /** A goods item of a store type was picked (or a store tab chosen, with no item): the header shows it. */
    class SwitchHeadEvent(val type: Int, val store: StoreProto.StoreGoods?, val show: Boolean)

    /** The header of the mall shows the store type given. */
    class StoreSwitchEvent(val type: Int)

    /** The header is to show this item. */
    class UpdateMallHeaderEvent(val data: SwitchHeadEvent)

    /** A goods item of the store type was given to a friend. */
    class PresentSuccess(val type: Int)

    /** A dress of the store type was put on (equip true) or taken off. */
    class DressEquipped(val type: Int, val dressItem: DressItem?, val equip: Boolean)
}
