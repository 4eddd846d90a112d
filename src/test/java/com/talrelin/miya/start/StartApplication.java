package com.talrelin.miya.start;

import android.content.Context;

import com.dalvenix.core.app.DelegatingApplication;
import com.talrelin.miya.MiyaApp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The manifest's Application as the start creates it (MiYaApplication: DelegatingApplication over
 * MiyaApp), on a phone's storage: when APP_DATA names a folder, the app's data dir begins with
 * that folder's files, what the last start left there (AppStart keeps them at its end), as a
 * phone's next start finds what the app stored before. The phone has its ANDROID_ID, as every phone does.
 */
public class StartApplication extends DelegatingApplication {
    public StartApplication() {
        super(new MiyaApp());
    }

    @Override
    protected void attachBaseContext(Context base) {
        String kept = System.getenv("APP_DATA");
        if (kept != null && new File(kept).isDirectory()) {
            copy(new File(kept), base.getDataDir());
            System.out.println("[host] the app's data from " + kept);
        }
        // A phone has its ANDROID_ID (16 hex digits) from its first boot; Robolectric's has none.
        android.provider.Settings.Secure.putString(base.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3c9a0e7d21b846");
        super.attachBaseContext(base);
    }

    static void copy(File from, File to) {
        to.mkdirs();
        File[] files = from.listFiles();
        for (File file : files == null ? new File[0] : files) {
            File target = new File(to, file.getName());
            try {
                if (file.isDirectory()) {
                    copy(file, target);
                } else {
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
