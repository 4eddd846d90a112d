package com.vellara.serviceapi.hall.bean;

/**
 * Base of the beans a hall list shows; the view type picks the item layout.
 */
public class CommonRecyclerBaseBean {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
