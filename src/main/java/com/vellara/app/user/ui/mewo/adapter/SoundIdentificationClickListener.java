/*
 * Stateless click handler that navigates through ARouter to the sound identification activity
 * route.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class SoundIdentificationClickListener implements View.OnClickListener {
    /**
     * It holds no state, so this one shared instance serves every view it is attached to.
     */
    public final static SoundIdentificationClickListener instance = new SoundIdentificationClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationActivity").navigation();
    }
}
