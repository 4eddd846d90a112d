/*
 * Loading and submit-success callbacks that the settings presenters call on their views.
 */
package com.vellara.app.order.ui.setting;

public interface OrderSettingView {
  void showLoading();

  void hideLoading();

  void onSubmitSuccess();
}
