package com.garradex.miya.community.ui.group.create;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * Has no logic. It only provides the presenter type the success activity needs.
 */
public final class GroupCreateSuccessPresenter extends MvpPresenter<IGroupCreateSuccessView> {

}
