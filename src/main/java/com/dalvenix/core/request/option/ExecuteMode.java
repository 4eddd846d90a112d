package com.dalvenix.core.request.option;

/** How a request is run; PRIMARY is the plain network call. */
public enum ExecuteMode {
    PRIMARY
}
