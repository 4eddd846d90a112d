package com.talrelin.miya.config;

import com.dalvenix.core.app.IAppParam;

/**
 * Start-up step for the X5 web core; its stand-in needs no set-up.
 */
public class X5WebInit implements IAppParam {
}
