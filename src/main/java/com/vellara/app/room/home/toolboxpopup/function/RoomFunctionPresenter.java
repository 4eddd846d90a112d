package com.vellara.app.room.home.toolboxpopup.function;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/** The function grid shows the tiles it is given: its presenter has nothing to fetch. */
public class RoomFunctionPresenter extends MvpPresenter<Object> {
}
