/*
 * A stateless click listener, shared through one static instance, that opens the make-friend
 * screen by its ARouter path, whichever view was tapped.
 */
package com.vellara.app.hall.hall.yule.widget.halltopbroadcastview;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class MakeFriendClickListener implements View.OnClickListener {
    public static final MakeFriendClickListener instance = new MakeFriendClickListener();

    MakeFriendClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/hall/MakeFriendActivity").navigation();
    }
}
