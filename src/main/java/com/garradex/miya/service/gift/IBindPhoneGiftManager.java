/*
 * Exposes the bind-phone gift items and a force flag, plus two int constants valued 1 and 2.
 */
package com.garradex.miya.service.gift;

import app.proto.PushProto;

import java.util.List;

public interface IBindPhoneGiftManager {
    List<PushProto.BindPhoneItem> getGiftListByType();

    boolean isForce();

    int MAINACTIVITY = 1;
    int OTHER = 2;
}
