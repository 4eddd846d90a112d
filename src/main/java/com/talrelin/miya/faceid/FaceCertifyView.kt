/*
 * The page that takes the real-name certification answer from FaceCertifyPresenter.
 */
package com.talrelin.miya.faceid

interface FaceCertifyView {
    fun onCertifyEvent(event: CertifyEvent)
}
