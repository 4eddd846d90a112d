/*
 * Hosts a RecommendListView in a centered dialog and ties its lifecycle to the push popup manager.
 * The list view receives this dialog as its RecommendCallback, so a dismiss request from the list
 * runs dismiss here, which informs the popup manager before closing.
 */
package com.vellara.app.push.accostrecommend;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.proto.GoodsProto;

import com.vellara.app.push.service.PushService2;
import com.vellara.app.widgets.dialog.CenterBaseDialog;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;

public final class AccostRecommendDialog extends CenterBaseDialog<AccostRecommendDialog> implements RecommendCallback {
    private GoodsProto.RecommendList recommendList;

    @Override
    public void setUiBeforShow() {
    }

    public AccostRecommendDialog(Context context, GoodsProto.RecommendList recommendList) {
        super(context);
        this.recommendList = recommendList;
    }

    @Override
    public View onCreateView() {
        ActivityStack activityStack = BaseApp.gStack;
        // Uses the top activity as the view's context, falling back to the dialog's own context
        // when no activity is on top or it is finishing or destroyed.
        Activity activity = activityStack.getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Context context = getContext();
            return new RecommendListView(context, this.recommendList, this);
        }
        return new RecommendListView(activity, this.recommendList, this);
    }

    @Override // com.vellara.app.push.accostrecommend.RecommendCallback
    public void onDismissRequest() {
        dismiss();
    }

    @Override
    public void dismiss() {
        ServiceLocator2.get(PushService2.class).getPopupWindowManager().onPopupDismiss(0, false);
        super.dismiss();
    }
}
