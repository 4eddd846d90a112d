package com.dalvenix.core.task.pool;

/** The pool a request runs on; DEFAULT is the transport's own. */
public enum ThreadPools {
    DEFAULT
}
