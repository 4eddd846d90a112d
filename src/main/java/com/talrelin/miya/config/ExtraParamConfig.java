package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for extra request parameters; none are configured.
 */
public class ExtraParamConfig implements IAppParam {
}
