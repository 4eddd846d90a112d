package com.dalvenix.core.service;

/** The base of the services that name it; the same as AbsXService. */
public abstract class BaseService extends AbsXService {
}
