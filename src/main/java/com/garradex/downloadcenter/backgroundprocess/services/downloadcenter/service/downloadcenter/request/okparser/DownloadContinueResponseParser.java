/*
 * Resumes a download into the existing temp file. At construction it asks the server, through a
 * Range header, for the bytes after the temp file's current length. On a 2xx response it seeks to
 * the start given by Content-Range, appends the body with progress updates, and finalizes through
 * doFinalFile. A short body raises ServerError, and an IOException triggers a low-space callback
 * before it is rethrown. Non-2xx codes return an empty array.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadUtil;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.dalvenix.core.log.Logger2;

import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class DownloadContinueResponseParser extends DownloadResponseParser {
    public static final String CONTENT_RANGE = "Content-Range";
    private RandomAccessFile mRandomAccessFile;

    public DownloadContinueResponseParser(IOkRequest okRequest){
        super(okRequest);

        // Runs after super, so mDownloadFileTempPath is already set; an empty or absent temp file
        // adds no Range header, and the server then sends the full body.
        addContinueHeader();
    }

    private void addContinueHeader() {
        File file = new File(mDownloadFileTempPath);
        if(file.exists() && file.isFile()){
            long len = file.length();
            if(len > 0){
                Logger2.debug(DownloadContinueResponseParser.this, "Last progress = " + len);
                // For example, a 6000-byte temp file yields "bytes=6000-", which asks for
                // everything from offset 6000 on.
                mOkRequest.getHeaders().put("Range", "bytes="+len+"-");
            }
        }
    }

    @Override
    public byte[] parseResponse(Response response) throws ServerError, IOException {

        int code = response.code();

        parseResponseHeader(code, response);

        if(code >= 200 && code <= 299){
            Logger2.debug(DownloadContinueResponseParser.this, "Start continue download url=" +mUrl);
            Logger2.debug(DownloadContinueResponseParser.this, "Download file tmp path " + mDownloadFileTempPath);
            if(mOkRequest.getResponseListener() == null){
                throw new IOException("request params error");
            }

            long downloaded = 0L;
            byte[] writeBuf = null;
            InputStream in = null;
            long contentLength = 0L;

            try {
                in = response.body().byteStream();
                if(in == null){
                    throw new ServerError();
                }

                initRandomAccessFile();

                downloaded = seekLocationAndReturn(response);
                // Total size is the remaining body length plus the resume offset. A 206 with
                // Content-Range "bytes 6000-9999/10000" and a 4000-byte body gives 10000, with
                // downloaded starting at 6000. If the server ignores Range and sends a 200 without
                // Content-Range, the offset is 0 and the file is rewritten from the beginning.
                contentLength = response.body().contentLength() + downloaded;

                Logger2.verbose(DownloadContinueResponseParser.this, "Download content length %d", contentLength);
                writeBuf = mPool.getBuf(DEFAULT_BUFFER_SIZE);

                int len = 0;
                while((len = in.read(writeBuf)) != -1){
                    // Checked before each write; returning here leaves the partial temp file on
                    // disk and skips doFinalFile, while the finally block still closes everything.
                    if(mOkRequest.getIsCanceled()) {
                        Logger2.debug(DownloadContinueResponseParser.this, "Download cancel.");
                        return new byte[0];
                    }

                    // The file was opened in rwd mode, so each write reaches storage synchronously
                    // and the temp file's length matches what was saved for the next resume.
                    mRandomAccessFile.write(writeBuf, 0, len);
                    downloaded += len;
                    mOkRequest.onUpdateDownloadSize(downloaded);

                    if(downloaded == contentLength || needProgress(len, contentLength)) {
                        ProgressInfo progressInfo = new ProgressInfo(downloaded, contentLength);
                        mOkRequest.onDownloadProgress(progressInfo);
                    }
                    Logger2.debug(DownloadContinueResponseParser.this,
                            "total = %d, progress = %d", contentLength,
                            downloaded);
                }

                // Fires only when the length is known and positive; the temp file is not deleted
                // here, so a later attempt can resume from what was written.
                if( contentLength > 0L && downloaded < contentLength){
                    throw new ServerError("Download progress less than contentLength " + downloaded+"/"+contentLength);
                }

                Logger2.debug(DownloadContinueResponseParser.this, "File download completed");

            } catch(IOException e){
                Logger2.error(DownloadContinueResponseParser.this, "Download file: " + e.toString());

                File file = new File(mDownloadFilePath);
                File parentFile = file.getParentFile();

                long iTSpace = DownloadUtil.getTotalInternalSpace();
                long iASpace = DownloadUtil.getAvailableInternalSpace();
                long dUSpace = parentFile != null ? DownloadUtil.getUsableSpace(parentFile) : 0;

                String remainSpaceStr = new StringBuilder().append("iTSpace:").append(iTSpace)
                        .append(" iASpace:").append(iASpace)
                        .append(" dUSpace:").append(dUSpace).toString();

                Logger2.error(DownloadContinueResponseParser.this, "Download IOError: " + remainSpaceStr);
                // Bytes still to fetch: 10000 total with 6000 written leaves 4000. This value is
                // compared with dUSpace * 1024 below, next to the fixed 5 * 1024 floor.
                long needDownloadSize = (contentLength - downloaded);
                // 当容量小于5M ，或者 剩余部分大于容量
                if(dUSpace < 5 * 1024 || (dUSpace * 1024 < needDownloadSize)){
                    // 当存储空间不足的话，回调出来
                    mOkRequest.onIOExceptionWithNoSpace(remainSpaceStr);
                }

                // Rethrown after the space report so the caller still sees the original I/O
                // failure.
                throw e;
            } finally {
                try {
                    in.close();
                } catch(Exception e) {
                    Logger2.debug(DownloadContinueResponseParser.this, "entity to bytes consumingContent error:" + e.toString());
                }
                mPool.returnBuf(writeBuf);
                if(mRandomAccessFile != null){
                    mRandomAccessFile.close();
                }
            }

            // Reached only on normal completion, after the random access file has been closed.
            doFinalFile();
            Logger2.debug(DownloadContinueResponseParser.this, "File rename completed");
            return mDownloadFilePath.getBytes();

        }

        Logger2.error(DownloadContinueResponseParser.this, "download error: code=" + code);
        return new byte[0];
    }

    /**
     * Parses e.g. "bytes 6000-9999/10000" into 6000. Unparsable or negative values become 0. With
     * no header or no "-", the pointer is not moved and 0 is returned.
     */
    private long seekLocationAndReturn(Response response) throws IOException {
        long seekLocation = 0;
        String contentRange = response.header(CONTENT_RANGE);

        if(contentRange != null){
            String[] temp = contentRange.split(" ");
            if( temp.length > 1 && temp[1].contains("-")){
                String rangeStart = temp[1].split("-")[0];
                try{
                    seekLocation = Long.parseLong(rangeStart);
                } catch(NumberFormatException e) {
                    seekLocation = 0;
                    Logger2.error(DownloadContinueResponseParser.this, "Range number parse error:" + e.toString());
                }
                Logger2.verbose(DownloadContinueResponseParser.this, "SeekLocation = " + seekLocation);
                if(seekLocation < 0) {
                    seekLocation = 0;
                }
                // The seek happens only when the header has a range part; otherwise the pointer
                // stays at 0, where the new RandomAccessFile opened it.
                mRandomAccessFile.seek(seekLocation);
            }
        }

        return seekLocation;
    }

    /**
     * Creates the temp file if it is missing, then opens it in rwd mode without truncating it, so
     * existing bytes survive for the seek; a failed createNewFile is only logged.
     */
    private void initRandomAccessFile() throws IOException {
        File tempFile = new File(mDownloadFileTempPath);
        if(!tempFile.exists() || !tempFile.isFile()) {
            if (!tempFile.createNewFile()) {
                Logger2.error(DownloadContinueResponseParser.this, "tempFile.createNewFile() error");
            }
        }
        mRandomAccessFile = new RandomAccessFile(tempFile, "rwd");
    }

}
