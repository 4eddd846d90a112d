package com.garradex.miya.community.view;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * 话题presenter
 */
public final class TrendTagGridPresenter extends MvpPresenter<ITrendTagGridView> {

}
