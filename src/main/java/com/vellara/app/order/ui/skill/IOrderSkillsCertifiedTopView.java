package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.app.AppEvent;

/** The certified skills' top card, told when a module switch changes. */
public interface IOrderSkillsCertifiedTopView {
    void setModulesOff(AppEvent.OnOffEvent onOffEvent);
}
