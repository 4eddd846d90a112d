/*
 * Builds the ShanYan one-click login screen configuration. It inflates custom layouts, hands their
 * clickable views to a caller-supplied UiListener, and places the logo, phone number, login button
 * and privacy line at fractions of the screen height. urlFirst and urlSecond must be assigned
 * before getUiConfig is called, and getUiConfig stores the listener before the helper methods read
 * it. Vertical positions are computed in pixels from the display height and converted to dp with
 * px2dip, while fixed gaps go the other way through dip2px. CoreValue.isRelease() switches between
 * two sets of logo sizes, offsets and link colours.
 */
package com.talrelin.miya.lib_shanyan.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.talrelin.miya.lib_shanyan.R
import com.dalvenix.core.CoreValue

object OneClickCommonUiConfig : OneClickUiConfig<OneClickCommonUiConfig.UiListener> {

  var TAG = "OneClickCommonUiConfig"

  /**
   * The private helpers read this field, and reading it before getUiConfig assigns it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var listener: UiListener

  var isChecked: Boolean = false

  /**
   * Both URLs are lateinit and are read inside getUiConfig, so they must be set first or the
   * builder call throws.
   */
  lateinit var urlFirst: String//第一方协议链接

  lateinit var urlSecond: String//第二方协议链接

  /**
   * The caller implements this to attach click handling to the views this object inflates, and it
   * receives the views themselves rather than click events.
   */
  interface UiListener : OneClickUiListener {

    fun onPageShowListener(type: Boolean)

    /**
     * 复选框回调
     * @param isChecked
     */
    fun onCheckBoxChangeListener(isChecked: Boolean)

    /**
     * 跳转到web页面
     */
    fun agreementWebClickListener(feedbackView: View, backView: View)

    /**
     * 其他登录
     */
    fun otherLoginClickListener(weChatView: View, qqView: View)

    /**
     * 闪验登录
     * @param isChecked
     */
    fun onLoginClickListener(isChecked: Boolean)

    fun verificationCodeLoginClickListener(view: View)

  }


  override fun getUiConfig(context: Context, uiListener: UiListener, screenOrientation: Int): ShanYanUIConfig {
    // This is assigned before verificationCodeLogin and verificationWebLogin run below, because
    // both of them call into it.
    listener = uiListener
    val drawable: Drawable = context.resources.getDrawable(R.drawable.shape_corners_70dp_pink)
    val authBackDrawable: Drawable = context.resources.getDrawable(R.drawable.shanyan_demo_auth_bg)
    val logoDrawable: Drawable =
            context.resources.getDrawable(R.drawable.icon_shanyan_login_miya)
    val unOtherItem1: Drawable = context.resources.getDrawable(R.drawable.unchecked_icon_protocol)
    val otherItem1: Drawable = context.resources.getDrawable(R.drawable.checked_icon_protocol)

    // The view is passed to setLoadingView and starts hidden, and because it is inflated with a
    // null parent its layout params are set here.
    val viewDialog: RelativeLayout = LayoutInflater.from(context).inflate(R.layout.shanyan_demo_dialog_layout, null) as RelativeLayout
    viewDialog.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    viewDialog.visibility = View.GONE

    val btnTv: RelativeLayout = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_btn_layout, null) as RelativeLayout
    val width = WRAP_CONTENT
    val height = WRAP_CONTENT
    val btn = RelativeLayout.LayoutParams(width, height)
    btn.addRule(RelativeLayout.CENTER_HORIZONTAL)
    btn.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    // The top margin is 47% of the screen height plus 112dp, so a 2000px tall screen at density 3
    // gives 940 + 336 = 1276px.
    btn.setMargins(0, ((getScreenHeight(context) * 0.47f) + dip2px(context, 112f)).toInt(), 0, 0)
    btnTv.layoutParams = btn
    // The !! inside throws if the layout lacks the expected view, and nothing in this method
    // catches it.
    verificationCodeLogin(btnTv)

