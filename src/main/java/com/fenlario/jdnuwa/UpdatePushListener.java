/*
 * Forwards update pushes to the event bus: the constructor registers the instance for push id
 * 505001 decoded as UpdatePush, and each onPush wraps the body in an UpdateEvent and posts it.
 */
package com.fenlario.jdnuwa;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger2;

import java.util.Map;

import pb.upgrade.nano.UpdatePush;

public class UpdatePushListener implements PushListener {

    public UpdatePushListener() {
        PushRegistry.getInstance().addPushListener(this, 505001, UpdatePush.class);
    }

    @Override
    public void onPush(int apiId, Class clazz, MessageNano body, Map<String, String> extraData) {
        if (body != null) {
            Logger2.info("UpdatePush", body.getClass().getName());
        }
        // A null body is still posted, so subscribers can receive an event whose getUpdateBean()
        // returns null.
        UpdatePush update = (UpdatePush) body;
        CoreEventBus.post(new UpdateEvents.UpdateEvent(update));
    }
}
