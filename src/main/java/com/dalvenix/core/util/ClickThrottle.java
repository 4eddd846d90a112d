package com.dalvenix.core.util;

/** Another name of ClickFilter. */
public class ClickThrottle extends ClickFilter {
}
