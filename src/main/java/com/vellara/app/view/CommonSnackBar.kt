/*
 * Shows a general notice bar with an icon, a title and a description. A type-1 chat notice is held
 * back when the user already has that chat open. bindData picks the title source and sets the
 * intercept flag from the inherited data, then shows or removes the bar. onItemClick routes to the
 * item's route when it is not empty.
 */
package com.vellara.app.view

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.UserConstant
import com.fenlario.lib.push.PushSdk
import com.vellara.app.R
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.glide.ImageLoader
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.ConfigStore
import app.proto.CommonProtos

/**
 * @Desc 通用提示；type=1 且正在与该会话聊天时不弹出
 */
class CommonSnackBar @JvmOverloads constructor(context: Context) :
    MiYaBaseSnackBar<CommonProtos.CommonInfo>(context) {

    /**
     * Set by bindData when the notice targets the chat that is open now; it is read only within
     * the same bind to skip showing.
     */
    private var isIntercept = false
    override fun getLayout(): Int {
        return R.layout.item_tsnack_bar_btn
    }

    override fun bindData(view: View?) {
        setDuration(2000)
        // Reset on each bind so that an earlier intercepted item does not hold back this one.
        isIntercept = false
        val dynamicInfo = data
        var title: String? = null
        //  根据类型进行入口过滤
        if (dynamicInfo?.type == 1) {
            val lastActName = BaseApp.gStack.getTopActivity()?.javaClass?.simpleName
            // Only checked for a positive chatId while the top activity is ChatActivity or
            // RoomActivity.
            if ((dynamicInfo?.chatId ?: 0L) > 0L && (lastActName == "ChatActivity" || lastActName == "RoomActivity")) {
                // Stored id of the open conversation, keyed by the constant plus the master
                // profile id, with 0 as the default. A chatId of 42 is intercepted only if the
                // stored value is also 42.
                val imChatId=ConfigStore.getDefault(BaseApp.getContext()).getLong(UserConstant.IM_CUR_CHAT_ID+SC.get(IUserService::class.java).userSession.masterProfile.id,0L)
               if (dynamicInfo?.chatId ==imChatId ){
                   isIntercept=true
               }
            }
            // Type 1 uses name as its title; all other types use title.
            title = dynamicInfo?.name
        } else {
            title = dynamicInfo?.title
        }
        val des = dynamicInfo?.content
        view?.apply {
            ImageLoader.instance.load(
                context,
                PathData.getCdnImagePath(dynamicInfo?.icon),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder,
                findViewById(R.id.snack_iv)
            )
            findViewById<TextView>(R.id.snack_title_tv)?.text = title
            findViewById<TextView>(R.id.snack_des_tv)?.text = des
            // Either text alone is enough to keep the bar; it is then shown only when push is
            // enabled and no intercept is set.
            if (des.isNullOrEmpty() && title.isNullOrEmpty()){
                removeSnackBarView()
            }else {
                if (PushSdk.getInstance().isEnabled && !isIntercept) {
                    show()
                } else {
                    removeSnackBarView()
                }
            }
        }
    }

    override fun onItemClick(v: View?) {
        val dynamicInfo = data
        if (dynamicInfo != null) {
            val url = dynamicInfo.route
            if (url.isNotEmpty()) {
                // Whitespace around the route is trimmed before parsing; nothing further happens
                // on arrival.
                RouterHelper.navigate(Uri.parse(url.trim()), context,object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }
                })
            }
        }
    }
}
