package com.vellara.app.im;

import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.im.IImService;

/**
 * Readies the IM before a chat screen opens.
 */
public final class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** Makes sure the IM SDK is started (a second call does nothing) before a chat opens. */
    public void prepare() {
        IImService im = ServiceLocator2.get(IImService.class);
        if (im != null && im.getIImBasicMgr() != null) {
            im.getIImBasicMgr().start();
        }
    }

    public void prepareChat() {
        prepare();
    }

    /** A new chat session starts from a card: the IM is readied as for any chat. */
    public void clear() {
        prepare();
    }
}
