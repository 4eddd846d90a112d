/*
 * Empty MessageFilter that PushConfig.Builder installs as its default filter.
 */
package com.fenlario.lib.push.listener;

public class DefaultMessageFilter implements MessageFilter {


}
