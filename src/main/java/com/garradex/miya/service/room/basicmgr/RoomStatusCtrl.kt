package com.garradex.miya.service.room.basicmgr

/** How long ids asked for wait to be sent together in one room status request, in ms. */
const val TIME_REQ_DELAY = 300L
