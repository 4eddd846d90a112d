/*
 * Single-method callback that receives an AppEvent.OnOffEvent through setModulesOff.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.app.AppEvent;

public interface ModulesOffListener {
    void setModulesOff(AppEvent.OnOffEvent event);
}
