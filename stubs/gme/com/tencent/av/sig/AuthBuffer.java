// Stand-in for Tencent GME's AuthBuffer: the room signature the voice engine checks. With no
// engine there is nothing to sign for, so it gives no signature.
package com.tencent.av.sig;

public final class AuthBuffer {

    private static final AuthBuffer INSTANCE = new AuthBuffer();

    private AuthBuffer() {
    }

    public static AuthBuffer getInstance() {
        return INSTANCE;
    }

    public byte[] genAuthBuffer(int appId, String roomId, String openId, String key) {
        return new byte[0];
    }
}
