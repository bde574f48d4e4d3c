/*
 * Stand-in for LitePal's entry point (LitePal is not served by the registry): only the members
 * this project calls. The database is the app's own SQLite file, litepal.db.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        // Unlike LitePal, which just keeps the context, this opens the database at once.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
