/*
 * Keeps the room's emotion catalogue in static collections shared through the INSTANCE singleton,
 * and downloads each emotion's animation file. startDownload registers every emotion by id at
 * once, then starts a download for each one that has a name and a path. Each completed download
 * adds the emotion to the list and its local file path to the path array. The id array therefore
 * holds all emotions, while the list and the path array hold only those downloaded so far.
 */
package com.garradex.miya.service.room.basicmgr;

import android.util.SparseArray;

import com.garradex.miya.service.gift.DownloadUtils;
import com.garradex.miya.service.room.util.FileManager;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmotionDataManager {
    public static final EmotionDataManager INSTANCE = new EmotionDataManager();
    /**
     * Static, so the setters replace the collection for every user of INSTANCE. startDownload
     * clears whichever collection is current.
     */
    private static  SparseArray<ChairMessages.EmotionBean> mEmotionArray = new SparseArray<>();
    private static SparseArray<String> mPathArray = new SparseArray<>();
    private static ArrayList<ChairMessages.EmotionBean> mEmotionList = new ArrayList<>();
    private static final Object sLock = new Object();
    private static int sGeneration;

    private EmotionDataManager() {
    }

    public final SparseArray<ChairMessages.EmotionBean> getMEmotionArray() {
        return mEmotionArray;
    }

    public final void setMEmotionArray(SparseArray<ChairMessages.EmotionBean> emotionArray) {
        mEmotionArray = emotionArray;
    }

    public final SparseArray<String> getMPathArray() {
        return mPathArray;
    }

    public final void setMPathArray(SparseArray<String> pathArray) {
        mPathArray = pathArray;
    }

    public final ArrayList<ChairMessages.EmotionBean> getMEmotionList() {
        return mEmotionList;
    }

    public final void setMEmotionList(ArrayList<ChairMessages.EmotionBean> emotionList) {
        mEmotionList = emotionList;
    }

    public final void startDownload(List<ChairMessages.EmotionBean> data, String subPath) {
        // A new call drops all earlier results. Downloads from an earlier call that finish later
        // are ignored.
        final int generation;
        synchronized (sLock) {
            // Example: a first call takes generation 1 and a second call takes 2. A download from
            // the first call that completes afterwards sees 1 != 2 and is dropped.
            generation = ++sGeneration;
            mEmotionArray.clear();
            mPathArray.clear();
            mEmotionList.clear();
        }
        if (data != null && !data.isEmpty()) {
            Iterator<ChairMessages.EmotionBean> iterator = data.iterator();

            while(iterator.hasNext()) {
                final ChairMessages.EmotionBean e = iterator.next();
                mEmotionArray.append(e.id, e);
                // only emotions with both a name and a path are downloaded
                if (e.name.length() > 0) {
                    String emotionPath = e.path;
                    if (emotionPath.length() > 0) {
                        String filePath = FileManager.getInstance().animationFilePath;
                        FileManager file = FileManager.getInstance();
                        // The local file name is generated from the emotion's path by the file
                        // manager's name generator.
                        String fileName = file.getFileNameGenerator().generate(e.path);
                        DownloadUtils.downloadFileIfNotExist(emotionPath, filePath, fileName, new DownloadUtils.IDownload() {
                            @Override
                            public void onComplete(String file) {
                                synchronized (sLock) {
                                    if (generation != sGeneration) {
                                        return;
                                    }
                                    // The list grows in completion order, not in input order.
                                    EmotionDataManager.INSTANCE.getMEmotionList().add(e);
                                    EmotionDataManager.INSTANCE.getMPathArray().append(e.id, file);
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                }
            }
        }

    }
}
