/*
 * Callback contract for a trend header view, handed each Accost success event.
 */
package com.garradex.miya.community.ui.trend.view;

import com.vellara.accost.Accost;

public interface ITrendHeaderView {

    void onAccostSuccess(Accost.AccostSuccessEvent event);

}
