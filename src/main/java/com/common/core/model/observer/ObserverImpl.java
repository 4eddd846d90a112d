package com.common.core.model.observer;

/**
 * Observer marker implementation
 */
public class ObserverImpl implements Observer {
}
