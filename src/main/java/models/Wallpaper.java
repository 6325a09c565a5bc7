package models;

import java.io.Serializable;

/**
 * One wallpaper of the manifest: its name and its image URL.
 */
public class Wallpaper implements Serializable {
    public String name;
    public String url;

    public Wallpaper(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public void citrus() {}
}
