/*
 * Downloads a whole response body from the start into the temp file, then finalizes it through
 * doFinalFile. A 2xx response needs a response listener on the request. The body is copied in
 * DEFAULT_BUFFER_SIZE chunks from the pool, updating the downloaded size on every chunk and
 * reporting progress when needProgress or completion calls for it. Other status codes only log and
 * return an empty array.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.dalvenix.core.log.Logger2;

import okhttp3.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadNormalResponseParser extends DownloadResponseParser {

    public DownloadNormalResponseParser(IOkRequest okRequest) {
        super(okRequest);
    }

    @Override
    public byte[] parseResponse(Response response) throws ServerError, IOException {

        int code = response.code();
        parseResponseHeader(code, response);

        if(code >= 200 && code <= 299) {

            if(mOkRequest.getResponseListener() == null) {
                throw new IOException("request params error");
            }

            Logger2.debug(DownloadNormalResponseParser.this, "Start download url=" + mOkRequest.getUrl() + " len = " + response.body().contentLength());
            Logger2.debug(DownloadNormalResponseParser.this, "Download file tmp path " + mDownloadFileTempPath);

            File tempFile = new File(mDownloadFileTempPath);
            // A FileOutputStream without append truncates any existing temp file, so an earlier
            // partial download is discarded.
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(tempFile));

            byte[] writeBuf = null;
            InputStream in = null;

            try {
                in = response.body().byteStream();
                if(in == null){
                    throw new ServerError();
                }

                long contentLength = response.body().contentLength();
                Logger2.verbose(DownloadNormalResponseParser.this,
                        "Download content length %d", contentLength);
                writeBuf = mPool.getBuf(DEFAULT_BUFFER_SIZE);

                long downloaded = 0L;
                int len = 0;

                while((len = in.read(writeBuf)) != -1) {
                    // Cancellation is checked before each write; returning here skips doFinalFile,
                    // while the finally block still closes the streams and returns the buffer,
                    // leaving the partial temp file in place.
                    if(mOkRequest.getIsCanceled()) {
                        Logger2.debug(DownloadNormalResponseParser.this, "Download cancel.");
                        return new byte[0];
                    }
                    outputStream.write(writeBuf, 0, len);
                    downloaded += len;
                    mOkRequest.onUpdateDownloadSize(downloaded);

                    // The equality test forces a final progress report once the known length is
                    // reached, even when needProgress would not fire.
                    if(downloaded == contentLength || needProgress(len, contentLength)) {
                        ProgressInfo progressInfo = new ProgressInfo(downloaded, contentLength);
                        mOkRequest.onDownloadProgress(progressInfo);
                    }
                }

                // A length mismatch, or an unknown or zero length, is only logged; execution still
                // falls through to doFinalFile, so completeness is checked there only through the
                // md5, when one is set.
                if(downloaded == contentLength && contentLength != 0) {
                    Logger2.debug(DownloadNormalResponseParser.this, "Downloaded size:" + String.valueOf(downloaded));
                } else {
                    Logger2.error(DownloadNormalResponseParser.this,
                            "Download file tmp path " + mDownloadFileTempPath);
                    Logger2.warn(DownloadNormalResponseParser.this,
                            "contentLength %d, downloaded size %d",
                            contentLength, downloaded);
                }

            } finally {
                try {
                    in.close();
                } catch(Exception e) {
                    Logger2.debug(DownloadNormalResponseParser.this,
                            "entity to bytes consumingContent error:" + e.toString());
                }

                mPool.returnBuf(writeBuf);
                outputStream.close();

            }

            // Runs after the finally block has closed the output stream, so all buffered bytes are
            // on disk before the md5 is computed and the file is renamed.
            doFinalFile();
            Logger2.debug(DownloadNormalResponseParser.this,
                    "tempFileLen == " + tempFile.length());
            return mDownloadFilePath.getBytes();

        }

        Logger2.error(DownloadNormalResponseParser.this, "download error: code=" + code);

        return new byte[0];
    }

}
