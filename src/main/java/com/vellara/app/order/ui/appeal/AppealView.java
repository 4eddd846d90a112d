/*
 * Lets the presenter tell its page that the loaded appeal has changed.
 */
package com.vellara.app.order.ui.appeal;

public interface AppealView {
    void onAppealChanged();
}
