/*
 * Greet-reply callback whose success and error handlers do nothing.
 */
package com.vellara.app.im.ui.chat.fragment

import com.garradex.miya.service.im.callback.IMGreetCallBack

class ImGreetCallback internal constructor() : IMGreetCallBack {
    override fun onSuccess() {}

    override fun onError(code: Int, msg: String) {
    }
}
