package com.garradex.miya.service.im.basicmgr;

import android.content.ContentValues;

import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.DateUtil;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.vellara.skin.R;

/**
 * System messages: rows of the local IMMessage table with formId 10 (as StoreService writes them),
 * the per-account unread counter "SYSTEM_MESSAGE_COUNT" + uid, and the chat unread count that the
 * IM SDK's conversations carry.
 */
public class SystemMessageCtrl implements ISystemMessageCtrl {
    private static final int FORM_SYSTEM = 10;
    private static final String COUNT_KEY = "SYSTEM_MESSAGE_COUNT";
    private static final String LAST_MAIL_KEY = "SYSTEM_LAST_MAIL_TIME";

    private final IImSession mIImSession;

    public SystemMessageCtrl(IImSession imSession) {
        this.mIImSession = imSession;
    }

    private long getUserId() {
        return ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    /** Deletes the system messages of one type (the screen's msgType) and their unread count. */
    @Override
    public void delSysMessage(int type) {
        DKerry.sql().delete("IMMessage", "formId=? and accountId=? and msgType=?",
                new String[]{FORM_SYSTEM + "", getUserId() + "", type + ""});
        cleanUnReadSysMsgCount(type);
        CoreEventBus.post(new ImEvent.SystemMsgEvent());
    }

    @Override
    public void addOnlyBijouMessage(String title, String notifyText) {
        addMessage(title, notifyText, null, 0);
    }

    /**
     * A black-gold headline: text shown, payload kept as the accessory. One that concerns this user
     * (sender or receiver) is addressed to them and stays; others are for all (toId 0) and
     * ImSession drops them after a day.
     */
    @Override
    public void addBlackGoldMessage(String text, String payload, long sendUserId, long receiveUserId) {
        long self = getUserId();
        long toId = (sendUserId == self || receiveUserId == self) ? self : 0;
        addMessage(BaseApp.getApplication().getString(R.string.im_black_gold), text, payload, toId);
    }

    private void addMessage(String title, String text, String accessory, long toId) {
        ContentValues values = new ContentValues();
        values.put("type", FORM_SYSTEM);
        values.put("formId", FORM_SYSTEM);
        values.put("msgTitle", title);
        values.put("content", text);
        values.put("accessory", accessory);
        values.put("toId", toId);
        values.put("sendTime", DateUtil.currentUnixSeconds());
        values.put("state", 1);
        values.put("accountId", getUserId());
        DKerry.sql().insert("IMMessage", values);
        String key = COUNT_KEY + getUserId();
        SharedData.getInstance().putInt(key, SharedData.getInstance().getInt(key, 0) + 1);
        CoreEventBus.post(new ImEvent.SystemMsgEvent());
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    /** Marks everything read: the system messages and every chat. */
    @Override
    public void ignoreAllMessage() {
        cleanUnReadSysMsgCount(-1);
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C && conversation.getUnreadMessageNum() > 0) {
                conversation.setReadMessage(null, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.warn("im_log", "ignoreAllMessage mark read failed %d %s", code, desc);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    /** Remembers the newest system message seen, so later counts start after it. */
    @Override
    public void uploadLastMailTime(SysMsgBean message) {
        SharedData.getInstance().putLong(LAST_MAIL_KEY + getUserId(), message.getCreateDate());
    }

    /** Chat and system messages not yet read. */
    @Override
    public void getUnRegMsgCount(final OnChatUnReadMsgListener listener) {
        getChatUnRegMsgCount(new OnChatUnReadMsgListener() {
            @Override
            public void onUnReadCount(Long count) {
                long chats = count == null ? 0 : count;
                listener.onUnReadCount(chats + getSystemUnRegMsgCount(-1));
            }
        });
    }

    /** The unread messages of all one-to-one chats. */
    @Override
    public void getChatUnRegMsgCount(final OnChatUnReadMsgListener listener) {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        listener.onUnReadCount(count);
    }

    /** One counter holds the unread system messages of all types (StoreService adds to it). */
    @Override
    public void cleanUnReadSysMsgCount(int type) {
        SharedData.getInstance().putInt(COUNT_KEY + getUserId(), 0);
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    @Override
    public int getSystemUnRegMsgCount(int type) {
        return SharedData.getInstance().getInt(COUNT_KEY + getUserId(), 0);
    }

    @Override
    public void start() {
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
    }
}
