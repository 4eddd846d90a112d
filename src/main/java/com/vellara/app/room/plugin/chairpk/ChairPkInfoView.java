/*
 * Receives quick PK start updates and finish results forwarded by ChairPkInfoPresenter.
 */
package com.vellara.app.room.plugin.chairpk;

import proto.room.PkMessages;

public interface ChairPkInfoView {


    void onPkFinished(PkMessages.PkFinishInfo pkFinishInfo);


    void onPkInfoChanged(PkMessages.QuickPkStartInfo quickPkStartInfo);

}
