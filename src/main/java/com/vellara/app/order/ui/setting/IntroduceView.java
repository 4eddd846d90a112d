/*
 * Adds introduction display and setup to the shared settings view.
 */
package com.vellara.app.order.ui.setting;

public interface IntroduceView extends OrderSettingView {
  void showIntroduce(String introduce);

  void initView();
}
