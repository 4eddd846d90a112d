package com.talrelin.miya.module.cp.register;

/** The CP module's mark in the class registry: CPModuleInit registers it at the module's init. */
public final class CpModuleRegistration {
}
