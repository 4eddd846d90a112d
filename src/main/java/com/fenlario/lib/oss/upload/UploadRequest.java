package com.fenlario.lib.oss.upload;

/**
 * The server call that an upload announces itself to (servant, function and the request bytes),
 * sent with the file.
 */
public class UploadRequest {
    private String servantName;
    private String funcName;
    private byte[] data;

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public byte[] getData() {
        return data;
    }
}
