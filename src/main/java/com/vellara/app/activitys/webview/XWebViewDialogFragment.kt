/*
 * Shows a web page in a bottom-anchored dialog by hosting a routed WebViewFragment inside it.
 * setView reads the arguments into fields, passes the same keys on to the child fragment, and
 * wires the child's destroy callback and the dialog's back key to it. It then adds the child to
 * fl_container, and onStart later sizes the window from mHeight. The child field is shared by
 * refresh, the back-key handler and the destroy listener, so none of them act before setView has
 * run. The destroy, recharge-success and child-destroy paths all close the dialog through
 * dismissAllowingStateLoss.
 */
package com.vellara.app.activitys.webview

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsarel.KerryApp
import com.dalsarel.core.ResourceTool
import com.vellara.app.R
import com.vellara.skin.R as SkinR
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.ui.mvp.MvpDialogFragment
import com.dalvenix.core.util.DensityUtil

@Route(path = WebViewConstans.XWebViewDialogFragment)
class XWebViewDialogFragment : MvpDialogFragment<IXWebView, XWebViewPresenter>(), IXWebView {

    private var mTitle = ""
    private var mIsShowBackBtn = false
    private var mUrl = ""
    private var mCanLeave = true
    private var mIsShowTitle = true
    private var mIsShowTitleBackground = false
    private var mShareType = ""
    private var mShareUrl = ""
    private var mContent = ""
    private var mThumb = ""
    private var mShareTitle = ""
    private var mWebViewFragment: WebViewFragment? = null

    // More 图标
    private var moreRes: Int = 0

    /**
     * The default is half the screen height converted from pixels to dp, so a 2400 px tall screen
     * gives px2dp(1200f). It is kept in dp because onStart converts it back with dp2px.
     */
    private var mHeight: Float = ResourceTool.px2dp(KerryApp.getContext().resources.displayMetrics.heightPixels / 2f)

    /**
     * Copies the bundle into fields and keeps the defaults when arguments are null. It must run
     * before the child fragment is built, because setView forwards these fields.
     */
    private fun initArgs() {
        arguments?.run {
            mTitle = getString("title", "")
            mIsShowBackBtn = getBoolean("isShowBackBtn", false)
            mUrl = getString("url", "")
            mCanLeave = getBoolean("canLeave", true)
            mIsShowTitle = getBoolean("isShowToolbar", true)
            mIsShowTitleBackground = getBoolean("isShowToolbarBackground", false)
            mShareType = getString("shareType", "")
            mShareUrl = getString("shareUrl", "")
            mContent = getString("content", "")
            mThumb = getString("thumb", "")
            mShareTitle = getString("shareTitle", "")
            // Falls back to the close icon when no moreRes is supplied.
            moreRes = getInt("moreRes", SkinR.drawable.miwo_pop_ups_close)
            // dialogHeight is read as dp, and a missing key gives the same half-screen default as
            // the field initializer.
            mHeight = getFloat("dialogHeight", ResourceTool.px2dp(KerryApp.getContext().resources.displayMetrics.heightPixels / 2f))
        }
    }

    override fun createPresenter(): XWebViewPresenter {
        return XWebViewPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.common_xwebview
    }

    override fun initBefore() {

    }

    override fun setView() {
        initArgs()
        // Removes the dialog's default title area.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Builds the child through ARouter with the same keys initArgs read, so the embedded page
        // gets the same options. The cast throws if the route yields a different type.
        mWebViewFragment = ARouter.getInstance().build("/common/webview/WebViewFragment")
                .withString("title", mTitle)
                .withBoolean("isShowBackBtn", mIsShowBackBtn)
                .withString("url", mUrl)
                .withBoolean("canLeave", mCanLeave)
                .withBoolean("isShowToolbar", mIsShowTitle)
                .withBoolean("isShowToolbarBackground", mIsShowTitleBackground)
                .withString("shareType", mShareType)
                .withString("shareUrl", mShareUrl)
                .withString("content", mContent)
                .withString("thumb", mThumb)
                .withString("shareTitle", mShareTitle)
                .withInt("moreRes", moreRes)
                .navigation() as WebViewFragment

        mWebViewFragment?.setOnDestroyListener(object : WebViewFragment.OnDestroyListener {
            override fun onDestroy() {
                // 执行 webview destory 时dismiss 当前dialog
                dismissAllowingStateLoss()
            }
        })

        // Back presses go to the child only on ACTION_DOWN, so the matching ACTION_UP is not
        // forwarded a second time. When the child returns false, the dialog falls through to its
        // default back handling.
        dialog?.setOnKeyListener (object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                var isHandle = false
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        mWebViewFragment?.let {
                            isHandle = it.onBackPressed()
                        }
                    }
                }
                return isHandle
            }

        })

        // The child is attached through childFragmentManager, so its lifecycle follows this
        // dialog. The !! relies on the navigation cast above having produced a fragment.
        childFragmentManager.beginTransaction().add(R.id.fl_container, mWebViewFragment!!).commit()
    }

    override fun setListener() {

    }

    override fun findView() {

    }

    /**
     * Delegates to the embedded page and does nothing before setView has created it.
     */
    override fun refresh() {
        mWebViewFragment?.refresh()
    }

    override fun destroy() {
        dismissAllowingStateLoss()
    }

    override fun onAssetsRechargeSuccess() {
        destroy()
    }

    /**
     * Returns the URL from the arguments. It is an empty string before initArgs runs or when no
     * URL was passed.
     */
    override fun getInitUrl(): String {
        return mUrl
    }

    /**
     * The layout is applied in onStart, once the dialog window exists. The window is made full
     * width, anchored to the bottom and mHeight dp tall, with no background dim and a skin
     * background drawable.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                // Converts the dp height back to pixels. For example, 400 dp at a density of 3
                // gives 1200 px.
                val height = DensityUtil.dp2px(mActivity, mHeight)
                val lp = window.attributes
                lp.gravity = Gravity.BOTTOM
                lp.width = width
                lp.height = height
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(resources.getDrawable(SkinR.drawable.common_xwebview_dialog_bg))
            }
        }
    }

    /**
     * Skips the add when the dialog is already attached, so repeated calls don't add it twice.
     * commitAllowingStateLoss keeps a show after state saving from throwing.
     */
    override fun show(manager: FragmentManager, flag: String?) {
        if (!this.isAdded()) {
            manager.beginTransaction().add(this, flag).commitAllowingStateLoss()
        }
    }

    override fun onRoomUIFinish() {}
}
