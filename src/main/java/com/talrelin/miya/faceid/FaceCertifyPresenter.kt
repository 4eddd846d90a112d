/*
 * Receives each CertifyEvent that FaceCertifyRepo posts and passes it, on the main thread, to the
 * attached page.
 */
package com.talrelin.miya.faceid

import com.dalvenix.core.ui.mvp.MvpPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Hands the certification's answer to the page. */
class FaceCertifyPresenter : MvpPresenter<FaceCertifyView>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertifyEvent(event: CertifyEvent) {
        // With no page attached, the event is dropped.
        getView()?.onCertifyEvent(event)
    }
}
