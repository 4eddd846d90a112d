/*
 * Click handler that opens the sound identification result route through ARouter, passing the
 * bound user's id as the playerId extra.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserBean;

final class SoundResultClickListener implements View.OnClickListener {
    final IUserBean bean;

    SoundResultClickListener(IUserBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The id is read from the bean at click time, not when the listener is constructed.
        ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationResultActivity")
                .withLong("playerId", bean.getId())
                .navigation();
    }
}
