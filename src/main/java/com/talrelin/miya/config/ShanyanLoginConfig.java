package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for the one-click login SDK's app id; its stand-in needs none.
 */
public class ShanyanLoginConfig implements IAppParam {
}
