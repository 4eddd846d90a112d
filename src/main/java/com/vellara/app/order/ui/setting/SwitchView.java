/*
 * Adds an on/off state setter to the shared settings view.
 */
package com.vellara.app.order.ui.setting;

public interface SwitchView extends OrderSettingView {
  void setSwitchState(boolean isEnabled);
}
