package com.dalvenix.core.util;

/** Another name of JsonUtil. */
public class JsonUtils extends JsonUtil {
}
