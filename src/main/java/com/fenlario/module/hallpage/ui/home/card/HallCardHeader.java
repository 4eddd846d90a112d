package com.fenlario.module.hallpage.ui.home.card;

import android.content.Context;
import android.view.View;

import com.fenlario.module.hallpage.ui.home.card.callback.HallCardCallback;
import com.fenlario.module.hallpage.ui.home.widget.ListenerView;

/**
 * The hidden view a card adds to itself to learn when it is shown and hidden.
 */
public class HallCardHeader extends ListenerView {

    public HallCardHeader(Context context) {
        super(context);
    }

    public View build(final HallCardCallback callback) {
        return addListener(new AttachListener() {
            @Override
            public void onBind() {
                callback.onShown();
            }

            @Override
            public void onRecycle() {
                callback.onHidden();
            }
        });
    }
}
