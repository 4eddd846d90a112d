package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for the parameters every request carries; they are read where the requests are made, so it has nothing of its own to do.
 */
public class CommonParamConfig implements IAppParam {
}
