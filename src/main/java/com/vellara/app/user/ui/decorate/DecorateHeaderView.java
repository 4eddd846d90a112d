/*
 * Display contract that DecorateHeaderPresenter drives: two methods take the switch events whole,
 * and two take only the index carried by update events.
 */
package com.vellara.app.user.ui.decorate;

import androidx.annotation.NonNull;

import com.vellara.app.user.ui.mall.event.DecorateHeaderSwitchEvent;
import com.vellara.app.user.ui.mall.event.PropHeaderSwitchEvent;

public interface DecorateHeaderView {
    void showDecoratorHeader(@NonNull DecorateHeaderSwitchEvent event);

    void showPropHeader(@NonNull PropHeaderSwitchEvent event);

    void updateDataIndex(int index);

    void updateHeaderIndex(int index);
}
