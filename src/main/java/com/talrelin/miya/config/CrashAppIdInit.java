package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for the crash reporter's app id; the crash reporter is not part of this build, so it has nothing to do.
 */
public class CrashAppIdInit implements IAppParam {
}
