/*
 * Reads the chat history with one friend from a local IMMessage table and turns it into chat
 * messages marked as old. The constructor counts the matching rows. Each loadNextPage call then
 * takes the next ten rows counting back from the newest and lowers the remaining count. Rows come
 * from the friend, or from this account to the friend, and are limited to this account. Only text
 * rows with content and image rows are kept.
 */
package com.vellara.app.im.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.Message;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.bean.TextMessage;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SqlDatabase;
import com.dalsarel.util.RelativeDateKt;
import com.vellara.app.im.message.ImageMessage;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ObjectUtils;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyMessageLoader {
    public static final String TAG = "d";
    private long accountId;
    FriendBean friend;
    private long friendId;
    /**
     * Rows not loaded yet. It counts down to 0 and is used as the query offset.
     */
    private long remaining;
    /**
     * Order and limit clause rebuilt for each page.
     */
    String sqlSuffix = "";

    public LegacyMessageLoader(FriendBean friend) {
        // A null friend leaves remaining at 0, so loadNextPage returns null at once.
        if (friend != null) {
            this.accountId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
            this.friend = friend;
            this.friendId = this.friend.getId();
            this.remaining = 0;
            SqlDatabase database = DKerry.sql();
            try {
                // If counting fails, remaining stays 0 and the history loads as empty.
                this.remaining = database.getCount("select COUNT(*) from IMMessage  where (formId=? OR (formId=? AND toId=?)) AND accountId=?", new String[]{"" + this.friendId, "" + this.accountId, "" + this.friendId, "" + this.accountId});
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error(TAG, " sqlDatabase.getCount has Exception +" + e.getMessage());
            }
            LogUtil.debug("++++++++++++++chatcount:" + this.remaining);
            LogUtil.info(TAG, "++++++++++++++OldMessageUtils chatCount" + " :" + this.remaining + " friendBeanId=" + friend.getId() + " accountId=" + this.accountId);
        }
    }

    // Pages backwards from the newest stored messages, ten at a time
    public List<TMessage> loadNextPage() {
        List<TMessage> tList = new ArrayList();
        // Returns null rather than an empty list once every row has been paged in.
        if (this.remaining == 0) {
            return null;
        }
        // Example: 25 rows gives offset 15 with limit 10 and leaves 15, then offset 5 and leaves
        // 5, then limit 5 and leaves 0. The call after that returns null.
        if (this.remaining > 10) {
            this.remaining -= 10;
            this.sqlSuffix = " order by id limit 10 offset " + this.remaining;
        } else {
            // This clause has no leading space, which works only because the query text ends with
            // a space.
            this.sqlSuffix = "order by id limit " + this.remaining;
            this.remaining = 0;
        }
        try {
            SqlDatabase database = DKerry.sql();
            Cursor cursor = DKerry.sql().query("select id,formId,toId,content,sendTime,type,addon,pictureUrl,videoUrl,voiceUrl,isSuccess from IMMessage  where (formId=? OR (formId=? AND toId=?)) AND accountId=? " + this.sqlSuffix, new String[]{"" + this.friendId, "" + this.accountId, "" + this.friendId, "" + this.accountId});
            tList.addAll(toTMessages(parseCursor(cursor)));
            // Rows arrive in ascending id order, and reversing puts the newest row of the page
            // first.
            Collections.reverse(tList);
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG, " OldMessageUtils getData() has Exception +" + e.getMessage());
        }
        return tList;
    }

    /**
     * Column indexes follow the select list: 0 id, 1 formId, 2 toId, 3 content, 4 sendTime, 5
     * type, 6 addon, 7 pictureUrl, 8 videoUrl, 10 isSuccess.
     */
    public List<Message> parseCursor(Cursor cursor) {
        List<Message> messageList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            Message message = new Message(this.friendId, Integer.valueOf(cursor.getInt(5)));
            message.setGuid(cursor.getInt(0));
            message.setContent(cursor.getString(3));
            // A row counts as self when its sender is anyone other than the friend.
            message.setSelf(cursor.getInt(1) != this.friendId);
            message.setType(cursor.getInt(5));
            if (this.friend != null) {
                message.setIcon(this.friend.getIconPath());
            } else {
                message.setIcon("");
            }
            // Own messages take addon as their link. Received messages get a link only when addon
            // is not empty: the picture URL first, then the video URL, then addon itself.
            String addon = cursor.getString(6);
            if (message.isSelf()) {
                message.setId(cursor.getInt(2));
                if (!TextUtils.isEmpty(addon)) {
                    message.setLink(addon);
                }
            } else if (!TextUtils.isEmpty(addon)) {
                String pictureUrl = cursor.getString(7);
                String videoUrl = cursor.getString(8);
                if (!TextUtils.isEmpty(pictureUrl)) {
                    message.setLink(pictureUrl);
                } else if (TextUtils.isEmpty(videoUrl)) {
                    message.setLink(addon);
                } else {
                    message.setLink(videoUrl);
                }
            }
            if (message.isSelf()) {
                // For own messages an isSuccess of 0 means the send failed. Received rows are
                // never marked failed.
                message.setFailedToSend(cursor.getInt(10) == 0);
            } else {
                message.setFailedToSend(false);
            }
            message.setTimestamp(cursor.getInt(4));
            message.setSameDay(false);
            // Compares only with the previous row of this page, so the first row of every page is
            // never same-day.
            if (i > 0 && RelativeDateKt.isSameDay(messageList.get(i - 1).getTimestamp(), message.getTimestamp())) {
                message.setSameDay(true);
            }
            messageList.add(message);
            i++;
        }
        return messageList;
    }

    /**
     * Type 1 becomes a TextMessage and is dropped when its content is empty. Type 2 becomes an
     * ImageMessage built from the link. All other types are dropped. Each kept message copies the
     * row id, a sent or failed status, timestamp and self flag, and is marked old.
     */
    private List<TMessage> toTMessages(List<Message> messages) {
        List<TMessage> res = new ArrayList();
        if (!(messages == null || messages.isEmpty())) {
            try {
                for (Message m : messages) {
                    TMessage msg = null;
                    int type = m.getType();
                    String link;
                    if (type == 1) {
                        msg = new TextMessage(m.getContent());
                        if (ObjectUtils.isEmpty(m.getContent())) {
                            continue;
                        }
                    } else if (type == 2) {
                        link = m.getLink();
                        msg = new ImageMessage(link);
                        LogUtil.info("OldMessageUtils", "oldChatPhoto " + link);
                    } else {
                        continue;
                    }
                    msg.setOid(m.getGuid());
                    msg.setStatus(m.isFailedToSend() ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                    msg.setTimestamp(m.getTimestamp());
                    msg.setSelf(m.isSelf());
                    msg.setOld(true);
                    res.add(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
