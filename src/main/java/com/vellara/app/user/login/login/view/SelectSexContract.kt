package com.vellara.app.user.login.login.view

/** The sex step of the inspect page; its presenter only holds the phone and code it registers. */
interface SelectSexContract
