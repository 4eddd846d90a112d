package com.talrelin.miya.config;

import com.dalvenix.core.util.DontProguardClass;

/**
 * The live settings block of the dynamic profile; nothing in the app reads its fields yet.
 */
@DontProguardClass
public class NuWaInitializer {
}
