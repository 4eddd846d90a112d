package com.vellara.app.egg.serviceapi;

import com.vellara.app.egg.serviceapi.bean.EggInfo;

/**
 * The state of the egg game: whether its panel shows, and the current egg.
 */
public interface EggSession {
    PanelStatus getPanelStatus();

    EggInfo getEggInfo();

    class PanelStatus {
        private boolean showing;

        public boolean isShowing() {
            return showing;
        }

        public void setShowing(boolean showing) {
            this.showing = showing;
        }
    }
}
