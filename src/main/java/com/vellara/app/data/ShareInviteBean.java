/*
 * Pairs a friend entry with a flag that says whether that friend has been invited. The constructor
 * sets both, and either can be changed later through its setter.
 */
package com.vellara.app.data;

import com.garradex.miya.service.im.bean.FriendItem;
import com.dalvenix.core.util.DontProguardClass;

/**
 * 分享邀请
 */
@DontProguardClass
public class ShareInviteBean {
    private FriendItem mFriendItem;
    private boolean mIsInvited;

    public ShareInviteBean(FriendItem friendItem, boolean isInvited) {
        this.mFriendItem = friendItem;
        this.mIsInvited = isInvited;
    }

    public FriendItem getFriendItem() {
        return this.mFriendItem;
    }

    public void setFriendItem(FriendItem friendItem) {
        this.mFriendItem = friendItem;
    }

    public boolean isInvited() {
        return this.mIsInvited;
    }

    public void setInvited(boolean isInvited) {
        this.mIsInvited = isInvited;
    }
}
