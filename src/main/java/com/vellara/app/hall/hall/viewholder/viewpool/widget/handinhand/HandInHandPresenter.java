package com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * The hand-in-hand ticker's presenter: the pairings come with the card's data.
 */
public class HandInHandPresenter extends MvpPresenter<HandInHandMvpView> {
}
