package com.vellara.app.egg.serviceapi;

import com.vellara.app.egg.serviceapi.bean.EggThemeBean;

/**
 * The egg game as its screens reach it: the manager that runs it, the session with the egg's
 * state and the theme in force. EggManager adds the copywriting; the egg service implements both.
 */
public interface IEggService {
    EggMgrApi getEggMgr();

    EggSession getEggSession();

    EggThemeBean getEggThemes();

    void queryEggThemes();

    /** The egg turns special for a moment (a new shift began), then back to its normal state. */
    void setEggStatusChangeSpecial();
}
