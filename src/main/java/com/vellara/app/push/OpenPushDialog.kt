/*
 * Shows a centered prompt asking the user to turn on notifications, with its title, text and
 * button styled from a SystemProto.Notice and falling back to built-in defaults. The button sends
 * the user to the system notification settings for this app. If that launch throws, it opens the
 * app details page instead. Showing and dismissing the dialog are reported to the push popup
 * manager, which ties this dialog into whatever ordering that manager keeps. The dialog can't be
 * dismissed by the back key or an outside tap, only by its two buttons.
 */
package com.vellara.app.push

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import app.proto.SystemProto
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.report.Report
import com.lansabex.utils.lottie.LottieUtils
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.push.service.PushService2
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.app.widgets.dialog.ShowDialog
import com.vellara.app.widgets.view.HtmlSimpleTextView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.DensityUtil

class OpenPushDialog (context: Context, private val notice : SystemProto.Notice): ShowDialog(context) {
    private val lottiePath = "open_lottie_main/data.json";
    override fun getLayoutResId(): Int = R.layout.open_push_dialog_layout

    /**
     * The width factor is applied before the window setup and the content binding.
     */
    override fun onUpdate(holder: DialogHolder?) {
        widthScale(0.74F)
        setupWindow()
        bindContent()
    }

    private fun bindContent(){
        // An empty or null title leaves the layout's own text in place. The same applies to the
        // content below.
        if(!notice.title.isNullOrEmpty()) {
            findViewById<HtmlSimpleTextView>(R.id.open_push_dialog_title).setHtmlText(
                notice.title
            );
        }

        if(!notice.content.isNullOrEmpty()) {
            findViewById<HtmlSimpleTextView>(R.id.open_push_dialog_content).setHtmlText(
                notice.content
            );
        }

        val openButton = findViewById<TextView>(R.id.open_push_dialog_button);
        // Only the first button is read. Each of its fields falls back on its own: an empty text
        // with a set color still gets the default label but keeps the custom color.
        openButton.setText(
            if (notice.buttons?.isNotEmpty() == true && notice.buttons.get(0).text.length > 0) {
                notice.buttons.get(0).text
            } else {
                "立刻开启"
            }
        )
        openButton.setTextColor(
            ColorUtil.parseColor(if (notice.buttons?.isNotEmpty() == true && notice.buttons.get(0).textColor.length > 0) {
                notice.buttons.get(0).textColor
            } else {
                "#FFFFFF"
            })
        );
        val shape = GradientDrawable()
        // The corner radius is converted to pixels for the current screen, so at density 3 it is
        // about 66 px.
        shape.cornerRadius = DensityUtil.dip2px(context, 22f).toFloat()

        shape.setColor(
            ColorUtil.parseColor(
                if (notice.buttons?.isNotEmpty() == true && notice.buttons.get(0).backgroundColor.length > 0) {
                    notice.buttons.get(0).backgroundColor
                } else {
                    "#FF6451"
                }
            )
        )
        openButton.background = shape;

        // The animation is loaded from the bundled asset path above.
        LottieUtils.playAnimation(
            findViewById<CommonLottieAnimationView>(R.id.open_push_dialog_pic),
            lottiePath,  // JSON 文件路径
            -1,
            1,
            40,
            true
        )

        findViewById<TextView>(R.id.open_push_dialog_button).setOnClickListener{
            val intent = Intent()

            // If the settings screen can't be started, the exception moves control to the catch
            // block. There the same intent, still carrying these extras, is re-aimed at the app
            // details page.
            try {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", BaseApp.getApplication().packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", BaseApp.getApplication().applicationInfo.uid)
                intent.putExtra("app_package", BaseApp.getApplication().packageName)
                intent.putExtra("app_uid", BaseApp.getApplication().applicationInfo.uid)
                // 判断是否存在
                BaseApp.gStack.topActivity?.startActivity(intent)
            } catch (e: Exception) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts(
                    "package",
                    BaseApp.getApplication().packageName,
                    null
                )
                BaseApp.gStack.topActivity?.startActivity(intent)
            }

            // This runs on both paths, even when there is no top activity to start from.
            dismiss()
            Report.SystemOn_OffClick()
        }

        findViewById<ImageView>(R.id.open_push_dialog_close)
            .setOnClickListener{
                dismiss()
            }
    }

    private fun setupWindow(){
        window?.let { w ->
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Cancelable and outside-touch cancel are both off, and this listener also swallows
            // back, so only the two buttons can close the dialog.
            setOnKeyListener(BackKeyListener)
        }
    }

    /**
     * The notice id is reported to app init and to the popup manager only after the base class has
     * shown the dialog.
     */
    override fun showDialog() {
        super.showDialog();
        val appBasicMgr = SC.get(IAppService::class.java).appBasicMgr;
        appBasicMgr.appInit.dialogCallbackV2(notice.id)
        SC.get(PushService2::class.java).popupWindowManager.onPopupShow(notice.id);
    }

    /**
     * The popup manager is told before the base dismissal runs, on every close path, because both
     * buttons route through here.
     */
    override fun dismiss() {
        SC.get(PushService2::class.java).popupWindowManager.onPopupDismiss(0, false);
        super.dismiss()
    }

    // 拦截返回键
    private object BackKeyListener: DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Both the down and the up event of the back key are consumed. Every other key passes
            // through.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }
}
