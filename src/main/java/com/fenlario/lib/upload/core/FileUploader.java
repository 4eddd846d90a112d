package com.fenlario.lib.upload.core;

import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadManager;

/** The upload manager as the log upload reaches it. */
public class FileUploader extends UploadManager {
    /** The type under which log files are stored. */
    private static final int LOG_FILE = 4;
    private static final FileUploader INSTANCE = new FileUploader();

    public static FileUploader instance() {
        return INSTANCE;
    }

    /** The file alone, with no server call to announce it to and no listener. */
    public void uploadWithoutAuth(String localPath) throws UploadException {
        upload(LOG_FILE, localPath, null, null);
    }
}
