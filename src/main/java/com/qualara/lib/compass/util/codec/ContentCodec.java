package com.qualara.lib.compass.util.codec;

import com.dalvenix.core.util.Base642;

import java.nio.charset.StandardCharsets;

/**
 * The content field of a custom IM message's JSON: protobuf bytes written as Base64 text.
 */
public final class ContentCodec {
    private ContentCodec() {
    }

    public static byte[] decode(String content) {
        return Base642.decode(content.getBytes(StandardCharsets.UTF_8));
    }
}
