/*
 * View contract for young mode: exit it, or apply an updated mode model.
 */
package com.vellara.app.hall.activities.youngmode;

import proto.message.SearchResponses;

public interface YoungModeContract {

    void exitYoungMode();

    void updateYoungMode(app.proto.YoungModeProto.YoungModeModel youngModel);

}
