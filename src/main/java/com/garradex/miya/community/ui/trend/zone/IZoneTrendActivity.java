/*
 * Callbacks a zone trend screen receives from its presenter: community counts, red-point refresh
 * and Accost events.
 */
package com.garradex.miya.community.ui.trend.zone;

import com.vellara.accost.Accost;

public interface IZoneTrendActivity {

    void setCommunityCount(int countMoment, int countGroup);

    void updateCommunityRedPoint();

    void onDoAccostEvent(Accost.DoAccostEvent event);


}
