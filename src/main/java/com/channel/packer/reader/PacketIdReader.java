package com.channel.packer.reader;

import android.content.Context;

import org.json.JSONObject;

import java.util.zip.ZipFile;

/**
 * Reads the channel values a packer writes into the apk: a JSON object in the zip comment.
 * Returns null when the apk has none or not the key.
 */
public final class PacketIdReader {
    public static String get(Context context, String key) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            if (comment == null || comment.isEmpty()) {
                return null;
            }
            JSONObject values = new JSONObject(comment);
            return values.has(key) ? values.getString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
