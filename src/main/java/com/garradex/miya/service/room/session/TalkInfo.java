/*
 * Keeps a room's chat state: a history list, a list of recently received messages waiting to move
 * into history, and a list of distinct emoji names. Every list access goes through mLock, and
 * addRecentToHistory moves the whole recent list to the front of history in one locked step. The
 * getters return the live lists themselves, so whatever a caller does with them afterwards happens
 * outside the lock.
 */
package com.garradex.miya.service.room.session;

import com.garradex.miya.service.room.bean.TalkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间消息数据
 * 包括最近收到的消息列表，以及加到历史的消息列表
 */
public class TalkInfo {

    private boolean mIsInsertAndScrollerSuccess; //是否插入并滚动成功
    private List<TalkMessage> mMessageList;
    private List<TalkMessage> mRecentList;

    public List<String> getEmojiList() {
        synchronized (mLock) {
            return mEmojiList;
        }
    }

    private List<String> mEmojiList;

    private volatile boolean mIsAddRecentToHistory;
    private final Object mLock = new Object();

    public TalkInfo() {
        mMessageList = new ArrayList<>();
        mRecentList = new ArrayList<>();
        mEmojiList = new ArrayList<>();
    }

    public void addEmojiMessage(String emojiName) {
        synchronized (mLock) {
            if (!mEmojiList.contains(emojiName)) {
                mEmojiList.add(emojiName);
            }
        }
    }
    public List<TalkMessage> getMessageList() {
        synchronized (mLock) {
            return mMessageList;
        }
    }
    public void addHistoryMsg(TalkMessage msg) {
        synchronized (mLock) {
            // Drops the oldest entry once the size exceeds 100, before the new message is added,
            // so this path keeps history at no more than 101. For example, at 101 entries one is
            // removed and the new one is appended, giving 101 again. The trim happens even when
            // msg turns out to be a duplicate.
            if (mMessageList.size() > 100) {
                mMessageList.remove(0);
            }

            if (!mMessageList.contains(msg)) {
                mMessageList.add(msg);
            }
        }
    }
    public void clearHistoryMsg() {
        synchronized (mLock) {
            mMessageList.clear();
        }
    }

    /**
     * 将消息列表插入到历史消息的开头
     * @param msg 要插入的消息
     */
    public void addHistoryMsg(List<TalkMessage> msg) {
        synchronized (mLock) {
            // Inserts the batch in its given order ahead of all existing history, and applies no
            // size trim.
            mMessageList.addAll(0,msg);
        }
    }
    public void addRecentMsg(List<TalkMessage> msg) {
        synchronized (mLock) {
            mRecentList.addAll(msg);
        }
    }

    public List<TalkMessage> getRecentList() {
        synchronized (mLock) {
            return mRecentList;
        }
    }

    public void addRecentToHistory() {
        synchronized (mLock) {
            // The merge comes before the clear because addAll copies the elements into history, so
            // clearing the recent list afterwards leaves them in place. Calling addHistoryMsg
            // while already holding mLock works because Java monitors are reentrant.
            if (mRecentList.size() > 0) {
                addHistoryMsg(mRecentList);
                mRecentList.clear();
            }
        }
    }

    public void setIsAddRecentToHistory(boolean isAddRecentToHistory) {
        this.mIsAddRecentToHistory = isAddRecentToHistory;
    }

    public boolean isAddRecentToHistory() {
        return mIsAddRecentToHistory;
    }

    public boolean isInsertAndScrollerSuccess() {
        return mIsInsertAndScrollerSuccess;
    }

    public void setIsInsertAndScrollerSuccess(boolean isInsertAndScrollerSuccess) {
        this.mIsInsertAndScrollerSuccess = isInsertAndScrollerSuccess;
    }
}
