/*
 * Shows a coupon notice bar with an icon, a title and content, and reports both its display and
 * its click by coupon id. Unlike the other two bars, it checks no push status and sets no
 * duration, so any item with a title or content is shown.
 */
package com.vellara.app.view

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.report.Report
import com.vellara.app.R
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.glide.ImageLoader
import app.proto.OrderProto

/**
 * @Desc 优惠券提示
 */
class CouponSnackBar @JvmOverloads constructor(context: Context) :
    MiYaBaseSnackBar<OrderProto.CouponInfo>(context) {
    override fun getLayout(): Int {
        return R.layout.item_tsnack_bar
    }

    override fun bindData(view: View?) {
        val dynamicInfo = data
        val title = dynamicInfo?.title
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
            // The bar is removed only when both texts are null or empty; otherwise it is shown and
            // a show report is sent with couponId as a string.
            if (des.isNullOrEmpty() && title.isNullOrEmpty())
                removeSnackBarView()
            else {
                show()
                Report.onShowCouponSnackBar(dynamicInfo?.couponId.toString())
            }
        }
    }

    override fun onItemClick(v: View?) {
        val dynamicInfo = data
        if (dynamicInfo != null) {
            // Navigation uses skipUrl rather than a route field, trimmed before parsing.
            val url = dynamicInfo.skipUrl
            if (url.isNotEmpty()) {
                RouterHelper.navigate(Uri.parse(url.trim()), context,object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        // The click report is sent only in onArrival, so a navigation that never
                        // arrives is not reported.
                        Report.onClickCouponSnackBar(dynamicInfo.couponId.toString())
                    }
                })
            }
        }
    }

}
