package com.vellara.app.room.home.gangupguide;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/** The gang-up room's guide keeps its steps in the view: its presenter has nothing to fetch. */
public class GangUpGuidePresenter extends MvpPresenter<Object> {
}
