/*
 * Maps the payview router action to the charge screen's route.
 */
package com.vellara.app.action;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.charge.ChargePageConstants;
import com.dalvenix.core.router.action.BaseRouterAction;

/** Router action payview: the charge page, with the link's parameters. */
public class PayViewAction extends BaseRouterAction {
    /**
     * Every action string maps to the same charge route; the action argument isn't read.
     */
    @Override
    protected String parseAction(String action) {
        return ChargePageConstants.ACTIVITY_CHARGE;
    }

    /**
     * Adds no extras of its own to the postcard.
     */
    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
