/*
 * Test screen that wires views in one layout to separate actions: toasts, a popup, launching other
 * apps by package, routing deep links, loading a page in an embedded web view, setting an alarm
 * and checking calendar permission. onCreate inflates the layout and then runs setupViews before
 * setupClickListeners, and both look views up by id in that layout. Permission results go both to
 * EasyPermissions, which calls back onPermissionsDenied or onPermissionsGranted, and to the bounty
 * service.
 */
package com.vellara.app.user.ui.experiment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.AlarmClock
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.lansabex.bridge.JSBridge
import com.lansabex.core.TaskExecutor
import com.lansabex.widget.HWebView
import com.lansabex.widget.HWebChromeClient
import com.lansabex.widget.HWebViewClient
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalsarel.KerryApp
import com.vellara.app.activitys.webview.LiveApi
import com.vellara.app.common.CalendarPermissionDialog
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.utils.CalendarUtils
import com.vellara.app.view.SnackPopup
import com.vellara.app.view.SwipeMenuLayout
import com.vellara.app.widgets.refresh.ClipboardUtils
import com.vellara.app.widgets.view.HtmlSimpleTextView
import com.vellara.api.bounty.service.BountyService
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.router.UriRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import app.proto.OrderProto
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar
import java.util.Date

/**
 * Registered under this ARouter path so it can be opened by path through the router.
 */
