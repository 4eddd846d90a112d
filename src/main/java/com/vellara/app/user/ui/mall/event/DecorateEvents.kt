package com.vellara.app.user.ui.mall.event

import com.garradex.miya.service.user.session.IMasterProfile
import proto.user.dress.DressItem
import proto.user.dress.PropItem

/**
 * The decorate page's events on the app's event bus: a page of one dress type picked an item (or
 * none), and a page's header or list is to reload.
 */

/** A dress of the page of type [mode] was picked; the header of that type shows it. */
class DecorateHeaderSwitchEvent(val mode: Int, val info: DressItem?, val flag: Boolean)

/** A prop of the prop page (type [mode], 6000) was picked; the header shows it. */
class PropHeaderSwitchEvent(val mode: Int, val info: PropItem?)

/** The page of type [index] picks its selected item again, so the header follows it. */
class HeaderUpdateEvent(val index: Int)

/** The page of type [index] loads its items again. */
class DataUpdateEvent(val index: Int)

/** The user is short of gold for a present: the recharge is offered with the balance the profile holds. */
class ShowChargeDialogEvent(val masterProfile: IMasterProfile)
