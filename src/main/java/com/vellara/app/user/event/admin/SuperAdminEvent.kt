package com.vellara.app.user.event.admin

import com.garradex.miya.service.user.IUserBean

/** Posted by the zone's menu (超管): the super manager acts on this player. */
class SuperAdminEvent(val playerId: Long, val bean: IUserBean)
