package com.dalvenix.core.rpc.transport.data;

/**
 * Describes a call's parameters; with a memory cache it is the key.
 */
public interface RequestParams {
}
