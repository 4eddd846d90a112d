package com.common.core.model.observer;

/**
 * Observer marker interface
 */
public interface Observer {
}
