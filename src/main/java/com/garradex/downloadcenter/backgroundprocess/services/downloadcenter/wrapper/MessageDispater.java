package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper;

import android.os.Message;

import java.util.ArrayList;

/** Carries the client's messages to the download service. */
public final class MessageDispater {

    /** Told of the messages that could not be delivered. */
    public interface IMsgsSendErroredListener {
        void onMsgsSendErrored(ArrayList<Message> messages);
    }
}
