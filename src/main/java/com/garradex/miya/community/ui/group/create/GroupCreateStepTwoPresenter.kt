/*
 * Sends the create request to the community service's group controller and handles the result
 * event on the main thread. On success it opens the success screen with the group name and the
 * returned photo, then closes the view. On failure it re-enables submit and shows the error.
 */
package com.garradex.miya.community.ui.group.create

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupCreateStepTwoPresenter : MvpPresenter<IGroupCreateView>() {
    /**
     * Holds the photo value reported by the last result event; a retry sends this instead of the
     * local path.
     */
    private var mRemoteGroupPhoto: String? = null


    fun createGroup(groupPhoto: String, groupName: String, groupIntroduce: String){
        (ServiceLocator2.getService(ICommunitySvr::class.java).groupCtrl).creatGroupOrUpdataGroup(getGroupPhoto(groupPhoto), groupName, groupIntroduce)
    }

    /**
     * An empty or null remote photo falls back to the path passed in.
     */
    private fun getGroupPhoto(groupPhoto: String): String{
        return if (!TextUtils.isEmpty(mRemoteGroupPhoto)){
            mRemoteGroupPhoto!!
        }else{
            groupPhoto
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun creatGroupCallback(event: CommunityEvent.CreatOrUpdataGroupEvent){
        // With no attached view, nothing runs, and the remote photo is not stored either.
        getView()?.let{
            it.dismissProgressDialog()
            if(event.isSuccess){
                ARouter.getInstance().build("/community/group/GroupCreateSuccessActivity").withString("group_name", event.groupName).withString("group_photo_path", event.remoteGroupPhoto).navigation()
                it.finishActivity()
            }else{
                it.nextViewEnable(true)
                ToastUtils.show3(event.errorMsg)
            }
            // The remote photo is stored after both outcomes, so a failed attempt's value is
            // reused by the next createGroup.
            mRemoteGroupPhoto = event.remoteGroupPhoto
        }
    }
}
