/*
 * Looks up room categories in both directions, from name to id and from id to name. The categories
 * are a fixed JSON array. The first lookup that finds mapCategory empty parses the array into the
 * map, keyed by name with the id as a string, and later lookups use that map. getCateNameById
 * scans the map's values, so each call costs one pass over the entries.
 */
package com.vellara.app.room.data;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryData {

    /**
     * Each entry has a string name and an integer id; two of the names differ only by a trailing
     * space, so they become separate keys.
     */
    private static String category = "[\n" +
            "                {\"name\":\"荒野行动\",\"id\":3},\n" +
            "                {\"name\":\"王者荣耀\",\"id\":2},\n" +
            "                {\"name\":\"球球\",\"id\":4},\n" +
            "                {\"name\":\"连麦\",\"id\":1},\n" +
            "                {\"name\":\"虚拟恋人\",\"id\":9},\n" +
            "                {\"name\":\"聊天\",\"id\":0},\n" +
            "                {\"name\":\"听歌\",\"id\":7},\n" +
            "                {\"name\":\"小游戏\",\"id\":10},\n" +
            "                {\"name\":\"电台\",\"id\":5},\n" +
            "                {\"name\":\"pia戏\",\"id\":6},\n" +
            "                {\"name\":\"荒野行动 \",\"id\":11},\n" +
            "                {\"name\":\"其它\",\"id\":8}\n" +
            "                ]";

    /**
     * Shared by both lookups; it is empty until the first parse and then holds one entry per
     * distinct name.
     */
    private static Map<String ,String> mapCategory = new HashMap<>();

    public static String getCateIdByName(String cateName){
        // Once the map holds anything, a name that is not in it gives null rather than "".
        if (mapCategory.size() > 0){
            return mapCategory.get(cateName);
        }
        try {
            JSONArray jsonArray = new JSONArray(category);
            JSONObject arrObj;
            int len = jsonArray.length();
            String id;
            String name = "";
            for (int i = 0; i < len; i++) {
                arrObj = (JSONObject) jsonArray.get(i);
                // getString turns the numeric id into text, e.g. 3 becomes "3", which is the form
                // getCateName compares against.
                id = arrObj.getString("id");
                name = arrObj.getString("name");
                mapCategory.put(name,id);
            }
            return mapCategory.get(cateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws JSONException.
        return "";

    }
    public static String getCateNameById(int cateId){
        // Example: cateId 5 becomes "5" and is matched against the stored ids; if the map is still
        // empty, this returns null and the parse below fills the map.
        String name = getCateName(cateId);
        if (name != null){
            return name;
        }

        try {
            JSONArray jsonArray = new JSONArray(category);
            JSONObject arrObj;
            int len = jsonArray.length();
            String id;
            for (int i = 0; i < len; i++) {
                arrObj = (JSONObject) jsonArray.get(i);
                id = arrObj.getString("id");
                name = arrObj.getString("name");
                mapCategory.put(name,id);
            }
            // An id absent from the list still yields null here, and the next call parses the
            // array again because getCateName keeps returning null.
            return getCateName(cateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    private static String getCateName(int cateId){
        if (mapCategory.size() > 0){
            for (Map.Entry<String,String> map : mapCategory.entrySet()){
                // The first entry whose id text matches wins; the ids in the list are all
                // different, so at most one entry matches.
                if (map.getValue().equals(cateId+"")){
                    return map.getKey();
                }
            }
        }
        return null;
    }
}
