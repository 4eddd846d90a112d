/*
 * Singleton that downloads, caches and unpacks remote resources, plus a set of bitmap helpers. The
 * constructor sets up the global Universal Image Loader with a custom downloader, an LRU memory
 * cache and an age-limited disk cache that names its files through FileNameGenerator. The
 * url-based methods all go through the shared discCache and imageDownloader fields. For zip
 * archives, getUnZipFileDirectoryByUrl downloads through preLoadFile, renames the cached file to
 * .zip and extracts it with unZip; getImageFile and getLottieBitmap then read images from the
 * archive's images folder. The static helpers decode Base64 icons, draw text lines onto a bitmap,
 * scale bitmaps and copy assets to disk.
 */
package com.garradex.miya.service.room.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.app.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileManager {
    private static final String TAG = "FileManager";
    /**
     * Age-limited disk cache created in initImageLoader. Every url-based method here gets its
     * cache paths from it, so it must be set before any of them is called.
     */
    public DiskCache discCache;
    public DisplayImageOptions displayImageOptions;
    /**
     * Downloader shared with the global ImageLoader. preLoadFile and syncLoadFile also call it
     * directly to fetch bytes outside the normal display pipeline.
     */
    public com.nostra13.universalimageloader.core.download.BaseImageDownloader imageDownloader;
    /**
     * Single instance, created on the first getInstance call and reused after that.
     */
    private static FileManager fileManager = null;
    /**
     * Absolute path of the disk cache directory, set by initImageLoader. It stays empty if
     * initialisation returned early or threw.
     */
    public String animationFilePath = "";
    /**
     * Absolute paths of images that getLottieBitmap looked for and did not find. Each path is
     * recorded only once.
     */
    public ArrayList<String> errorList = new ArrayList<>();

    /**
     * Initialisation errors are printed and swallowed, so the instance can exist while discCache
     * and imageDownloader are still null.
     */
    private FileManager() {
        try {
            this.initImageLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static FileManager getInstance() {
        if (fileManager == null) {
            fileManager = new FileManager();
        }

        return fileManager;
    }

    /**
     * Generator passed to the disk cache in initImageLoader. URLs registered through its addMd5
     * get different cache file names.
     */
    private FileNameGenerator fileNameGenerator;

    public FileNameGenerator getFileNameGenerator() {

        if (fileNameGenerator == null) {
            fileNameGenerator = new FileNameGenerator();
        }
        return fileNameGenerator;
    }

    /**
     * Takes effect once per process. If the global ImageLoader is already initialised, the method
     * returns before assigning any field on this instance.
     */
    public void initImageLoader() throws Exception {
        final Context context = BaseApp.getContext();
        if (ImageLoader.getInstance().isInited()) {
            return;
        }

        // Cache files live in a fixed subdirectory of the app cache directory, which prefers
        // external storage because the second argument is true.
        File cacheDir = StorageUtils.getCacheDirectory(context, true);
        File e = new File(cacheDir, "yinpaiimage");
        this.animationFilePath = e.getAbsolutePath();

        this.displayImageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).resetViewBeforeLoading(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();
        // The LRU memory cache gets one seventh of the app's per-process memory class, in bytes.
        // For a 128 MB class this is 134217728 / 7 = 19173961 bytes.
        int memoryCacheSize = ((ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 7;
        this.imageDownloader = new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context) {
            @Override
            protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                // Turning off HTTP caching makes every download come from the server before it is
                // written to the disk cache.
                HttpURLConnection conn = super.createConnection(url, extra);
                conn.setUseCaches(false);
                return conn;
            }

            // "mipmap://<resId>" is served from the app's raw resources
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                return imageUri.toLowerCase(Locale.US).startsWith("mipmap://") ? context.getResources().openRawResource(Integer.parseInt(imageUri.replace("mipmap://", ""))) : super.getStream(imageUri, extra);
            }

            // Schemes the base downloader does not handle produce a null stream. preLoadFile and
            // syncLoadFile treat a null stream as a failed download.
            @Override
            protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
                return null;
            }
        };
        this.fileNameGenerator = new FileNameGenerator();
        // The cache treats files older than 1728000 seconds (20 days) as expired. No reserve
        // directory is given.
        this.discCache = new com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache(e, (File) null, fileNameGenerator, 1728000L);
        //第三个参数是文件命名规则
        if (!CoreValue.isDebuggable()) {
            // In non-debuggable builds every initialisation empties the disk cache, so files from
            // earlier process runs are downloaded again.
            discCache.clear();
        }

        // Tasks run in FIFO order, and the options built above become the defaults for every
        // display call.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = (new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)).imageDownloader(this.imageDownloader).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(memoryCacheSize)).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO).diskCache(this.discCache).defaultDisplayImageOptions(this.displayImageOptions).build();


        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Searches a directory tree for an image whose name without extension equals ImgName. A first
     * pass checks the direct children, so a match at the current level wins over any deeper one:
     * dir/bg.png is returned before dir/sub/bg.jpg. Returns null when file is not a directory or
     * nothing matches.
     */
    public File getImgFiles(File file, String ImgName) {
        if (file.isDirectory()) {
            File[] files;
            int count = (files = file.listFiles()).length;

            int j;
            File subFile;
            for (j = 0; j < count; ++j) {
                subFile = files[j];
                if (getFileNameNoEx(subFile.getName()).equals(ImgName) && checkIsImageFile(subFile)) {
                    return subFile;
                }
            }

            // The second pass repeats the match and recurses depth-first into each subdirectory,
            // in listing order.
            for (int i = 0; i < files.length; ++i) {
                subFile = files[i];
                if (getFileNameNoEx(subFile.getName()).equals(ImgName) && checkIsImageFile(subFile)) {
                    return subFile;
                }

                if (subFile.isDirectory()) {
                    File found = this.getImgFiles(subFile, ImgName);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Cuts at the last dot. "a.b.png" gives "a.b" and ".png" gives an empty string. A name without
     * a dot, a null name or an empty name comes back unchanged.
     */
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length()) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    public static boolean checkIsImageFile(File file) {
        if (file == null) {
            return false;
        } else {
            boolean isImageFile = false;
            String FilePath = file.getName();
            // Takes everything after the last dot and lowercases it, so "Photo.JPG" yields "jpg".
            // When there is no dot, the whole name is compared.
            String FileEnd = FilePath.substring(FilePath.lastIndexOf(".") + 1, FilePath.length()).toLowerCase();
            isImageFile = FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif") || FileEnd.equals("jpeg") || FileEnd.equals("bmp");
            return isImageFile;
        }
    }


    /**
     * Same two-pass search as getImgFiles, but it matches any file or directory whose name ends
     * with subfix, case-sensitively. A null, empty or unlistable directory gives null.
     */
    public File getFileBySubfix(File file, String subfix) {
        if (file == null) {
            return null;
        } else {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (int j = 0; j < listFiles.length; ++j) {
                    File subFile = listFiles[j];
                    if (this.isFileByEndSubFix(subFile, subfix)) {
                        return subFile;
                    }
                }

                for (int k = 0; k < listFiles.length; ++k) {
                    File subFile = listFiles[k];
                    if (this.isFileByEndSubFix(subFile, subfix)) {
                        return subFile;
                    }

                    if (subFile.isDirectory()) {
                        File found = this.getFileBySubfix(subFile, subfix);
                        if (found != null) {
                            return found;
                        }
                    }
                }

                return null;
            } else {
                return null;
            }
        }
    }

    boolean isFileByEndSubFix(File file, String subfix) {
        return file.getName().endsWith(subfix);
    }

    /**
     * Drops the cached entry for url, whether it is a single file or an unpacked directory.
     * Contents are deleted recursively first, then the cache record is removed.
     */
    public void clearErrorCache(String url) {
        File file = this.discCache.get(url);
        if (file != null && file.exists()) {
            this.deletesAllFileByPath(new File(file.getAbsolutePath()));
        }

        this.deletesAllFileByPath(file);
        this.discCache.remove(url);
    }

    /**
     * Returns the directory an archive at url was unpacked to, reusing it when it is already
     * present. The cache path for url serves as that directory, and <path>.zip is the archive
     * beside it; whatever is missing is downloaded, renamed and extracted in turn. Returns null
     * when the download fails, when extraction produces nothing, or on any exception, which is
     * also reported to CrashProxy.
     */
    public File getUnZipFileDirectoryByUrl(String url) {
        Logger.info(TAG, "getUnZipFileDirectoryByUrl(),url:" + url);

        try {
            File unZipFileDirectory = this.discCache.get(url);
            File zipFile = new File(unZipFileDirectory.getAbsolutePath() + ".zip");
            String absolutePath = unZipFileDirectory.getAbsolutePath();
            int index = absolutePath.lastIndexOf(File.separator);
            String fileName = absolutePath.substring(index + 1, absolutePath.length());
            boolean fail;
            if (!unZipFileDirectory.exists() && !zipFile.exists()) {
                // preLoadFile returns true when the file is in the cache, so a false value here
                // means the download failed.
                fail = this.preLoadFile(url);
                if (!fail) {
                    Logger.info(TAG, "getUnZipFileDirectoryByUrl: downloadFail url=" + url);
                    return null;
                }

                // Renames the freshly downloaded cache file from <path> to <path>.zip, which frees
                // <path> for the extracted directory.
                this.changeFileName(unZipFileDirectory.getAbsolutePath(), fileName + ".zip", ".zip");
            }

            // Covers a plain cached file that is still at <path> with no .zip file beside it.
            if (!unZipFileDirectory.isDirectory() && !zipFile.exists()) {
                this.changeFileName(unZipFileDirectory.getAbsolutePath(), fileName + ".zip", ".zip");
            }
            unZipFileDirectory = new File(unZipFileDirectory.getAbsolutePath());
            if (!unZipFileDirectory.exists()) {
                // Clears anything still at the target path before extraction. A missing path
                // counts as success.
                fail = this.deletesAllFileByPath(unZipFileDirectory);
                Logger.info(TAG, "getUnZipFileDirectoryByUrl: deleteFile " + fail);
                unZipFileDirectory = this.unZip(zipFile, unZipFileDirectory.getAbsolutePath());
                Logger.info(TAG, "getUnZipFileDirectoryByUrl: unZip  unZipFileDirectory = " + unZipFileDirectory.exists());
                long modifyTime = System.currentTimeMillis();
                // Stamps the extracted directory with the current time, so the age-limited cache
                // counts its 20-day lifetime from extraction.
                boolean canModiFied = unZipFileDirectory.setLastModified(modifyTime);
                Logger.info(TAG, "getUnZipFileDirectoryByUrl: saveLastModifyTime  modifyTime = " + modifyTime + "canModiFied" + canModiFied);
                modifyTime = unZipFileDirectory.lastModified();
                Logger.info(TAG, "getUnZipFileDirectoryByUrl: getLastModiFied  modifyTime = " + modifyTime);
            }

            // unZip returns its target path even when extraction stopped early, so existence is
            // what decides success.
            if (unZipFileDirectory.exists()) {
                return unZipFileDirectory;
            }
        } catch (Exception e) {
            Logger.info(TAG, "exception occur e.message:" + e.getMessage());
            CrashProxy.postCatchedException(e);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed. A null or missing
     * file counts as success.
     */
    private boolean deletesAllFileByPath(File file) {
        try {
            if (file == null || !file.exists()) {
                return true;
            } else {
                String[] children = file.list();
                if (children != null && children.length > 0) {
                    for (int i = 0; i < children.length; ++i) {
                        boolean success = this.deletesAllFileByPath(new File(file, children[i]));
                        if (!success) {
                            return false;
                        }
                    }
                }

                return file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Makes sure url is in the disk cache, downloading it if needed. Returns true when it is
     * present or was saved, and false on a null stream or any exception. A cached file of 10 bytes
     * or less is treated as missing and fetched again.
     */
    public boolean preLoadFile(String url) {
        Logger.info(TAG, "preLoadFile(),url:" + url);
        File file = this.discCache.get(url);
        if (file.exists() && file.length() > 10L) {
            Logger.info(TAG, "preLoadFile: load url:" + url);
            return true;
        } else {
            try {
                InputStream e = this.imageDownloader.getStream(url, null);
                if (e == null) {
                    Logger.info(TAG, "preLoadFile: failed url:" + url);
                    return false;
                } else {
                    Logger.info(TAG, "preLoadFile: download url " + url);
                    try {
                        // The stream is closed after saving, even if the save throws.
                        this.discCache.save(url, e, null);
                    } finally {
                        e.close();
                    }
                    Logger.info(TAG, "preLoadFile: load url:" + url);
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.info(TAG, "preLoadFile: failed url:" + url);
                Logger.info(TAG, "e.message:" + ex.getMessage());
                CrashProxy.postCatchedException(ex);
                return false;
            }
        }
    }

    /**
     * Renames filePath to fileName inside the same directory. If filePath contains fileType, its
     * suffix from the last dot is appended again: "/c/x.zip" with "x.zip" and ".zip" becomes
     * "/c/x.zip.zip". Otherwise "/c/abc" with "abc.zip" becomes "/c/abc.zip".
     */
    public void changeFileName(String filePath, String fileName, String fileType) {
        File oldName2 = new File(filePath);
        String oldNamePath = null;

        if (filePath.contains(fileType)) {
            oldNamePath = filePath.substring(filePath.lastIndexOf("."), filePath.length());
        } else {
            oldNamePath = "";
        }

        filePath = filePath.substring(0, filePath.lastIndexOf(File.separator) + 1);
        String newNameStr = filePath + fileName + oldNamePath;
        File newName = new File(newNameStr);
        oldName2.renameTo(newName);
    }

    /**
     * Returns a stream over the cached copy of url. When that copy is missing or 10 bytes or
     * shorter, it downloads into the cache first. The caller must close the returned stream.
     * Returns null when the download or the read-back fails.
     */
    public InputStream syncLoadFile(String url) {
        File file = this.discCache.get(url);
        Logger.info(TAG, "syncLoadFile: begin load url:" + url);
        boolean fail;
        InputStream fail1;
        if (file.exists() && file.length() > 10L) {
            try {
                fail1 = new FileInputStream(file);
                Logger.info(TAG, "syncLoadFile: load url:" + url);
                return fail1;
            } catch (FileNotFoundException ex) {
                Logger.info(TAG, "preLoadFile: failed url:" + url);
            }
        }

        try {
            fail1 = this.imageDownloader.getStream(url, (Object) null);
            if (fail1 == null) {
                Logger.info(TAG, "syncLoadFile: failed url:" + url);
                return null;
            } else {
                Logger.info(TAG, "syncLoadFile: download url " + url);
                try {
                    // Saving consumes the download stream, so the result is read back from the
                    // cache file below.
                    fail = this.discCache.save(url, fail1, null);
                } finally {
                    fail1.close();
                }
                if (fail) {
                    file = this.discCache.get(url);
                    if (file.exists() && file.length() > 10L) {
                        try {
                            FileInputStream e = new FileInputStream(file);
                            Logger.info(TAG, "syncLoadFile: load url:" + url);
                            return e;
                        } catch (FileNotFoundException ex) {
                            Logger.info(TAG, "syncLoadFile: failed url:" + url);
                        }
                    }
                }

                return null;
            }
        } catch (Exception ex) {
            Logger.info(TAG, "syncLoadFile: failed url:" + url);
            return null;
        }
    }

    /**
     * Builds the path of the images subfolder of an unpacked directory without checking that it
     * exists. This path is what getLottieBitmap expects as its first argument.
     */
    public File getImageFile(File unZipFileDirectory) {
        File file = null;

        try {
            String fileName = (new StringBuilder(unZipFileDirectory.getAbsolutePath())).append(File.separator).append("images").toString();
            file = new File(fileName);
        } catch (Exception e) {
            ;
        }

        return file;
    }

    /**
     * Decodes imageFileName from an images folder. Returns null unless the directory's name
     * contains "images" and it exists as a directory. A missing image is logged with fileUrl, its
     * path is added to errorList once, and null is returned; decode or IO errors also give null.
     */
    public Bitmap getLottieBitmap(File unZipFileDirectory, String imageFileName, String fileUrl) {

        if (unZipFileDirectory == null) {
            return null;
        }

        try {
            if (unZipFileDirectory.getName().contains("images") && unZipFileDirectory.exists()&&unZipFileDirectory.isDirectory()) {
                BitmapFactory.Options name = new BitmapFactory.Options();
                name.inScaled = true;
                name.inDensity = 160;
                File file = new File(unZipFileDirectory.getAbsolutePath() + File.separator + imageFileName);
                boolean isFind = file.exists();
                if (isFind) {
                    FileInputStream in = new FileInputStream((unZipFileDirectory.getAbsolutePath() + File.separator + imageFileName));
                    try {
                        return  BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } else {
                    if (!this.errorList.contains(file.getAbsolutePath())) {
                        this.errorList.add(file.getAbsolutePath());
                    }

                    Logger.info(TAG, "file.exists() fileUrl:" + fileUrl);
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes an image from the app assets, using a path relative to the assets root, and closes
     * the stream afterwards. A failure to open is printed rather than thrown.
     */
    public Bitmap getAssetLottieBitmap(Context context,String imageFileName) {


        Logger.info(TAG, "filePath");
        System.gc();
        AssetManager am = null;

        BitmapFactory.Options name = new BitmapFactory.Options();
        name.inScaled = true;
        name.inDensity = 160;
        am = context.getAssets();
        InputStream i = null;
        try
        {
            i = am.open(imageFileName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(i);
        if (i != null) {
            try {
                i.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }


    /**
     * Extracts zipFile into dstDirName. Entries are listed with a ZipInputStream, and each entry's
     * bytes are read from a ZipFile opened on the same archive. Entries ending in "/" become
     * directories, and parent folders of files are created as needed. Errors are printed and
     * swallowed, and the target path is returned either way.
     */
    public File unZip(File zipFile, String dstDirName) throws IOException {
        ZipInputStream zipIn = null;
        ZipFile zf = null;

        try {
            zipIn = new ZipInputStream(new FileInputStream(zipFile));
            zf = new ZipFile(zipFile);
            // Canonical target prefix with a trailing separator, compared against each entry's
            // canonical path below.
            String dstDirPath = new File(dstDirName).getCanonicalPath() + File.separator;

            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File dstFile = new File(dstDirName + File.separator + entry.getName());
                // skip entries that would land outside the target directory
                if (!dstFile.getCanonicalPath().startsWith(dstDirPath)) {
                    continue;
                }
                if (entry.getName().endsWith("/")) {
                    dstFile.mkdirs();
                    continue;
                }

                InputStream in = zf.getInputStream(entry);
                // Each entry is read fully into memory before it is written. The helper closes the
                // entry stream.
                byte[] data = this.getByteByInputStream(in);
                if (!new File(dstFile.getParent()).exists()) {
                    (new File(dstFile.getParent())).mkdirs();
                }
                FileOutputStream out = new FileOutputStream(dstFile);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            zf.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipIn != null) {
                zipIn.close();
            }

            if (zf != null) {
                zf.close();
            }

        }

        return new File(dstDirName);
    }

    /**
     * Reads in to the end in 1 KB chunks and closes it in the finally block. After an IOException,
     * the bytes read so far are returned.
     */
    public final byte[] getByteByInputStream(InputStream in) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len1;
        try {
            while ((len1 = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return bos.toByteArray();
    }

    /**
     * Decodes a Base64 string with default flags into a bitmap. Returns null when decoding throws
     * or when the bytes are not an image.
     */
    public static Bitmap convertStringToIcon(String st) {
        Bitmap bitmap = null;

        try {
            byte[] e = Base64.decode(st, 0);
            bitmap = BitmapFactory.decodeByteArray(e, 0, e.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Draws each string as one line of text on a transparent ARGB bitmap, and returns null for a
     * null or empty list. The size comes from the text: line height is textSize * getRadio(),
     * width is the first line's character count times that height, and each line adds a gap of
     * getRadio() * 2 pixels. For textSize 12 and two 5-character lines, the line height is 24 and
     * the bitmap is 120 x 56.
     */
    public static Bitmap getImageFromStr(List<String> textList, int textSize, int textColor, int width, int height) {
        if (textList != null && textList.size() != 0) {
            float textHeight = (float) textSize * getRadio();
            int mWidth = (int) ((float) textList.get(0).length() * textHeight);
            int mHeight = (int) (textHeight * (float) textList.size() + (float) textList.size() * (float) ((double) getRadio() * 2.0D));
            Logger.info(TAG, "getImageFromStr: mHeight==" + mHeight + "//mWidth==" + mWidth + "width==" + width);
            Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            Paint paint = new Paint();
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setTextSize(textHeight);

            for (int i = 0; i < textList.size(); ++i) {
                String text = textList.get(i);
                float x = 0.0F;
                int deviation = (int) ((double) getRadio() * 2.0D);
                // The first baseline is raised by the deviation and later ones are lowered by it.
                // With a 24-pixel line and a deviation of 4, the baselines sit at 20 and 52.
                float y = i == 0 ? (float) (i + 1) * textHeight - (float) deviation : (float) (i + 1) * textHeight + (float) deviation;
                canvas.drawText(text, x, y, paint);
            }

            // Marking the bitmap as 320 dpi makes it scale accordingly when drawn at other
            // densities.
            bitmap.setDensity(320);
            return bitmap;
        } else {
            return null;
        }
    }

    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * ascent is negative, so descent minus ascent gives the full glyph height.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Adds the extra line spacing to the height above the baseline.
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.leading - fm.ascent;
    }

    // the screen size is queried, but the ratio is fixed
    public static float getRadio() {
        getScreenWidth();
        getScreenHeight();
        return 2.0F;
    }

    /**
     * Scales the whole source into a new w x h bitmap, stretching it without keeping the aspect
     * ratio. The source is left unchanged, and the copy is marked 320 dpi.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {


        Bitmap bmpCopy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmpCopy.setDensity(320);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bmpCopy);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(0, 0, w, h);
        canvas.drawBitmap(bitmap, src, dst, (Paint) null);
        return bmpCopy;
    }

    /**
     * Copies an asset to newPath in 1 KB chunks, overwriting any existing file. Both streams are
     * closed, and errors are printed rather than thrown.
     */
    public static void copyFilesFromAssets(Context context, String oldPath, String newPath) {
        try {
            InputStream e = context.getAssets().open(oldPath);
            try {
                FileOutputStream fos = new FileOutputStream(new File(newPath));
                try {
                    byte[] buffer = new byte[1024];

                    int read;
                    while ((read = e.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }

                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                e.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Pixel size of the default display, read through the application context's window service.
     */
    private static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }



}
