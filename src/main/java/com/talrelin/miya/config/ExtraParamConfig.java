package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for extra request parameters; none are configured.
 */
public class ExtraParamConfig implements IAppParam {
    @Override
    public void onInit() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onFinish() {
    }
}
