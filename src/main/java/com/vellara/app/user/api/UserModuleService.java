package com.vellara.app.user.api;

/**
 * The user module's service, the key under which UserInit registers its implementation
 * (UserModuleSvr) and preloads it.
 */
public interface UserModuleService {
}
