package com.fenlario.lib.upload.core;

import com.fenlario.lib.oss.upload.UploadRequest;

/** An UploadRequest under the names the file uploader's callers use. */
public class FileUploadRequest extends UploadRequest {
    public void setServant(String servant) {
        setServantName(servant);
    }

    public void setFunction(String function) {
        setFuncName(function);
    }
}
