/*
 * Builds disk-cache file names by MD5-hashing the URL, or the URL joined with an md5 string
 * registered for it, so registering a new value moves that URL to a fresh cache file.
 */
package com.garradex.miya.service.room.util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileNameGenerator extends Md5FileNameGenerator {
    Map<String, String> url2md5 = new ConcurrentHashMap<>();
    @Override
    public String generate(String imageUri) {
        String md5 = url2md5.get(imageUri);
        if(md5 !=null){
            return super.generate(imageUri+md5);
        }
        return super.generate(imageUri);
    }

    public void addMd5(String url ,String md5){
        url2md5.put(url,md5);
    }
}
