package com.vellara.app.room.home.sendgifttimes

/** What the combo button's presenter asks of SendGiftTimesView. */
interface SendGiftTimesContract {
    /** The seconds left to send the last gift again; zero or less hides the button. */
    fun updateLeftSeconds(leftSeconds: Int)
}
