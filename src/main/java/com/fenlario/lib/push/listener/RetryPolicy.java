/*
 * Marker interface with no methods, held by PushConfig as its retry policy.
 */
package com.fenlario.lib.push.listener;

public interface RetryPolicy {

}
