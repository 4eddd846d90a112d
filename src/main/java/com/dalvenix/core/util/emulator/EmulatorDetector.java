/*
 * The one shared instance answers from static Build fields. The context argument is never read, so
 * every call in a process gets the same answer.
 */
package com.dalvenix.core.util.emulator;

import android.content.Context;
import android.os.Build;

/** Tells an emulator from a phone by the build properties emulators report. */
public final class EmulatorDetector {
    private static final EmulatorDetector instance = new EmulatorDetector();

    public static EmulatorDetector getInstance() {
        return instance;
    }

    public boolean isEmulator(Context context) {
        // String.valueOf turns a null field into the text "null", so none of the checks below can
        // throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        // The matching is case-sensitive ("Emulator" in the model, "emulator" in the fingerprint),
        // and any single hit is enough.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk");
    }
}
