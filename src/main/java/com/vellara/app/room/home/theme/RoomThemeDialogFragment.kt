/*
 * Shows a bottom-anchored dialog that lists room themes in a three-column grid and lets the user
 * preview, apply or buy the selected theme, open a recharge web page, or post an intimate-store
 * event. The presenter is created through newPresenter, fills the view through showThemeList and
 * showBalance, and can call refreshButtons or showPurchaseWebView. The room type must be set by
 * showFragment before the fragment is added, because setView, the button rules and the preview URL
 * all read it. A room type of 21 changes image URL handling, hides buying and lets the owner see
 * the intimate button. Button visibility is recomputed from the adapter's current selection
 * whenever an item is clicked.
 */
package com.vellara.app.room.home.theme

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.intimate.IntimateEvent
import com.dalsarel.core.ResourceTool
import com.vellara.app.activitys.webview.XWebViewDialogFragment
import com.vellara.app.modules.room.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.utils.view.ViewUtils
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.talrelin.miya.config.AppConfig2
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment
import app.proto.ChairMessages
import com.dalvenix.core.app.BaseApp

/**
 * ARouter builds this dialog from this path, so callers reach it through navigation rather than a
 * constructor.
 */
@Route(path = "/room/theme/RoomThemeDialogFragment")
class RoomThemeDialogFragment : BaseMvpDialogFragment<RoomThemeDialogView, RoomThemeDialogPresenter>(), RoomThemeDialogView {

    private val themeAdapter = ThemeAdapter()
    /**
     * Defaults to 1 and is only overwritten in showFragment while the fragment is not yet added,
     * so later view setup sees the final value.
     */
    private var roomType = 1

    override fun createPresenter(): RoomThemeDialogPresenter {
        return newPresenter()
    }


