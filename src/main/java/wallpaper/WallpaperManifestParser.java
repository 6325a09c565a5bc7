/*
 * Turns a manifest JSON object into a list of Wallpaper models, one for each entry of its array,
 * in the array's order.
 */
package wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import models.Wallpaper;

/**
 * Reads the manifest {"wallpapers":[{"name":"Dawn","url":"http://..."}, ...]}. A manifest with no
 * "wallpapers" array gives an empty list.
 */
public class WallpaperManifestParser {

    public ArrayList<Wallpaper> parse(JSONObject manifest) {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        JSONArray entries = manifest.optJSONArray("wallpapers");
        if (entries == null) {
            return wallpapers;
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            // A missing name or url becomes an empty string through optString, so the entry still
            // yields a Wallpaper instead of failing the parse.
            wallpapers.add(new Wallpaper(entry.optString("name"), entry.optString("url")));
        }
        return wallpapers;
    }

    public void citrus() {}
}
