/*
 * Sizes a buffer from the file's length and reads until it is full or the stream ends, decoding
 * only the bytes read, so a file that shrank meanwhile yields its shorter text.
 */
package com.dalvenix.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a whole file as UTF-8 text; null when it cannot be read. */
public final class FileUtil2 {
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
