/*
 * Stateless single instance that opens the sound identification screen through ARouter when a
 * dialog's confirm button is pressed.
 */
package com.vellara.app.order.ui.skill;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.widgets.dialog.SureListener;

final class SoundCardSureListener implements SureListener {

    public static final SoundCardSureListener INSTANCE = new SoundCardSureListener();

    @Override
    public final void onSure() {
        ARouter.getInstance().build("/user/ui/mewo/sound/SoundIdentificationActivity").navigation();
    }
}
