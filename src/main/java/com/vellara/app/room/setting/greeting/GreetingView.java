/*
 * Screen callbacks the greeting presenter calls with greeting and reception results.
 */
package com.vellara.app.room.setting.greeting;

import app.proto.ChairMessages;

public interface GreetingView {

    void showGreeting(int authentication, String greeting);

    void showReception(ChairMessages.SetReceptionRsp reception);
}
