package com.vellara.app.im.ui.commonmsg;

import java.util.List;

import app.proto.GoodsProto;

/**
 * The quick phrase list as its presenter sees it.
 */
public interface CommonMsgListView {
    /** A page arrived and more may follow. */
    void showLoadMoreEnd();

    void showMsgs(List<GoodsProto.CommonMsgInfo> msgs, boolean refreshed);

    /** The last page arrived. */
    void resetLoadMore();
}
