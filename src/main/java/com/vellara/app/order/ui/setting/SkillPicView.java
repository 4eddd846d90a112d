/*
 * Adds one setup call to the shared settings view contract.
 */
package com.vellara.app.order.ui.setting;

public interface SkillPicView extends OrderSettingView {
  void initView();
}
