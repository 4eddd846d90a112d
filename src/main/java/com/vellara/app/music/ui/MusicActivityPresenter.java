package com.vellara.app.music.ui;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Music's Presenter
 */
public class MusicActivityPresenter extends BasePresenter<Object> {
}
