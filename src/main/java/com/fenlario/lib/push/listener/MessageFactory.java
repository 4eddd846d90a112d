/*
 * Marker interface with no methods, held by PushConfig as its message factory.
 */
package com.fenlario.lib.push.listener;

public interface MessageFactory {

}
