/*
 * A NormalTip subclass whose only constructor is protected and passes null.
 */
package com.vellara.app.room.setting;

import com.vellara.app.widgets.dialog.NormalTip;

public class NoIntimateFriendTip extends NormalTip {
  protected NoIntimateFriendTip() {
    super(null);
  }
}
