package com.fenlario.module.hallpage.hallapi.api.event.home;

/**
 * The sex filter chosen on a hall tab: 1 all, 2 boys, 3 girls.
 */
public class HallModEvent {
    private final int sexType;

    public HallModEvent(int sexType) {
        this.sexType = sexType;
    }

    public int getSexType() {
        return sexType;
    }
}
