/*
 * Presenter for IRoomModeDialog views that adds nothing to MvpPresenter.
 */
package com.garradex.miya.service.room.template.dialog;

import com.dalvenix.core.ui.mvp.MvpPresenter;

public final class RoomModeDialogPresenter extends MvpPresenter<IRoomModeDialog> {
}
