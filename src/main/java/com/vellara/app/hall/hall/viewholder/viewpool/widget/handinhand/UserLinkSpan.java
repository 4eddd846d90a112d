/*
 * A clickable text span bound to one user id. Tapping it asks the IFlutterService obtained from
 * ServiceLocator2 to open that user's home page. It draws its text in #FF42B1FE with no underline.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget.handinhand;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garradex.miya.service.flutter.IFlutterService;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.service.ServiceLocator2;

public final class UserLinkSpan extends ClickableSpan {

    final long uid;

    @Override
    public void onClick(View view) {
        ServiceLocator2.getService(IFlutterService.class).toUserHomePage(uid);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ColorUtil.parseColor("#FF42B1FE"));
    }

    UserLinkSpan(long uid) {
        this.uid = uid;
    }
}
