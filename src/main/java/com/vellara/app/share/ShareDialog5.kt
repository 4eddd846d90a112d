/*
 * Shows a bottom sheet for sharing a community post identified by trendId. The dialog is itself
 * the ShareActionProvider: onUpdate hands it to the four platform buttons, and its createShareTask
 * builds a ShareRequest from the title, the image and a link carrying the post id and the current
 * user id. The friend entry instead opens an in-app screen through ARouter. onDismissRequest
 * reports an operation on the post to ICommunitySvr before closing. onDestroy clears the buttons'
 * provider and drops the activity and controller references.
 */
package com.vellara.app.share

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.qualara.social.api.share.SharePlatform
import com.qualara.social.api.share.content.ImageShareContent
import com.qualara.social.api.share.content.LinkShareContent
import com.qualara.social.manager.ShareRequest
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.vellara.app.R
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.widgets.dialog.BottomDialog
import com.vellara.app.widgets.dialog.DialogHolder
import com.vellara.skin.R.string
import com.talrelin.miya.config.AppConfig2
import com.dalvenix.core.service.ServiceLocator2

class ShareDialog5(activity: Activity?, shareListener: ShareController?
                   ,private val trendId: Long
                   ,private val shareContent: String?
                   ,private val imageUrl: String?
                   ,private val title:String?) : BottomDialog(activity),
        ShareButton.ShareActionProvider {

    private var activity:Activity? = activity
    private var shareListener: ShareController? = shareListener

    private var qqButton:ShareButton? = null
    private var wechatButton:ShareButton? = null
    private var wechatMomentsButton:ShareButton? = null
    private var qqZoneButton:ShareButton? = null

    override fun getLayoutResId(): Int {
        return R.layout.photo_share_view
    }

    override fun onUpdate(helper: DialogHolder) {
        val friendView:View = helper.containerView.findViewById<View>(R.id.llShareFriend)
        // The friend row is always shown here, with no flag check; the non-null type means a
        // missing llShareFriend throws.
        friendView.visibility = View.VISIBLE
        helper.setOnClickListener(R.id.share_friend) {
            dismiss()
            // Dismisses first, then opens the friend-share screen with the share text, the post id
            // and share_type 8.
            ARouter.getInstance().build("/community/CommubityShareFriendActivity")
                    .withString("share_content",shareContent)
                    .withInt("share_type",8)
                    .withLong("trendId",trendId)
                    .navigation()
        }

        qqButton = helper.containerView.findViewById(R.id.share_qq)
        wechatButton = helper.containerView.findViewById(R.id.share_wechat)
        wechatMomentsButton = helper.containerView.findViewById(R.id.share_wechat_moments)
        qqZoneButton = helper.containerView.findViewById(R.id.share_qq_zone)
        // Each button's label is set to dark grey in code.
        qqButton?.setTextColor(ColorUtil.parseColor("#333333"))
        wechatButton?.setTextColor(ColorUtil.parseColor("#333333"))
        wechatMomentsButton?.setTextColor(ColorUtil.parseColor("#333333"))
        qqZoneButton?.setTextColor(ColorUtil.parseColor("#333333"))
        // The buttons' provider calls land in this dialog, so createShareTask and onDismissRequest
        // below run with its trendId, title and imageUrl.
        qqButton?.shareActionProvider = this
        wechatButton?.shareActionProvider = this
        wechatMomentsButton?.shareActionProvider = this
        qqZoneButton?.shareActionProvider = this
    }

    override fun onShareFinished(index: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        qqButton?.shareActionProvider = null
        wechatButton?.shareActionProvider = null
        wechatMomentsButton?.shareActionProvider = null
        qqZoneButton?.shareActionProvider = null

        qqButton = null
        qqZoneButton = null
        wechatMomentsButton = null
        wechatButton = null

        activity = null
        shareListener = null
    }

    override fun createShareTask(sharePlatform: SharePlatform?, index: Int): ShareRequest {
        val shareRequest = ShareRequest(activity)
        // The title is set only when non-empty and is inserted into the community_share_title
        // resource; after onDestroy, activity is null and these getString calls yield null.
        if(!title.isNullOrEmpty()) {
            shareRequest.setTitle(activity?.getString(string.community_share_title, title))
        }
        shareRequest.setContent(activity?.getString(string.community_share_content))

        // A null imageUrl falls back to the official image; any other value is resolved through
        // getOssCdnUrl.
        val url:String = if(imageUrl == null) {
            PathData.getOfficialImgUrl()
        }else{
            PathData.getOssCdnUrl(imageUrl)
        }
        shareRequest.setImage(ImageShareContent(url))
        val userService: IUserService = ServiceLocator2.get(IUserService::class.java)
        val userId = userService.userSession.masterProfile.id
        // The query is passed as the format argument of the configured share URL. For example,
        // trendId 42 and user id 7 put ?communityId=42&uid=7 into its placeholder.
        val share_url:String = String.format(AppConfig2.getShareUrl(), "?communityId=" + trendId + "&uid=" + userId)
        shareRequest.setLink(LinkShareContent(share_url))
        shareRequest.setShareType(3)
        return shareRequest
    }

    override fun onDismissRequest() {
        val communitySvr: ICommunitySvr = ServiceLocator2.get(ICommunitySvr::class.java)
        // Reports operation code 6 for this post to the community service before the sheet closes.
        communitySvr.trendCtrl.doTrendsOperation(6, trendId)
        dismiss()
    }
}
