/*
 * Marker interface with no methods, held by PushConfig as its message filter.
 */
package com.fenlario.lib.push.listener;

public interface MessageFilter {

}
