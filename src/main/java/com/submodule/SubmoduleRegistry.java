package com.submodule;

import java.util.ArrayList;
import java.util.List;

/**
 * The ISubmodule classes a page creates when it opens.
 */
public class SubmoduleRegistry {
    private static final SubmoduleRegistry INSTANCE = new SubmoduleRegistry();
    private final List<Class> submoduleClasses = new ArrayList<>();

    public static SubmoduleRegistry getInstance() {
        return INSTANCE;
    }

    public List<Class> getSubmoduleClasses() {
        return submoduleClasses;
    }
}
