package com.dalvenix.core.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class that is looked up by name and so must keep its name and members. */
@Retention(RetentionPolicy.CLASS)
public @interface DontProguardClass {
}
