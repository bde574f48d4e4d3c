/*
 * Immutable pair of a media file's path and its title, as MediaLoader reads them from the
 * MediaStore.
 */
package com.zenreria.pickmedialib;

/**
 * A local media file: its path and its title.
 */
public class MediaItem {
    private final String path;
    private final String title;

    public MediaItem(String path, String title) {
        this.path = path;
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
