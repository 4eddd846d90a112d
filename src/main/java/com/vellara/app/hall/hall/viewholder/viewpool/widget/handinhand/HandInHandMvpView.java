package com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand;

import proto.hall.HallBeans;

/**
 * The hand-in-hand ticker as its presenter sees it: a new pairing goes to the head of its list.
 */
public interface HandInHandMvpView {
    void addData(HallBeans.HandInHandData handInHandData);
}
