package com.fenlario.module.hallpage.hallapi.api.result.event;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import java.util.List;

/**
 * The modules of a hall tab after its sub classification changed.
 */
public class SubClassifyChangeEvent {
    private final List<HallModBean> modList;

    public SubClassifyChangeEvent(List<HallModBean> modList) {
        this.modList = modList;
    }

    public List<HallModBean> getModList() {
        return modList;
    }
}
