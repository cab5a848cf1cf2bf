// Replacement for the media picker library (not served): one picked item.
package com.quexin.pickmedialib;

public class MediaModel {
    private final String name;
    private final String path;

    MediaModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
