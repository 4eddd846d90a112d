/*
 * Shows the accounts bound to a phone number and lets the user pick one to log in with. The
 * accounts arrive in the intent as serialized ShowBindPhoneIdsResponse bytes. setView parses them
 * into accountList, preselects the first entry and hands the list to AccountListAdapter for the
 * ListView. Tapping a row moves the selected flag to that row, and showAccount then updates the
 * header and selectedAccount. The next button reads selectedAccount at click time and passes its
 * id, with the phone and token extras, to the user service's login manager.
 */
package com.vellara.app.user.login.login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.proto.PushProto
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.bean.AccountBean2
import com.vellara.app.widgets.adapter.BaseListAdapter
import com.vellara.app.widgets.adapter.ViewHolder
import com.vellara.app.widgets.button.GradientButton
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator2

/**
 * 选择登录的ID
 */
@Route(path = "/login/login/SelectAccountActivity")
class SelectAccountActivity : SplitSupportMVPActivity<AccountView, AccountPresenter>(),
  AccountView {
  /**
   * Account submitted by the next button; it stays null until showAccount runs, and while it is
   * null the button does nothing.
   */
  private var selectedAccount: AccountBean2? = null
  private var accountAdapter: AccountListAdapter? = null
  /**
   * Backs the adapter; ListView positions index straight into it, so it must hold the same items
   * in the same order as the adapter's data.
   */
  private val accountList: ArrayList<AccountBean2> = arrayListOf()

  /**
   * Raw protobuf bytes of the bound accounts; when they are null or empty, setView adds no rows
   * and selects nothing.
   */
  @JvmField
  @Autowired(name = "ShowBindPhoneIdsRes")
  var bindPhoneIdsBytes: ByteArray? = null

  @JvmField
  @Autowired(name = "phone")
  var phone: String? = ""

  @JvmField
  @Autowired(name = "SelectAccountToken")
  var selectAccountToken: String? = ""

  override fun createPresenter() = newPresenter()

  fun getSelectedAccount() = selectedAccount

  fun getAccountAdapter() = accountAdapter

  fun getAccountList() = accountList

  override fun newPresenter() = AccountPresenter()

  override fun getContentViewId() = R.layout.activity_select_account

  override fun setListener() {
    super.setListener()
    findViewById<ImageView>(R.id.btnBack).setOnClickListener {
      finish()
    }
    findViewById<GradientButton>(R.id.btn_next).setOnClickListener(
      AccountConfirmClickListener(this)
    )
  }

  override fun setView() {
    super.setView()
    StatusBarUtils.setLightStatusBar(this, true)
    accountAdapter = AccountListAdapter(this)
    findViewById<ListView>(R.id.layout_account).adapter = accountAdapter
    findViewById<ListView>(R.id.layout_account)
        .setOnItemClickListener { _, _, position, _ ->
          val accountBean2 = accountList[position]
          showAccount(accountBean2)
          accountList[position].selected = true
          // Leaves exactly one flag set: tapping position 2 of three rows gives false, false,
          // true, and setData then redraws the select icons.
          accountList.indices
              .map { accountList[it].selected = it == position }
          accountAdapter?.setData(accountList)
        }
    bindPhoneIdsBytes?.let {
      if (it.isNotEmpty()) {
        val data = PushProto.ShowBindPhoneIdsResponse.parseFrom(it)
        // With an empty list the header keeps its layout defaults and selectedAccount stays null.
        if (data.list.isNotEmpty()) {
          selectedAccount = AccountBean2(data.list[0].id, data.list[0].icon, data.list[0].name,
              data.list[0].extra, "", data.list[0].loginType, true)

          selectedAccount?.let { account ->
            showAccount(account)
          }
        }
        // Only index 0 starts selected, which matches the account already shown in the header.
        data.list.indices
            .map {
              accountList.add(
                  AccountBean2(data.list[it].id, data.list[it].icon, data.list[it].name,
                      data.list[it].extra, "", data.list[it].loginType, it == 0)
              )
            }
        accountAdapter?.setData(accountList)
      }
    }
  }

  override fun showAccount(bean: AccountBean2) {
    // 最后提交时候使用
    selectedAccount = bean

    findViewById<GlideImageView>(R.id.iv_user_head)
        .with(this)
        .load(PathData.getHeadImgUrl(bean.headImg, 0))
    // Renders as the name followed by the id in brackets, for example name(1001).
    findViewById<TextView>(R.id.tv_user_name)
        .text = bean.name + "(" + bean.id + ")"
  }

  inner class AccountListAdapter(activity: Context) : BaseListAdapter<AccountBean2>(activity, R.layout.item_select_account) {

    private val context: Context = activity

    override fun convert(holder: ViewHolder?, item: AccountBean2?, position: Int) {}

    /**
     * Each call inflates a new row rather than reusing convertView. It then fills the login type
     * icon, id, avatar and select mark from the item at position.
     */
    override fun getView(
      position: Int,
      convertView: View?,
      parent: ViewGroup?
    ): View {
      val view = View.inflate(parent?.context, R.layout.item_select_account, null).apply {
        setBackgroundColor(
            ContextCompat.getColor(this@AccountListAdapter.context, color.color_activity_login_main_bg)
        )
      }

      val accountBean2 = getItem(position)
      view.findViewById<ImageView>(R.id.login_type).apply {
        visibility = View.VISIBLE
        // Any loginType other than 1, 2 or 4, including 3 or a null item, falls back to the phone
        // icon.
        setImageResource(
            when (accountBean2?.loginType) {
              // 微信
              1 -> com.vellara.skin.R.drawable.icon_login_type_wechat
              // QQ
              2 -> com.vellara.skin.R.drawable.icon_login_type_qq
              // 苹果
              4 -> com.vellara.skin.R.drawable.icon_login_type_apple
              // 手机
              else -> com.vellara.skin.R.drawable.icon_login_type_phone
            }
        )
      }

      // For a null item this shows the text "null", because toString on a null receiver returns
      // that string.
      view.findViewById<TextView>(R.id.login_account)
          .text = accountBean2?.id.toString()

      view.findViewById<GlideImageView>(R.id.login_user)
          .with(context)
          .load(PathData.getHeadImgUrl(accountBean2?.headImg, 0))

      view.findViewById<ImageView>(R.id.login_select).apply {
        visibility = View.VISIBLE
        if (accountBean2 != null && accountBean2.selected) {
          setImageResource(com.vellara.skin.R.drawable.icon_login_type_account_select)
        } else {
          setImageResource(com.vellara.skin.R.drawable.icon_login_type_account_unselect)
        }
      }
      return view
    }
  }

  /**
   * Holds the activity explicitly because this class is nested, not inner. It is built in
   * setListener before any choice is made, so it reads the selection only when clicked.
   */
  class AccountConfirmClickListener(val activity: SelectAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
      val account = activity.getSelectedAccount()
      account?.let {
        activity.launch {
          val token = ShuMeiConfig.getDeviceId()
          Logger.i("ShuMeiConfig", "createNewTokenAndLogin === $token")
          val loginManager =
            ServiceLocator2.get(IUserService::class.java).loginManager
          // Missing phone or token extras are sent as empty strings, and the device id from
          // ShuMeiConfig goes in as the fourth argument.
          loginManager.createNewTokenAndLogin(
              activity.phone ?: "",
              it.id,
              activity.selectAccountToken ?: "",
              token,
              true)
        }
      }
    }
  }
}
