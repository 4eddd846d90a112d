// Stand-in for liblive's request token (no registry serves the library): a fresh random key and a
// salt made from it and the time, which the SMS requests send as tkk and tks.
package tv.a19live.liblive;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class Token {
    private final String key;
    private final String salt;

    private Token(String key, String salt) {
        this.key = key;
        this.salt = salt;
    }

    public static Token create() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        String key = hex(bytes);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return new Token(key, hex(digest.digest((key + System.currentTimeMillis()).getBytes())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    public String getKey() {
        return key;
    }

    public String getSalt() {
        return salt;
    }
}
