/*
 * Builds a MediaItem list from the MediaStore video table and passes it to a Callback.
 */
package com.zenreria.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's videos from the MediaStore.
 */
public class MediaLoader {

    /**
     * Queries the video table on the calling (main) thread and hands every row to the callback; no
     * rows, or no cursor, gives an empty list.
     */
    public static void loadVideos(Context context, Callback callback) {
        ArrayList<MediaItem> items = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null)) {
            // A null cursor ends the loop at once, which leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA and column 1 is TITLE, because they follow the order of the
                // projection.
                items.add(new MediaItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        // The callback runs synchronously, after the cursor is closed and before loadVideos
        // returns.
        callback.onResult(items);
    }

    public interface Callback {
        void onResult(ArrayList<MediaItem> items);
    }
}
