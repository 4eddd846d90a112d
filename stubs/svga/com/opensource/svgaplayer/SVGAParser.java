// Stand-in for SVGAPlayer's SVGAParser: there is no SVGA decoder here, so every parse gives the
// plain placeholder animation (SVGAVideoEntity.placeholder()) to its completion, on the main thread,
// once its source is there: an asset that the app holds, a URL that answers, a stream; a missing
// source reports an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try {
            // This only checks that the asset opens, where the library reads and decodes it.
            context.getAssets().open(name).close();
        } catch (IOException | RuntimeException e) {
            fail(callback);
            return;
        }
        complete(callback);
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    url.openStream().close();
                } catch (IOException | RuntimeException e) {
                    fail(callback);
                    return;
                }
                complete(callback);
            }
        }, "svga-parse").start();
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (inputStream == null) {
            fail(callback);
            return;
        }
        // The stream is never read here and cacheKey is ignored, where the library decodes the
        // stream and caches the result under that key.
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing was read from it
            }
        }
        complete(callback);
    }

    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    private void complete(final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(SVGAVideoEntity.placeholder());
            }
        });
    }

    private void fail(final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
