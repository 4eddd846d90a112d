/*
 * Abstract base for room fragments; the presenter type must extend RoomBaseView of the same view
 * type.
 */
package com.vellara.app.room.common;

import com.dalvenix.core.ui.mvp.MvpFragment;

public abstract class RoomBaseFragment<UIInterface, Presenter extends RoomBaseView<UIInterface>> extends MvpFragment<UIInterface, Presenter> {

    public RoomBaseFragment() {
    }
}
