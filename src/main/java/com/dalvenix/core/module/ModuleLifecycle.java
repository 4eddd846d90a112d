package com.dalvenix.core.module;

/** A module as ModuleManager loads it by class name; the same steps as IModule. */
public interface ModuleLifecycle extends IModule {
}