    override fun setListener() {
        requireView().findViewById<TextView>(R.id.gb_balance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/common/webview/XWebViewDialogFragment").withString("url", AppConfig2.getRechargeUrl()).navigation().also {
                    (it as XWebViewDialogFragment).show(activity!!.supportFragmentManager, "XWebViewDialogFragment")
                }
            }
        })
        requireView().findViewById<GradientButton>(R.id.gb_preview).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                themeAdapter.getSelectedTheme()?.also {
                    // Only room type 21 passes the theme image through PathData.getCdnImagePath;
                    // other types pass imageUrl unchanged, while the sound effect URL is always
                    // resolved.
                    val roomThemeUrl = if (21 == roomType) PathData.getCdnImagePath(it.imageUrl) else it.imageUrl
                    ARouter.getInstance().build("/room/theme/RoomThemePreviewActivity").withString("roomThemeUrl", roomThemeUrl).withString("soundEffectUrl", PathData.getCdnImagePath(it.soundEffectUrl)).navigation()
                }
            }
        })
        requireView().findViewById<GradientButton>(R.id.gb_use).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no selection ("no theme"), 0L is posted.
                presenter.postPurChair(themeAdapter.getSelectedTheme()?.id ?: 0L)
            }
        })
        requireView().findViewById<GradientButton>(R.id.gb_buy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does nothing when no theme is selected.
                themeAdapter.getSelectedTheme()?.also { buyTheme ->
                    activity?.also { act ->
                        if (!act.isFinishing) {
                            ARouter.getInstance().build("/room/theme/RoomThemeBuyDialogFragment").withParcelable("roomTheme", presenter.toBuyTheme(buyTheme)).navigation().also {
                                (it as RoomThemeBuyDialogFragment).show(activity!!.supportFragmentManager, "RoomThemeBuyDialogFragment")
                            }
                        }
                    }
                }
            }
        })

        requireView().findViewById<TextView>(R.id.gb_intimate).setOnClickListener(IntimateClickListener)
    }

    /**
     * Holds no fragment state, so a single shared object can serve as the listener; it always
     * posts a store event carrying 0L.
     */
    object IntimateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            CoreEventBus.post(IntimateEvent.IntimateStoreEvent(0L))
        }
    }

    protected fun newPresenter(): RoomThemeDialogPresenter {
        return RoomThemeDialogPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_theme_dialog
    }

    override fun findView() {

    }

    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The presenter's listeners are set up before showData asks for data, and the buttons are
        // then set to their no-selection state.
        presenter.initListener()
        presenter.showData()
        updateButtonVisibility()
        // Passing null applies the no-selection rule from updateUseButton.
        updateUseButton(null)
        requireView().findViewById<RecyclerView>(R.id.rv_theme).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_theme).addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(16f), DensityUtils.dp2px(0f), false))
        themeAdapter.setUseConfigName(presenter.isMeRoomOwner())
        // Must run after showFragment has set roomType, which holds because setView runs only once
        // the fragment has been added.
        themeAdapter.setDisplayType(roomType)
        requireView().findViewById<RecyclerView>(R.id.rv_theme).adapter = themeAdapter
        themeAdapter.setOnItemClickListener(object : ThemeAdapter.OnItemClickListener {
            override fun onItemClick(theme: ChairMessages.ThemeInfo?) {
                // The clicked theme is ignored; the buttons are rebuilt from the adapter's own
                // selection.
                refreshButtons()
            }
        })

    }

    /**
     * For room type 21 only the owner sees the intimate button and the balance view is left as it
     * is; for other types only the owner sees the balance and the intimate button is always
     * hidden.
     */
    private fun updateButtonVisibility() {
        if (21 == roomType) {
            if (presenter.isMeRoomOwner()) {
                ViewUtils.show(requireView().findViewById<TextView>(R.id.gb_intimate))
            } else {
                ViewUtils.hide(requireView().findViewById<TextView>(R.id.gb_intimate))
            }
        } else {
            if (presenter.isMeRoomOwner()) {
                requireView().findViewById<TextView>(R.id.gb_balance).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.gb_balance).visibility = View.GONE
            }
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.gb_intimate))
        }
    }


    override fun initBefore() {
    }


    //主题列表
    override fun showThemeList(data: List<ChairMessages.ThemeInfo>) {
        themeAdapter.setThemeList(data)
    }

    override fun refreshButtons() {
        // The selection may be null, and each update method handles that case itself.
        themeAdapter.getSelectedTheme().also {
            updatePreviewButton(it)
            updateUseButton(it)
            updateBuyButton(it)
        }
    }

    override fun showPurchaseWebView(balance: Long) {
        // Half the screen height in pixels is converted to dp for the web dialog; a 2400 px tall
        // screen gives 1200 px before conversion.
        val height = BaseApp.getApplication().resources.displayMetrics.heightPixels / 2f
        val url = Uri.parse(AppConfig2.getRechargeUrl()).buildUpon()
        // The amount is added as a query parameter, so a value of 500 adds price=500 to the
        // recharge URL.
        url.appendQueryParameter("price", balance.toString()) // 添加参数
        ARouter.getInstance().build("/common/webview/XWebViewDialogFragment").withFloat("dialogHeight", ResourceTool.px2dp(height).toFloat()).withString("url", url.toString()).navigation().also {
            (it as XWebViewDialogFragment).show(activity!!.supportFragmentManager, "XWebViewDialogFragment")
        }
    }

    /**
     * Preview stays hidden when nothing is selected or when the selected theme is already in use.
     */
    private fun updatePreviewButton(theme: ChairMessages.ThemeInfo?) {
        if (theme?.using == true) {
            requireView().findViewById<GradientButton>(R.id.gb_preview).visibility = View.GONE
        } else {
            requireView().findViewById<GradientButton>(R.id.gb_preview).visibility = View.VISIBLE
        }
        if (theme == null) {
            requireView().findViewById<GradientButton>(R.id.gb_preview).visibility = View.GONE
        }
    }

    private fun updateUseButton(theme: ChairMessages.ThemeInfo?) {

        // With no selection, a present default pattern shows the button only when its imageUrl is
        // non-empty.
        if (theme == null) {
            presenter.roomThemeNormalPattern.also {
                if (it != null) {
                    if (!TextUtils.isEmpty(it.imageUrl)) {
                        requireView().findViewById<GradientButton>(R.id.gb_use).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<GradientButton>(R.id.gb_use).visibility = View.GONE
                    }
                    return
                }
            }
            // 如果默认皮肤为空，则显示使用按钮
            requireView().findViewById<GradientButton>(R.id.gb_use).visibility = View.VISIBLE
            return
        }
        // A selected theme that is in use, or whose ownedTime is 0, cannot be applied, so the
        // button is hidden.
        if (theme?.using == true || theme?.ownedTime == 0) {
            requireView().findViewById<GradientButton>(R.id.gb_use).visibility = View.GONE
        } else {
            requireView().findViewById<GradientButton>(R.id.gb_use).visibility = View.VISIBLE
        }
    }

    private fun updateBuyButton(theme: ChairMessages.ThemeInfo?) {
        // Non-owners, an empty selection and room type 21 never see the buy button.
        if (!presenter.isMeRoomOwner() || theme == null || 21 == roomType) {
            requireView().findViewById<GradientButton>(R.id.gb_buy).visibility = View.GONE
        } else if (theme?.canBuy == true && theme?.ownedTime == 0) {

            requireView().findViewById<GradientButton>(R.id.gb_buy).visibility = View.VISIBLE
            requireView().findViewById<GradientButton>(R.id.gb_buy).setText(resources.getString(com.vellara.skin.R.string.room_buy))
        } else if (theme?.canBuy == true && theme?.ownedTime!! > 0) {

            requireView().findViewById<GradientButton>(R.id.gb_buy).visibility = View.VISIBLE
            requireView().findViewById<GradientButton>(R.id.gb_buy).setText(resources.getString(com.vellara.skin.R.string.room_buy_again))
        } else {
            requireView().findViewById<GradientButton>(R.id.gb_buy).visibility = View.GONE
        }
    }

    //余额
    override fun showBalance(balance: Long) {
        // The value is printed as plain digits with no grouping, so 12345 is shown as "12345".
        requireView().findViewById<TextView>(R.id.gb_balance).text = String.format("%1\$d", balance)
    }

  override fun onStart() {
        super.onStart()
      // The window is configured here because the dialog and its window exist by onStart.
      setDialogWindow()
    }
  /**
   * Anchors the dialog to the bottom at full screen width with content height, removes the dim
   * behind it and sets its animation and background.
   */
  private fun setDialogWindow() {
      dialog?.apply {
          window?.apply {
              val params: WindowManager.LayoutParams = attributes
              params.gravity = Gravity.BOTTOM
              params.width = DensityUtils.getScreenWidth()
              params.height = WindowManager.LayoutParams.WRAP_CONTENT
              setWindowAnimations(com.vellara.skin.R.style.visitingAnim)  //设置窗口动画
              clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
              // The edited params are assigned back so the window applies them.
              attributes = params
              setBackgroundDrawableResource(com.vellara.skin.R.drawable.room_tools_bg)
          }

      }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // A plain show always uses room type 1.
        showFragment(manager,tag,1)
    }
// 以指定的房间类型显示弹窗
     fun showFragment(manager: FragmentManager, tag: String?,type: Int) {
        // The guard stops the same instance from being added twice and leaves roomType unchanged
        // if it is already added; commitAllowingStateLoss keeps the commit from throwing after the
        // host's state has been saved.
        if (!isAdded) {
            roomType = type
            val transaction = manager.beginTransaction()
            transaction?.add(this, tag)?.commitAllowingStateLoss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
