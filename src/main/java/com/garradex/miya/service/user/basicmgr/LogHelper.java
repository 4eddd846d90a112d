/*
 * Gathers app logs, SDK logs and crash dumps from the log directory and zips them into one file
 * for feedback. getLog first flushes the log manager. It then collects those of the three named
 * log files that exist, adds today's matching SDK logs and the mars log when asked, and adds every
 * .dmp file. compressFile writes the list to a fixed zip name in the same directory, replacing any
 * earlier zip. Any exception is logged under the feedback tag and returns null, and an empty file
 * list also returns null.
 */
package com.garradex.miya.service.user.basicmgr;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.log.LogFileManager;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogHelper {

    private static final String LOG_ZIP_FILE_NAME = "logsZip.zip";

    /**
     * 获取日志文件名列表
     */
    private static String[] getLogFileName() {
        // Each name is joined to the log directory in getLog, and names with no file on disk are
        // dropped there.
        return new String[] { LogFileManager.getLogName(), LogFileManager.getCurrentLogName(), LogFileManager.getPreviousLogName() };
    }

    /**
     * 压缩文件
     */
    public File getLog (){
        // The no-argument form always includes today's SDK logs and the mars log.
        return getLog(true);
    }

    public File getLog(boolean getToday){
        try {
            // Flushing first makes sure buffered lines reach the files before they are read and
            // zipped.
            LogFileManager.flush();

            String dir = getDir();

            String[] fileName = getLogFileName();
            List<File> files = new ArrayList<>();
            for (String name : fileName) {
                String filepath = dir + File.separator + name;
                if (!CommonUtils.isEmpty(filepath)) {
                    File temp = new File(filepath);
                    if (temp.exists()) {
                        files.add(temp);
                    }
                }
            }

            // Both patterns stay null when getToday is false, so the directory scan then picks up
            // only .dmp files.
            Pattern pattern = null;
            Pattern im_sdk_pattern = null;
            // 设置判断时间，是否取当天日志文件
            if (getToday) {
                // 当天的日志。
                    pattern = Pattern.compile(String.format("QAVSDK_%s.*", new SimpleDateFormat("yyyyMMdd")
                            .format(new Date())));
                    // The date is formatted as yyyyMMdd in the default time zone, so any name
                    // starting with imsdk_ followed by today's eight digits matches.
                    im_sdk_pattern = Pattern.compile(String.format("imsdk_%s.*", new SimpleDateFormat("yyyyMMdd")
                            .format(new Date())));
                    // The mars log is added only when today's logs are requested.
                    getMarsLogFile(files);
            }

            File[] dirFiles = new File(dir).listFiles();
            if (dirFiles != null) {
                for (File file : dirFiles) {
                    if (null != pattern && pattern.matcher(file.getName()).matches()) {
                        files.add(file);
                    }

                    if (null != im_sdk_pattern && im_sdk_pattern.matcher(file.getName()).matches()) {
                        files.add(file);
                    }

                    // The .dmp test uses contains and accepts only regular files; the two name
                    // patterns do not check isFile.
                    if (file.isFile() && file.getName().contains(".dmp")) {
                        files.add(file);
                    }
                }
            }

            return compressFile(files);

        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e);
            return null;
        }
    }

    /**
     * 压缩文件
     *
     * @return 日志压缩后的文件
     */
    private File compressFile(List<File> files) {

        // An empty list returns null before any zip file is created or deleted.
        if (files.size() <= 0) {
            return null;
        }

                byte[] buffer = new byte[1024];

                try{
                    String dir = getDir();
                    String zipPath = dir + File.separator + LOG_ZIP_FILE_NAME;
                    Logger.verbose("feedback", "zipPath = " + zipPath);
                    File zip_file = new File(zipPath);
                    // Any old zip is deleted so that each run starts from a new, empty file.
                    if (zip_file.exists()) {
                        zip_file.delete();
                    }
                    zip_file.createNewFile();

                    try (FileOutputStream fos = new FileOutputStream(zipPath);
                         ZipOutputStream zos = new ZipOutputStream(fos)) {


                        for (int i = 0; i < files.size(); ++i) {
                            File temp = files.get(i);
                            if (temp != null && temp.exists()){
                                // The list index is appended to each entry name, so the third file
                                // app.log becomes app.log.2. This keeps names unique when a file
                                // is listed twice.
                                ZipEntry temp_entry = new ZipEntry(temp.getName() + "." + i);
                                zos.putNextEntry(temp_entry);
                                try (FileInputStream in = new FileInputStream(temp)) {
                                    int len;
                                    // The copy runs in 1024-byte chunks using one buffer shared by
                                    // every file.
                                    while ((len = in.read(buffer)) > 0) {
                                        zos.write(buffer, 0, len);
                                    }
                                }
                            }

                        }
                        zos.closeEntry();
                        zos.close();
                        return zip_file;
                    }
                }catch (Exception ex){
                    Logger.error("feedback", "compress logs file error = " + ex.getMessage());
                    return null;
                }
    }

    /**
     * 获取log文件所在的文件夹
     *
     * @return 目录
     */
    private String getDir() {
            return Logger.getLogDir();
    }

    private void getMarsLogFile(List<File> files){
        File mars_file = new File(getMarsLogPath() + LogFileManager.getCurrentLogName());
        if (mars_file.exists()) {
            files.add(mars_file);
        }
    }
    /**
     * 获取mars的log文件所在的文件夹
     *
     * @return 目录
     */
    private String getMarsLogPath(){
        // The path is basePath/tag/processName:marsservice/logs/ with a trailing separator, so
        // getMarsLogFile adds the file name straight onto it.
        return Logger.basePath + File.separator
                + CoreValue.tag + File.separator  +
                CoreValue.processName +":marsservice" + File.separator + "logs" + File.separator;
    }


}
