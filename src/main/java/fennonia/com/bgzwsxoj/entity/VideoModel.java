/*
 * Turns a JSON array into VideoModel objects with Gson, matching each object's keys to the public
 * fields by name.
 */
package fennonia.com.bgzwsxoj.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One lesson video, as listed in assets/json/Korean.json.
 */
public class VideoModel {
    public String title;
    public String img;
    public String url;
    public String duration;

    public static List<VideoModel> arrayJson(String json) {
        // The anonymous TypeToken subclass keeps the List<VideoModel> element type, which erasure
        // would drop.
        return new Gson().fromJson(json, new TypeToken<List<VideoModel>>() {
        }.getType());
    }
}
