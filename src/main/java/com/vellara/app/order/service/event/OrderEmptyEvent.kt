package com.vellara.app.order.service.event

/** The chat's top panel holds no order that goes on (waiting, servicing or to confirm). */
class OrderEmptyEvent
