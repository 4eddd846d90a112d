/*
 * A press-and-hold control for voice recording: pressing starts recording through
 * voiceRecordCallback, and lifting or cancelling the gesture stops it. The content label is
 * visible while recording and hidden again when recording finishes. On API 23 and above, a press
 * without microphone permission starts a permission request instead. That press returns false, so
 * no recording starts and the rest of that gesture never reaches this listener.
 */
package com.vellara.app.order.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.vellara.app.order.R
import com.vellara.app.utils.PermissionRequester
import pub.devrel.easypermissions.EasyPermissions

class VoiceRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.tv_voice_record_content)
    lateinit var voiceRecordContent: TextView

    lateinit var voiceRecordCallback: VoiceRecordCallback

    init {
        initView()
        bindTouchListener()
    }

    private fun bindTouchListener() {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!checkRecordPermission()) {
                    return@setOnTouchListener false
                }
                showRecording()
                true
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture, such as one taken over by a parent view, stops recording
                // the same way lifting the finger does, so recording never keeps running after the
                // touch ends.
                finishRecording()
                true
            } else if (event.action == MotionEvent.ACTION_UP) {
                finishRecording()
                true
            } else {
                false
            }
        }
    }

    private fun initView() {
        View.inflate(context, R.layout.order_view_voice_record, this)
        orientation = LinearLayout.HORIZONTAL
        ButterKnife.bind(this)
    }

    private fun checkRecordPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (!EasyPermissions.hasPermissions(context, *perms)) {
                PermissionRequester.requestPermission(
                    context as Activity,
                    "需要申请麦克风",
                    448,
                    *perms
                )
                return false
            }
        }

        return true
    }

    private fun showRecording() {
        voiceRecordContent.visibility = View.VISIBLE
        voiceRecordCallback.startRecording()
    }

    private fun finishRecording() {
        voiceRecordCallback.stopRecording()
        voiceRecordContent.visibility = View.GONE
    }
}
