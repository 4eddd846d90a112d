/*
 * Empty MessageFactory that PushConfig.Builder installs as its default factory.
 */
package com.fenlario.lib.push.listener;

public class DefaultMessageFactory implements MessageFactory {


}
