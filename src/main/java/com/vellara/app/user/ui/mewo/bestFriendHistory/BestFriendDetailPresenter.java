/*
 * Presenter with no behaviour of its own, typed to an Object view.
 */
package com.vellara.app.user.ui.mewo.bestFriendHistory;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class BestFriendDetailPresenter extends BasePresenter<Object> {

    public BestFriendDetailPresenter() {
    }

}
