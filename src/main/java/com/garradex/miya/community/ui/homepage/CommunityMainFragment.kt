package com.garradex.miya.community.ui.homepage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.view.publish.CommunityTrendPublishView
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.utils.RecyclerUtil
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.util.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Route path used by ARouter to create this fragment.
 */
@Route(path = "/community/CommunityMainFragment")
class CommunityMainFragment : BaseFragment() {

    companion object {
        const val TAG = "community_hall_page"
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Applied each time the page becomes visible, since other pages can change the status bar
        // mode.
        StatusBarUtil.setDarkMode(mActivity)
    }

    override fun getContentViewId(): Int {
        return R.layout.community_main_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {

    }

    override fun findView() {
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setView() {
        // A fragment already registered under TAG, for example one restored after recreation, is
        // reused instead of adding a second hall page.
        if (childFragmentManager.findFragmentByTag(TAG) == null) {
            // 没有添加过，则进行添加
            val communityHallPagePath =
                    ARouter.getInstance().build("/hall/yule/HallYulePageFragment")
                            .withInt("page_id", 0)
                            .withInt("home_type", 1)
                            .navigation(mActivity) as Fragment
            childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, communityHallPagePath, TAG)
                    .commit()
        }
        val mTrendPv = findViewById(R.id.trend_publish) as CommunityTrendPublishView
        mTrendPv.setCommunityMainEntry()
        // Top padding is status bar height plus 16dp, right padding 15dp. With a 24dp status bar
        // at density 3 the top becomes 72 + 48 = 120px.
        RecyclerUtil.setPadding(view!!.findViewById<ImageView>(R.id.iv_community_notice), 0, statusBarHeight + DensityUtil.dp(context, 16f), DensityUtil.dp(context, 15f), 0)
        updateCommunityRedPoint()
    }

    override fun setListener() {
        view!!.findViewById<ImageView>(R.id.iv_community_notice).setOnClickListener {
            ARouter.getInstance().build("/ui/message/CommunityMessageActivity").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so red point
        // pushes reach it while it exists.
        CoreEventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreEventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommunityEvent.CommunityMsgRedPointPushEvent?) {
        // A null event is ignored.
        if (event == null) {
            return
        }

        updateCommunityRedPoint()
    }

    /**
     * Badge shows the count when above 0, the time_more string when above 99, and is hidden at 0
     * or below. 42 shows "42", 150 shows the string.
     */
    private fun updateCommunityRedPoint() {
        val communityMsgRedPointCount: Int = ServiceLocator2.get(ICommunitySvr::class.java).communitySession.communityMsgRedPoint.num
        var countStr: String?
        if (communityMsgRedPointCount > 0) {
            view!!.findViewById<TextView>(R.id.tv_community_unread_msg)?.setVisibility(View.VISIBLE)
            countStr = communityMsgRedPointCount.toString()
            if (communityMsgRedPointCount > 99) {
                countStr = resources?.getString(com.vellara.skin.R.string.time_more)
            }
            view!!.findViewById<TextView>(R.id.tv_community_unread_msg)?.setText(countStr)
        } else {
            view!!.findViewById<TextView>(R.id.tv_community_unread_msg)?.setVisibility(View.GONE)
        }
    }

    private val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 if the system dimen is absent, and getDimensionPixelSize
            // then throws Resources.NotFoundException.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

}
