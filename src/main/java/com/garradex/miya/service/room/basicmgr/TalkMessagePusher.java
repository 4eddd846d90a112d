/*
 * Batches outgoing talk messages so that bursts reach the event bus as one list, while isolated
 * messages go out at once. sendMessage either posts a single OnLocalMessage directly or hands the
 * message to the Delayer handler. In both cases it makes sure one TALK_FLUSH is pending 300 ms
 * ahead. The handler thread is the only place the message list is appended to and drained. Each
 * flush records its time in a static field shared by all instances, and that time decides whether
 * the next message is posted directly or queued.
 */
package com.garradex.miya.service.room.basicmgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class TalkMessagePusher {

    /**
     * Window in milliseconds, used both as the flush delay and as the minimum quiet time before a
     * message may bypass the queue.
     */
    private static final int TALK_DELAY = 300;

    /**
     * Static, so every pusher reads and writes the same timestamp; it stays zero until the first
     * flush runs.
     */
    private static long mLastFlushTime;

    private String TAG = "TalkMessagePusher";

    private Delayer mDelayer;

    /**
     * Changed only from Delayer's handleMessage, so it is used on the looper thread passed to the
     * constructor.
     */
    private List<TalkMessage> mMessages = new ArrayList<>();

    TalkMessagePusher(Looper threadLooper) {
        mDelayer = new Delayer(threadLooper, this);
    }

    void sendMessage(TalkMessage talkMessage) {
        long current = System.currentTimeMillis();
        // Before the first flush this is always false, so messages are queued. Example: last flush
        // at 1000 and a message at 1400 gives 400 > 300, so it is posted at once unless a flush is
        // pending. A message at 1200 is queued instead.
        if (mLastFlushTime > 0 && (current - mLastFlushTime) > TALK_DELAY
            && !mDelayer.hasMessages(Delayer.TALK_FLUSH)) {
            Logger.debug(TAG, " more than  %d ms direct send  %d"
                , TALK_DELAY, (current - mLastFlushTime));

            CoreEventBus.post(new RoomEvent.OnLocalMessage(talkMessage));
        } else {
            Logger.debug(TAG, " less than %d ms delay fush  %d",
                TALK_DELAY, (current - mLastFlushTime));

            Message message = Message.obtain();
            message.what = Delayer.TALK_ADD;
            message.obj = talkMessage;
            mDelayer.sendMessage(message);
        }

        // A flush is scheduled even after a direct send, so that flush resets mLastFlushTime and a
        // message arriving in the next 300 ms is queued rather than posted alone. A queued
        // TALK_ADD has no delay and is handled before this delayed flush.
        if (!mDelayer.hasMessages(Delayer.TALK_FLUSH)) {
            Logger.info(TAG, " handler send delay message");
            mDelayer.sendEmptyMessageDelayed(Delayer.TALK_FLUSH, TALK_DELAY);
        }
    }

    private void addTalkMessage(TalkMessage message) {
        if (message != null) {
            mMessages.add(message);
        }
    }

    private void flushSendMessages() {
        // The time is recorded even when the list is empty, which is what restarts the 300 ms
        // window after a direct send.
        mLastFlushTime = System.currentTimeMillis();
        Logger.verbose(TAG, " flushSendMessages  %d", mMessages.size());

        if (mMessages.size() > 0) {
            //copy the list before clearing it
            CoreEventBus.post(new RoomEvent.OnTalkMessages(new ArrayList<>(mMessages)));
            mMessages.clear();
        }
    }

    private static class Delayer extends Handler {

        private static final int TALK_ADD = 1;
        private static final int TALK_FLUSH = 0;

        /**
         * The weak reference keeps pending handler messages from holding the pusher; once it is
         * collected, later adds and flushes do nothing.
         */
        private WeakReference<TalkMessagePusher> mRef;

        private Delayer(Looper looper, TalkMessagePusher talkMessagePusher) {
            super(looper);
            mRef = new WeakReference<>(talkMessagePusher);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TALK_FLUSH:
                    this.flushTalkMessages();
                    break;
                case TALK_ADD:
                    this.addTalkMessage((TalkMessage) msg.obj);
                    break;
            }
        }

        private void addTalkMessage(TalkMessage talkMessage) {
            TalkMessagePusher msgPusher = mRef.get();
            if (msgPusher != null) {
                msgPusher.addTalkMessage(talkMessage);
            }
        }

        private void flushTalkMessages() {
            TalkMessagePusher msgPusher = mRef.get();
            if (msgPusher != null) {
                msgPusher.flushSendMessages();
            }
        }
    }
}