@Route(path = "/user/ui/experiment/ExperimentActivity")
class ExperimentActivity : SplitSupportActivity() , EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before the two setup calls, because every findViewById in them reads from
        // this layout.
        setContentView(R.layout.activity_experiment_layout)

        setupViews()
        setupClickListeners()
    }

    private fun setupViews() {
        val swipe_view_lay = findViewById<SwipeMenuLayout>(R.id.swipe_view)
        swipe_view_lay.setSwipeEnable(false)
        // The ?. skips wiring when tvMatch is absent from the layout.
        findViewById<TextView>(R.id.tvMatch)?.setOnClickListener(BountyFlutterClickListener)
    }

    private fun setupClickListeners() {
        // Renders a fixed HTML fragment, with coloured text and an inline image, through the
        // custom text view.
        findViewById<HtmlSimpleTextView>(R.id.htmlTv).setHtmlText("<font size='13' color=\"#FF5E5E\"\n" +
                "      ><a>Hi，你好呀！</a>\n" +
                "      <img\n" +
                "        style=\"vertical-align: middle; transform: scale(1.5)\"\n" +
                "        src=\"https://static.example/upload/resources/21/B0296EF002871BA7FF4D15B67D86144A.png\"\n" +
                "      />\n" +
                " </font>")
        findViewById<ImageView>(R.id.blackBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // These shared singleton listeners from this package each show one fixed toast.
        findViewById<TextView>(R.id.content).setOnClickListener(ContentClickListener)
        findViewById<Button>(R.id.topBtn).setOnClickListener(TopClickListener)
        findViewById<Button>(R.id.deleteBtn).setOnClickListener(DeleteClickListener)
        findViewById<TextView>(R.id.snackTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A bare order message with only msgType set is enough to preview the snack popup.
                val info = OrderProto.OrderMessageInfo().apply {
                    msgType = 23
                }
                showPopupView(info)
            }
        })

        // The startApp2 label is set once, at creation, from whether that package is installed,
        // and it is not updated again in this class.
        val isInstall = KerryApp.isAppInstalled("com.tencent.tmgp.pubgmhd")
        if (isInstall) {
            findViewById<TextView>(R.id.startApp2).text = "已装和平精英"
        } else {
            findViewById<TextView>(R.id.startApp2).text = "未装和平精英"
        }
        findViewById<TextView>(R.id.startAPP1).setOnClickListener(EmptyClickListener)
        findViewById<TextView>(R.id.startApp2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(c: View?) {
                // Flag 1 selects the second package in openGameApp's table.
                openGameApp(1)
            }
        })
        findViewById<TextView>(R.id.startAPP3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(c: View?) {
                // The clipboard text goes into the template as it is, so a null clipboard shows as
                // the word "null" in both the log and the toast.
                var copyText = ClipboardUtils.getClipboardText(this@ExperimentActivity)
                Logger.debug("剪切板获取邀请码${copyText}")
                ToastUtils.show3("剪切板获取:${copyText}")
            }
        })

        val userService = ServiceLocator2.get(IUserService::class.java)
        var userSession = userService.userSession
        // Avatar images load only when the session has a master profile; without one, none of the
        // seven image views is given a URL.
        userSession.masterProfile?.let {
            var imageUrl = PathData.getHeadImgUrl(it.icon, 1)

            findViewById<GlideImageView>(R.id.glideImageView).with(this).load("")
            findViewById<GlideImageView>(R.id.glideImageView1).with(this).load(imageUrl)
            findViewById<GlideImageView>(R.id.glideImageView2).with(this).load(imageUrl)
            findViewById<GlideImageView>(R.id.glideImageView3).with(this).load(imageUrl)
            findViewById<GlideImageView>(R.id.glideImageView4).with(this).load(imageUrl)
            findViewById<GlideImageView>(R.id.glideImageView5).with(this).load(imageUrl)
            findViewById<GlideImageView>(R.id.glideImageView6).with(this).load(imageUrl)
        }

        findViewById<GlideImageView>(R.id.glideImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the first image routes a fixed deep link through UriRouter, using
                    // this activity as the context.
                    UriRouter.route(UriRequest(this@ExperimentActivity, Uri.parse("myyw://m.video.example?dyaction=bounty_page&bountyid=3791"), null))
                }
            })

        findViewById<TextView>(R.id.calenderTv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // This only checks the permission and shows the explanation dialog when it is
                // missing; if it is already granted, the tap does nothing.
                requestCalendarPermission()
            }
        })

        findViewById<TextView>(R.id.clockTv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
               setAlarm()
            }
        })

        findViewById<TextView>(R.id.startGame1)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var uri =
                    "miya://m.app.example?dyaction=startgame&bountyId=3647&android=pubgmhd1106467070%3A%2F%2F%3Frmid%3A164908614%2Crmpw%3AROOM_PASSWORD%2Ct%3A27407893&ios=itlogin-JSMahjong%3A%2F%2F%3Frmid%3A164908614%2Crmpw%3AROOM_PASSWORD%2Ct%3A27407893&url=https%3A%2F%2Fapp.gcloud.qq.com%2Fapolloapp%2Fapi%2Fv1%2Fget_app_path%3Fappid%3DYOUR_APP_ID%26data%3Drmid%3A164908614%2Crmpw%3AROOM_PASSWORD%2Ct%3A27407893";
                (uri.trim()).let {
                    // trim() strips surrounding whitespace from the fixed startgame link before
                    // RouterHelper parses and navigates it.
                    RouterHelper.navigate(Uri.parse(it), this@ExperimentActivity, null)
                }
            }

        })

        findViewById<TextView>(R.id.startGame2)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var uri =
                    "https://app.gcloud.qq.com/apolloapp/api/v1/get_app_path?appid=YOUR_APP_ID&data=rmid:164908614,rmpw:ROOM_PASSWORD,t:27407893";
                // Hands the fixed https URL to whichever app handles ACTION_VIEW.
                val action = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(action)
            }

        })

        findViewById<TextView>(R.id.startGame3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Every step looks up gameWebView again, and each ?. makes that step a no-op when
                // the view is missing.
                findViewById<HWebView>(R.id.gameWebView)?.setBackgroundColor(Color.TRANSPARENT)
                findViewById<HWebView>(R.id.gameWebView)?.background?.setAlpha(0)

                // LiveApi is registered as a JS bridge client before the web clients are set and
                // the page is loaded.
                JSBridge.registJSBridgeClient(LiveApi::class.java)

                // Appends a space, CoreValue.tag and a slash to the existing user agent; for
                // example, agent "UA" with tag "T" becomes "UA T/".
                findViewById<HWebView>(R.id.gameWebView)?.settings?.userAgentString = findViewById<HWebView>(R.id.gameWebView)?.settings?.userAgentString + ' '.toString() + CoreValue.tag + "/"

                findViewById<HWebView>(R.id.gameWebView)?.webChromeClient =
                    HWebChromeClient()

                findViewById<HWebView>(R.id.gameWebView)?.webViewClient =
                    HWebViewClient()

                // The load is posted to the UI thread through TaskExecutor, and any exception from
                // parsing or loading is printed and swallowed there.
                TaskExecutor.runTaskOnUiThread(object : Runnable {
                    override fun run() {
                        try {
                            val url =
                                "https://app.gcloud.qq.com/apolloapp/api/v1/get_app_path?appid=YOUR_APP_ID&data=rmid:164908614,rmpw:ROOM_PASSWORD,t:27407893";
                            val uri = Uri.parse(url)
                            findViewById<HWebView>(R.id.gameWebView)?.loadUrl(uri.toString())
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Sets an alarm one minute from now without showing the clock UI; the hour and minute come
     * from the calendar after the minute is added.
     */
    private fun setAlarm() {
        var currentDate = Date()
        var calendar: Calendar = Calendar.getInstance()
        calendar.time = currentDate
        // Adding the minute rolls over hours and days, so at 23:59 the calendar moves to 00:00 the
        // next day and the intent carries hour 0 and minute 0.
        calendar.add(Calendar.MINUTE, 1)

        var intent = Intent(AlarmClock.ACTION_SET_ALARM)
        intent.putExtra(AlarmClock.EXTRA_HOUR, calendar.get(Calendar.HOUR_OF_DAY))
        intent.putExtra(AlarmClock.EXTRA_MINUTES, calendar.get(Calendar.MINUTE))
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, "hello world")
        intent.putExtra(AlarmClock.EXTRA_VIBRATE, true)
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true)

        // The intent starts only when some activity resolves ACTION_SET_ALARM; otherwise the tap
        // does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun requestCalendarPermission() {
        if (!CalendarUtils.hasCalendarPermission(BaseApp.getContext())) {
            CalendarPermissionDialog(this).showDialog()
        }
    }

    private fun openGameApp(flag: Int) {
        // Flags 0, 1 and 2 each map to one fixed package name opened through KerryApp; any other
        // flag falls through and does nothing.
        when (flag) {
            0 -> {
                val pkg = "com.tencent.tmgp.sgame"
                KerryApp.openApp(this, pkg)
            }

            1 -> {
                val pkg = "com.tencent.tmgp.pubgmhd"
                KerryApp.openApp(this, pkg)
            }

            2 -> {
                val pkg = "com.tencent.lolm"
                KerryApp.openApp(this, pkg)
            }
        }
    }

    private fun showPopupView(info: OrderProto.OrderMessageInfo) {
        // The popup is built on the root view of whichever activity is on top of the app stack,
        // reached through that activity's R.id.content view; when the stack has no top activity,
        // nothing is shown.
        val t: Activity? = BaseApp.gStack.getTopActivity()
        t?.let {
            val view: View = it.findViewById<TextView>(R.id.content)
            val parent= view.rootView
            val popup = SnackPopup.factory.create(parent, info, -1)
            // The popup is positioned with the status bar height and 80dp converted to pixels.
            popup.setPosition(DisplayUtils.getStatusBarHeight(it), KerryApp.dip2px(80f))
            popup.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // here, and BountyService then receives the same result whatever the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        ServiceLocator2.get(BountyService::class.java).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Every denial shows this calendar message, whatever the request code or the permissions
        // denied.
        ToastUtils.show3("请允许日历权限后再使用该功能")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }
}
