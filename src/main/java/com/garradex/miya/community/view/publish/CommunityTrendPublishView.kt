/*
 * A publish button that shows a caller-supplied image or a default drawable, drops repeated taps
 * and reports each accepted tap. On a tap it asks the presenter to start publishing. The
 * canPublish callback then opens the post-publishing route with the group, tag and entry context
 * stored by the setters, so those setters must run before the user taps.
 */
package com.garradex.miya.community.view.publish

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.report.ReportEntry
import com.vellara.skin.R
import com.dalvenix.core.ui.mvp.ApiRequest

class CommunityTrendPublishView : ApiRequest<ICommunityTrendPublishView, CommunityTrendPublishViewPresenter>, ICommunityTrendPublishView {

    private var imageView: ImageView? = null
    private var mReportEntry: ReportEntry? = null

    //群id
    private var mGroupId: Long? = null
    //群名称
    private var mGroupName: String? = null
    //话题id
    private var mTagId: Long? = null
    //话题名称
    private var mTagName: String? = null
    //是否从主入口来
    private var mMainEntry = false

    /**
     * Time of the last accepted tap; starting at 0 lets the first tap always pass the 1500 ms
     * check.
     */
    private var lastClickTime = 0L

    override fun getContentViewId(): Int {
        return 0
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Both setters overwrite mReportEntry, so the later call wins; setTagData without an entry
     * after setGroupData clears the group's entry to null.
     */
    fun setGroupData(groupId: Long, groupName: String, reportEntry: ReportEntry? = null) {
        this.mGroupId = groupId
        this.mGroupName = groupName
        this.mReportEntry = reportEntry
    }

    fun setTagData(tagId: Long, tagName: String, reportEntry: ReportEntry? = null) {
        this.mTagId = tagId
        this.mTagName = tagName
        this.mReportEntry = reportEntry
    }

    fun setCommunityMainEntry() {
        this.mMainEntry = true
    }

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun createPresenter(): CommunityTrendPublishViewPresenter {
        return CommunityTrendPublishViewPresenter()
    }

    /**
     * Reads mResId when it runs: a non-zero id fills the parent, otherwise the default drawable is
     * wrapped to its own size.
     */
    protected override fun setView() {
        imageView = ImageView(context)
        if (mResId != 0) {
            imageView?.setImageResource(mResId)
            val llp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            imageView?.layoutParams = llp
        } else {
            imageView?.setImageResource(R.drawable.community_publish_trend)
            val llp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            imageView?.layoutParams = llp

        }

        addView(imageView)
        imageView?.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // A tap within 1500 ms of the last accepted one is dropped and lastClickTime is kept;
            // taps at 1000 and 2000 ms leave only the first.
            if (currentClickTime - lastClickTime < 1500L) return@setOnClickListener
            lastClickTime = currentClickTime
            Report.onSendCommunityClick()
            presenter.upLoadPublishTrendEvent(mReportEntry)
            presenter.enterPublish()
        }
    }

    /**
     * Zero means no custom image was set.
     */
    private var mResId = 0
    fun setImgRes(resId: Int) {
        mResId = resId
    }

    override fun canPublish() {
        //圈子和话题入口主入口跳发帖页
        val builder = ARouter.getInstance().build("/ui/trend/publish/TrendPublishActivity")
        // A null id or empty name is left out of the route instead of being sent.
        mGroupId?.let {
            builder.withLong("group_id", it)
        }
        mTagId?.let {
            builder.withLong("tag_id", it)
        }
        if (!TextUtils.isEmpty(mGroupName)) {
            builder.withString("group_name", mGroupName)
        }
        if (!TextUtils.isEmpty(mTagName)) {
            builder.withString("tag_name", mTagName)
        }
        // Always sent, and false unless setCommunityMainEntry was called.
        builder.withBoolean("community_entry", this.mMainEntry)
        builder.navigation()
    }

}
