/*
 * Feeds TmgEventHandler a room-disconnect event whose intent carries a non-zero result and an
 * error text. It then checks that the LiveSession behind the TmgLiveEngine the handler wraps is no
 * longer connected.
 */
package com.fenlario.lib.liveimpl.engine;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fenlario.lib.liveimpl.LiveSession;
import com.tencent.TMG.ITMGContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice engine's room events reach the engine. */
@RunWith(RobolectricTestRunner.class)
public class TmgEventHandlerTest {

    @Test
    public void aDisconnectWithAnErrorCodeLosesTheConnection() {
        LiveSession session = new LiveSession();
        // The session is marked connected first, so the assertion shows that the event changed it.
        session.setConnected(true);
        TmgEventHandler handler = new TmgEventHandler(new TmgLiveEngine(session));

        handler.dispatchEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT,
                new Intent().putExtra("result", 1001).putExtra("error_info", "network"));
        assertFalse(session.isConnected());
    }
}
