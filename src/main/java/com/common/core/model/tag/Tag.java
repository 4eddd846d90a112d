package com.common.core.model.tag;

/**
 * Tag marker interface
 */
public interface Tag {
}
