/*
 * Shows a banner under a gift's details, filled either from the gift's coupon config or from its
 * gift-config banner info, and hides the whole view when there is no text to show. showGiftInfo
 * picks the source, and each bind method first clears the detail text's selection and cancels the
 * pending selectTextRunnable. It then sets the background image, an optional link label with a
 * click route, and the HTML text, and finally posts the runnable again a second later. Both bind
 * paths share mHandler and selectTextRunnable, so each call cancels the earlier post before it
 * makes any new one. The constructor sizes the background to the screen width once.
 */
package com.vellara.app.gift.giftdetailinfo

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.gift.data.GiftsBean
import com.dalsarel.KerryApp
import com.vellara.app.common.router.RouterHelper
import com.vellara.app.gift.R
import com.vellara.app.glide.GlideImageView
import com.vellara.app.glide.ImageLoader
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.view.HtmlSimpleTextView
import com.vellara.skin.R.drawable
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.dalvenix.core.ui.mvp.MvpBaseLayout
import com.dalvenix.core.util.DensityUtil

class GiftDetailInfoView : MvpBaseLayout<GiftDetailInfoUi, GiftDetailInfoPresenter>, GiftDetailInfoUi {
    override fun createPresenter(): GiftDetailInfoPresenter {
        return newPresenter()
    }

    // Starts the marquee of the detail text once the context is still usable.
    private val selectTextRunnable: Runnable = Runnable {
        // The runnable fires up to a second after it is posted, so the host may already be gone
        // when it runs.
        if (!ContextUtils.isDestroyed(context)) {
            if (findViewById<HtmlSimpleTextView>(R.id.detailTv) != null) {
                findViewById<HtmlSimpleTextView>(R.id.detailTv).setSelected(true)
            }
        }
    }

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ivBg = findViewById<ImageView>(R.id.detailBgIv)
        val layoutParams = ivBg.layoutParams
        // The background spans the screen width minus 20dp. For example, a 1080px screen at
        // density 3 gives 1080 - 60 = 1020, and the height below becomes 1020 * 102 / 1065 ≈ 97.7,
        // truncated to 97.
        val bgWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 20.0f))
        layoutParams.width = bgWidth
        // Keeps the background at its 1065:102 aspect ratio.
        layoutParams.height = (bgWidth * 102.0f / 1065).toInt()
        ivBg.layoutParams = layoutParams
    }

    protected fun newPresenter(): GiftDetailInfoPresenter {
        return GiftDetailInfoPresenter()
    }

    protected override fun findView() {
    }


    override fun setView() {
    }

    override fun setListener() {
    }

    override fun getContentViewId(): Int {
        return R.layout.gift_detail_info_layout
    }

    public override fun showGiftInfo(giftsBean: GiftsBean?) {
        // A non-null coupon always wins. A null bean goes to bindGiftBanner, which then hides the
        // view.
        if (giftsBean?.coupon != null) {
            bindCouponBanner(giftsBean)
        } else {
            bindGiftBanner(giftsBean)
        }
    }

    private fun bindCouponBanner(giftsBean: GiftsBean) {
        // Cancelling before rebinding keeps an older post from selecting text that is about to be
        // replaced.
        findViewById<HtmlSimpleTextView>(R.id.detailTv).setSelected(false)
        mHandler.removeCallbacks(selectTextRunnable)
        val coupon2 = giftsBean.coupon
        // When the coupon text is empty, the early return hides the view but leaves the previous
        // background, label and click listener as they were.
        if (coupon2 == null || coupon2!!.couponConf.content.length <= 0) {
            ViewUtils.hide(this)
            return
        }
        ViewUtils.show(this)
        if (coupon2!!.couponConf.banner.length > 0) {
            ImageLoader.displayImage(getContext(), PathData.getCdnImagePath(coupon2!!.couponConf.banner), findViewById<ImageView>(R.id.detailBgIv))
        } else {
            findViewById<ImageView>(R.id.detailBgIv).setImageResource(drawable.gift_detail_info_bg)
        }
        // On this path the label needs only skipLabel, and skipAddress is not checked, whereas the
        // gift path needs both a label and a URL.
        if (!TextUtils.isEmpty(coupon2!!.couponConf.skipLabel)) {
            findViewById<TextView>(R.id.detailMoreTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.detailMoreTv).setText(coupon2!!.couponConf.skipLabel)
            // The listener is set on the whole banner, not only on the label.
            setOnClickListener {
                RouterHelper.navigate(Uri.parse(coupon2!!.couponConf.skipAddress.trim()), getContext(), null)
            }
        } else {
            findViewById<TextView>(R.id.detailMoreTv).visibility = View.GONE
            setOnClickListener(null)
        }

        findViewById<HtmlSimpleTextView>(R.id.detailTv).setImageSize(KerryApp.dp2px(24f), KerryApp.dp2px(24f))
        findViewById<HtmlSimpleTextView>(R.id.detailTv).setHtmlText(coupon2!!.couponConf.content)

        // Selection is restarted 1000 ms after the new text is set.
        mHandler.postDelayed(selectTextRunnable, 1000)
    }


    private fun bindGiftBanner(giftsBean: GiftsBean?) {
        findViewById<HtmlSimpleTextView>(R.id.detailTv).setSelected(false)
        mHandler.removeCallbacks(selectTextRunnable)
        // A null bean, a missing config item or missing bannerInfo all give null, so the view is
        // hidden.
        val t = if (giftsBean == null) null else giftsBean!!.getGiftConfigItem()?.bannerInfo
        if (t == null || t.bannerContent.length <= 0) {
            ViewUtils.hide(this)
            return
        }

        ViewUtils.show(this)

        // Only this path touches detailIv, so the coupon path leaves the icon in whatever state
        // the last gift bind left it.
        if (t.bannerIcon.length > 0) {
            ViewUtils.show(findViewById(R.id.detailIv))
            findViewById<GlideImageView>(R.id.detailIv).with(findViewById<View>(R.id.detailIv)).load(PathData.getCdnImagePath(t.bannerIcon))
        } else {
            ViewUtils.hide(findViewById(R.id.detailIv))
        }

        if (t.bannerImg.length > 0) {
            ImageLoader.displayImage(getContext(), PathData.getCdnImagePath(t.bannerImg), findViewById<ImageView>(R.id.detailBgIv))
        } else {
            findViewById<ImageView>(R.id.detailBgIv).setImageResource(drawable.gift_detail_info_bg)
        }

        if (t.bannerLabel.length <= 0 || t.bannerUrl.length <= 0) {
            ViewUtils.hide(findViewById(R.id.detailMoreTv))
            setOnClickListener(null)
        } else {
            ViewUtils.show(findViewById(R.id.detailMoreTv))
            findViewById<TextView>(R.id.detailMoreTv).setText(t.bannerLabel)
            setOnClickListener {
                // The URL is trimmed before parsing so that surrounding whitespace does not end up
                // in the Uri.
                RouterHelper.navigate(Uri.parse(t.bannerUrl.trim()), getContext(), null)
            }
        }
        findViewById<HtmlSimpleTextView>(R.id.detailTv).setImageSize(KerryApp.dp2px(24f), KerryApp.dp2px(24f))
        findViewById<HtmlSimpleTextView>(R.id.detailTv).setHtmlText(t.bannerContent)

        mHandler.postDelayed(selectTextRunnable, 1000)
    }
}
