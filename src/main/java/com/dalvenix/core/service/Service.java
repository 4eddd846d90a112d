package com.dalvenix.core.service;

/** Another name of ServiceLocator2's lookups, as the callers name it. */
public class Service extends ServiceLocator2 {
}
