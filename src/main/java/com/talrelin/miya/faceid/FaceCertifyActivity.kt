/*
 * Runs the identity check screen: the user enters a name and an ID number, which are checked
 * locally before a certification request is sent from a coroutine. A loading dialog is shown
 * before the request. The outcome does not come back from the call; it arrives later through
 * onCertifyEvent, which hides the loading dialog. On success that handler switches the main
 * Flutter tab and closes the screen. In every case it shows any message the event carries.
 */
package com.talrelin.miya.faceid

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.user.IUserService
import com.hs.app.featureApi.FeatureApi
import com.lansabex.utils.ActivityStatusBar
import com.vellara.app.util.DialogUtils
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.android.synthetic.main.activity_face_certify.*

@Route(path = "/talrelin/miya/faceid/FaceCertifyActivity")
class FaceCertifyActivity : SplitSupportMVPActivity<FaceCertifyView, FaceCertifyPresenter>(),
    FaceCertifyView {

    // Created on first validation and released in onDestroy.
    private var validator: IdCardValidator? = null

    override fun createPresenter(): MvpPresenter<*> {
        return newPresenter();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStatusBar.setDrakStatusBar(this)
    }

    override fun newPresenter(): FaceCertifyPresenter {
        return FaceCertifyPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_face_certify
    }

    override fun setView() {
        super.setView()
        findViewById<TextView>(com.vellara.app.R.id.txtTitle).text = "实名认证"
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(com.vellara.app.R.id.btnBack).setOnClickListener {
            finish()
        }
        btn_certify.setOnClickListener {
            if (validateInput()) {
                // The loading dialog is not hidden here; it stays up until onCertifyEvent arrives.
                launch {
                    DialogUtils.showLoading(this@FaceCertifyActivity, false)
                    // Sends the master profile id as a string, together with the trimmed name and
                    // card text as typed, so a lowercase x is not converted to uppercase in what
                    // is sent.
                    FaceCertifyRepo.certify(
                        SC.get(IUserService::class.java).userSession.masterProfile.id.toString(),
                        edit_name.text.toString().trim(),
                        edit_card.text.toString().trim()
                    )
                }
            }
        }
    }

    /**
     * 验证用户输入是否有效
     */
    private fun validateInput(): Boolean {
        val name = edit_name.text.toString().trim()
        var card = edit_card.text.toString().trim()
        if (name.isNotEmpty() && card.isNotEmpty()) {
            //小写x转大写X验证身份证
            if (card.contains("x")) {
                // The uppercased copy is used only for the local check below.
                card = card.replace('x', 'X')
            }
            if (validator == null) {
                validator = IdCardValidator()
            }
            // check returns the card string itself when it is valid; any other return value is
            // treated as a message to show.
            val tip = this.validator?.check(card)
            // A null tip also differs from the card here, so it is treated as a failure.
            if (tip != card) {
                ToastUtils.show3(tip)
                return false
            }
            return true
        }else{
            // Reached when either trimmed field is empty.
            ToastUtils.show3("请填写完整信息")
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (validator != null) {
            validator = null
        }
    }


    override fun onCertifyEvent(event: CertifyEvent) {
        DialogUtils.hideLoading(this)
        if (event.isSuccess) {
            // Asks the Flutter side to switch the main view to tab index 13 before this screen
            // finishes.
            SC.get(FeatureApi::class.java).flutterApi.onMainViewTabIndexChange(
                13
            )
            finish()
        }
        // The message is shown on both success and failure, after finish has already been
        // requested on success.
        val msg = event.message
        if (msg != null) {
            ToastUtils.show3(msg)
        }
    }
}
