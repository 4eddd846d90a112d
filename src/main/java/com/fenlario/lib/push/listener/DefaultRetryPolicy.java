/*
 * Empty RetryPolicy that PushConfig.Builder installs as its default retry policy.
 */
package com.fenlario.lib.push.listener;

public class DefaultRetryPolicy implements RetryPolicy {


}
