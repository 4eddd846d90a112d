package com.common.core.model.flag;

/**
 * Marks a model that carries a boolean flag.
 */
public interface Flagged {
}
