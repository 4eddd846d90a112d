/*
 * Reads a whole file from the app's assets and returns it decoded as UTF-8 text, or null when
 * opening or reading fails; both streams are closed in every case.
 */
package com.talrelin.miya.game.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {
    public static final com.talrelin.miya.game.util.AssetReader INSTANCE = new com.talrelin.miya.game.util.AssetReader();

    private AssetReader() {
    }

    public final String readAssetText(Context context, String fileName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            outputStream = new ByteArrayOutputStream();
            // Copies in chunks of up to 2048 bytes until read() returns -1 at the end of the
            // stream, and each chunk writes only the bytes actually read.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            byte[] bytes = outputStream.toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "outputStream.toByteArray()");
            return new String(bytes, Charsets.UTF_8);
        } catch (IOException e) {
            // A missing asset throws FileNotFoundException, which is an IOException, so it too
            // ends here and the method returns null.
            e.printStackTrace();
        } finally {
            // Runs after the return above as well; each close is wrapped separately so a failure
            // on one still lets the other close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
