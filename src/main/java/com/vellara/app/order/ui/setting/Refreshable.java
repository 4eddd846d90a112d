/*
 * Declares one refresh call with no arguments and no result.
 */
package com.vellara.app.order.ui.setting;

public interface Refreshable {
  void refresh();
}
