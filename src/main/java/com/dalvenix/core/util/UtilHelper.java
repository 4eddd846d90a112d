package com.dalvenix.core.util;

/** A helper the login's inspect page holds; the page calls none of its members. */
public class UtilHelper {
}
