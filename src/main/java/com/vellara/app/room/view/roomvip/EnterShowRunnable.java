package com.vellara.app.room.view.roomvip;

import android.view.View;

import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.CommonLottieAnimationView;

/**
 * Delayed show step for the VIP entrance view. When run, it makes the owning view visible and
 * calls a() on its lottie view if present. It does nothing once the owner has no context.
 */
final class EnterShowRunnable implements Runnable {
    final RoomVipEnterShowView owner;

    @Override
    public final void run() {
        if (this.owner.getContext() == null) {
            return;
        }
        this.owner.setVisibility(View.VISIBLE);
        CommonLottieAnimationView lottieView = (CommonLottieAnimationView) this.owner.findViewById(R.id.lottieView);
        if (lottieView != null) {
            lottieView.a();
        }
    }

    EnterShowRunnable(RoomVipEnterShowView roomVipEnterShowView) {
        this.owner = roomVipEnterShowView;
    }
}
