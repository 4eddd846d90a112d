/*
 * Presenter for tag display that reacts to two event bus events on the main thread. A successful
 * tag modification pushes the new tag text to the view, and a person tag list change asks the view
 * to reload its tags. Each call is skipped when no view is attached.
 */
package com.vellara.app.user.ui.mewo.tag;

import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.message.ConfigProto;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TagPresenter extends BasePresenter<TagInfoView> {
    public final List<ConfigProto.UserTag> getTagList() {
        return null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onModifyTagEvent(EventProfile.ModifyTagInfoRsp rsp) {
        // A failed response leaves the displayed text unchanged.
        if (rsp.isSucceed()) {
            TagInfoView view = this.getView();
            if (view != null) {
                view.showTagInfo(rsp.getTagInfo());
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPersonTagListChanged(UserEvent.PersonTagListChanged rsp) {
        TagInfoView view = this.getView();
        if (view != null) {
            view.refreshTags();
        }

    }
}
