/*
 * Drives the common-phrase list screen: onCreate calls refresh, which rewinds the cursor and loads
 * the first page. getCommonMsgList fetches one page at the current cursor in a coroutine and hands
 * the items and the refresh flag to the view. Deleting a phrase reloads the list from the start on
 * success. Any failed request shows its error as a toast and logs it, and the cursor is the only
 * state shared by these paths.
 */
package com.vellara.app.im.ui.commonmsg

import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

/**
 * 常用语列表
 */
class CommonMsgListPresenter : BasePresenter<CommonMsgListView>() {

    /**
     * Paging key sent with each request; 0 asks for the first page, and after a successful load it
     * holds the server's nextKey.
     */
    private var cursor = 0

    override fun onCreate() {
        super.onCreate()
        refresh()
    }

    fun refresh() {
        // Reset before loading so the request starts from the first page, and the true flag tells
        // the view this is a fresh load.
        cursor = 0
        getCommonMsgList(true)
    }

    /**
     * 加载常用语列表
     * @param refresh 是否初次加载或下拉刷新
     */
    fun getCommonMsgList(refresh: Boolean = false) {
        launch {
            // The response is the receiver inside this block, so isSuccess, data and error below
            // are its members.
            with(CommonMsgSuspends.getCommonMsgList(1, cursor, this@CommonMsgListPresenter)) {
                if (isSuccess) {
                    getView()?.showMsgs(data?.commonMsgsList?.toList(), refresh)
                    // A missing body or nextKey falls back to 0, so the next call would ask for
                    // the first page again.
                    cursor = data?.nextKey ?: 0
                    if (cursor > -1) {
                        getView()?.showLoadMoreEnd()
                    } else {
                        getView()?.resetLoadMore()
                    }
                } else {
                    ToastUtil.show(error)
                    LogUtil.d("CommonMsgListPresenter", "getIMCommonMsg error -> %s", error)
                }
            }
        }
    }

    /**
     * 删除常用语
     * @param id 常用语Id
     */
    fun deleteCommonMSg(id: Int) {
        launch {
            with(CommonMsgSuspends.deleteCommonMsg(id, this@CommonMsgListPresenter)) {
                if (isSuccess) {
                    // Reloads from cursor 0 so the list shows the state after the deletion instead
                    // of patching the current items.
                    refresh()
                } else {
                    ToastUtil.show(error)
                    LogUtil.d("CommonMsgListPresenter", "deleteCommonMSg error -> %s", error)
                }
            }
        }
    }
}
