package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for the voice engine's app ids; the engine stand-ins need none.
 */
public class LiveApiConfig implements IAppParam {
}
