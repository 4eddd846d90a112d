/*
 * Confirm action for the sound identification tip: one shared instance that, when confirmed, opens
 * the sound identification screen through ARouter.
 */
package com.vellara.app.order.ui.setting;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.widgets.dialog.SureListener;

final class SoundAuthTipListener implements SureListener {

    public static final SoundAuthTipListener INSTANCE = new SoundAuthTipListener();

    SoundAuthTipListener() {
    }

    @Override
    public final void onSure() {
        ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationActivity").navigation();
    }
}
