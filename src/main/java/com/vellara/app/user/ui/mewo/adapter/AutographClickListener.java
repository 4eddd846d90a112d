/*
 * Opens the signature editing screen when the title is tapped. It passes the sign view's text,
 * read at click time, under the "mood" key.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AutographClickListener implements View.OnClickListener {
    final SignatureAdapter.SignatureHolder holder;

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/user/ui/personal/AutographActivity")
                .withString("mood", holder.getSignView().getText().toString()).navigation();
    }

    AutographClickListener(SignatureAdapter.SignatureHolder signatureHolder) {
        this.holder = signatureHolder;
    }
}
