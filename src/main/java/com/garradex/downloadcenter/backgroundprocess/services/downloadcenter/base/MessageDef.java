package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base;

/** What a client sends to the download service. */
public final class MessageDef {

    public static final class ClientSendMessage {
        public static final int CREATE_TASK = 1;
        /** The client's base data: uid, the data collection switch, the dev-build flag. */
        public static final int TRANSMIT_BASE_INFO = 2;
    }
}