    val webLayout: RelativeLayout = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_web_layout, null) as RelativeLayout
    webLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    verificationWebLogin(webLayout)

    val lastLoginLayout: ViewGroup = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_last_login_layout, null) as ViewGroup
    val width1 = WRAP_CONTENT
    val height3 = WRAP_CONTENT
    val phoneLoginTips = RelativeLayout.LayoutParams(width1, height3)
    phoneLoginTips.addRule(RelativeLayout.CENTER_HORIZONTAL)
    phoneLoginTips.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    phoneLoginTips.setMargins(0, (getScreenHeight(context) * 0.47f).toInt() + dip2px(context, 60f) - dip2px(context, 34f), 0, 0)
    lastLoginLayout.layoutParams = phoneLoginTips



    // Offsets such as setLogoOffsetY take a fraction of the screen height converted to dp. In
    // release on a 2000px screen at density 3, the logo sits at 2000 * 0.14 = 280px, which px2dip
    // turns into 93. Logo size, the number and button offsets and the second privacy link colour
    // each depend on CoreValue.isRelease().
    val uiConfig = ShanYanUIConfig.Builder()
      .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
      .setFullScreen(true)
      .setStatusBarHidden(false)
      .setAuthNavHidden(true)
      .setNavColor(Color.parseColor("#000000"))
      .setNavText("")
      .setNavReturnBtnWidth(35).setNavReturnBtnHeight(35)
      .setAuthBGImgPath(authBackDrawable)
      .setLogoHidden(false)
      .setLogoImgPath(logoDrawable)
      .setLogoWidth(if (CoreValue.isRelease()) 146 else 201)
      .setLogoHeight(if (CoreValue.isRelease()) 55 else 74)
      .setLogoOffsetY(px2dip(context, if (CoreValue.isRelease()) (getScreenHeight(context) * 0.14f).toFloat() else (getScreenHeight(context) * 0.21f).toFloat()))
      .setDialogDimAmount(0f)
      .setSloganHidden(true)
      .setSloganTextColor(Color.parseColor("#80FFFFFF"))
      .setSloganOffsetY(px2dip(context, (getScreenHeight(context) * 0.38f).toFloat()) + 30)
      .setSloganTextSize(12)
      .setDialogDimAmount(0f)
      .setStatusBarHidden(true)
      .setNumberColor(Color.parseColor("#030303"))
      .setNumFieldOffsetY(px2dip(context, if (CoreValue.isRelease()) (getScreenHeight(context) * 0.24f).toFloat() else (getScreenHeight(context) * 0.40f).toFloat()))
      .setNumberSize(30)
      .setNumFieldHeight(36)
      .setLogBtnText("本机号码一键登录")
      .setLogBtnTextColor(Color.WHITE)
      .setLogBtnImgPath(drawable)
      .setLogBtnTextSize(14)
      .setLogBtnHeight(48)
      .setLogBtnWidth(287)
      .setLogBtnOffsetY(px2dip(context, if (CoreValue.isRelease()) (getScreenHeight(context) * 0.27f).toFloat() + 60 else (getScreenHeight(context) * 0.48f).toFloat() + 60))
      .setAppPrivacyOne("用户协议", urlFirst)
      .setAppPrivacyTwo("隐私协议", urlSecond)
      .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor(if (CoreValue.isRelease()) "#9572FF" else "#149EFE"))
      .setPrivacyText("已阅读并同意", "和", "", "", "")
      .setPrivacyState(false)
      .setPrivacyTextSize(10)
      .setPrivacyOffsetX(40)
      .setPrivacyOffsetBottomY(20)
      .setUncheckedImgPath(unOtherItem1)
      .setCheckBoxWH(14, 14)
      .setCheckedImgPath(otherItem1)
      .setCheckBoxMargin(0, 0, 0, 0)
      .setcheckBoxOffsetXY(0, 0)
      .setShanYanSloganHidden(true)
      .setLoadingView(viewDialog)
      .addCustomView(btnTv,false,false,null)
      .addCustomView(webLayout,false,false,null)
      .build()

    return uiConfig
  }


  /**
   * 一键登录，其他登录
   * @param numberLayout
   */
  private fun otherLogin(numberLayout: RelativeLayout) {
    try {
      val WeChatLogin = numberLayout.findViewById<ImageView>(R.id.ivWeiChatLogin)
      val QQLogin = numberLayout.findViewById<ImageView>(R.id.ivQQLogin)
      listener.otherLoginClickListener(WeChatLogin!!, QQLogin!!)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 验证码登录
   * @param numberLayout
   */
  private fun verificationCodeLogin(numberLayout: RelativeLayout) {
    // findViewById returns null when the id is missing, and the !! then throws a
    // NullPointerException out of getUiConfig.
    val WeChatLogin = numberLayout.findViewById<TextView>(R.id.verificationCodeTv)
    listener.verificationCodeLoginClickListener(WeChatLogin!!)
  }

  /**
   * 底部其他协议
   * @param numberLayout
   */
  private fun verificationWebLogin(numberLayout: RelativeLayout) {
    val feedbackView = numberLayout.findViewById<TextView>(R.id.tvFeedback)
    val backView = numberLayout.findViewById<ImageView>(R.id.backBtn)
    // Both views must exist in the inflated layout, because a missing one makes !! throw here
    // before the listener is called.
    listener.agreementWebClickListener(feedbackView!!,backView!!)
  }

  /**
   * 适配不同分辨率的手机，处理dp与px的转换关系
   * @param dpValue
   * @return
   */
  fun dip2px(context: Context, dpValue: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel for positive input, so 112dp at
    // density 2.75 is 308.0 + 0.5, giving 308.
    val scale: Float = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
  }

  /**
   * 适配不同分辨率的手机，处理dp与px的转换关系
   * @param pxValue
   * @return
   */
  private fun px2dip(context: Context, pxValue: Float): Int {
    val scale: Float = context.resources.displayMetrics.density
    // The same rounding works in the other direction, so 280px at density 3 is 93.33 + 0.5,
    // truncated to 93.
    return (pxValue / scale + 0.5f).toInt()
  }

  private fun getScreenHeight(context: Context): Int {
    // This uses the application context's WindowManager and is called again for each offset in
    // getUiConfig rather than cached.
    val windowManager = context.applicationContext
      .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
  }

  private fun getScreenWidth(context: Context): Int {
    val windowManager = context.applicationContext
      .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
  }

}
