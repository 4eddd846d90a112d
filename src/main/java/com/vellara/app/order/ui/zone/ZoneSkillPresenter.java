package com.vellara.app.order.ui.zone;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Built by ZoneSkillFragment, which shows the player handed to it; it adds no state or logic to
 * BasePresenter.
 */
public final class ZoneSkillPresenter extends BasePresenter<ZoneSkillView> {
}
