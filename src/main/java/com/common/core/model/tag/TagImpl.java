package com.common.core.model.tag;

/**
 * Tag marker implementation
 */
public final class TagImpl implements Tag {
}
