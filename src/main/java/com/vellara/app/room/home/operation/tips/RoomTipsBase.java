/*
 * A final popup type that adds nothing to its anchored popup base.
 */
package com.vellara.app.room.home.operation.tips;

import com.vellara.app.common.popup.AnchorPopupWindow;

public final class RoomTipsBase extends AnchorPopupWindow {
}
