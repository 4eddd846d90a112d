/*
 * A tab label that listens on the app EventBus only while attached to a window. A fans-number
 * request event makes it ask the friendship control to fetch the fans number. The matching result
 * event then sets its text to the im_fans string.
 */
package com.vellara.app.im.weight;

import android.content.Context;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FansNumView extends TabTextView {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetFansNumEvent(ImEvent.ImFansNumEvent imFansNumEvent) {
        // The event's contents are not read; the label always shows the same fixed string.
        setText((CharSequence) getContext().getString(R.string.im_fans));
    }

    public FansNumView(Context context) {
        super(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRequestFansNumEvent(ImEvent.ImRequestFansNumEvent imRequestFansNumEvent) {
        Object service = ServiceLocator.get(IImService.class);
        IImBasicMgr iImBasicMgr = ((IImService) service).getIImBasicMgr();
        iImBasicMgr.getIFriendShipCtrl().requestFansNum();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration on detach keep the two subscribers active only
        // while the view is on screen.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }
}
