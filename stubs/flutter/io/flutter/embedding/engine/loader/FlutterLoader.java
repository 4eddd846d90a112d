// Stand-in for the Flutter engine's loader: there are no engine libraries to load here.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {

    public void startInitialization(Context applicationContext) {
    }
}
