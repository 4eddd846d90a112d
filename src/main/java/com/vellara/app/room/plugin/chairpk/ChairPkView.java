/*
 * Calls that ChairPkPresenter makes on the choose dialog: dismiss it or redraw the chairs.
 */
package com.vellara.app.room.plugin.chairpk;

public interface ChairPkView {


    void dismissView();

    void refreshChairs(final boolean drawBeans);

}
