/*
 * Parses assets/dt.json into quizCategories at every start, then makes sure the dtmodel table
 * exists in the LitePal database and seeds it from those categories. Parsing happens even when the
 * table already holds rows, because the launcher reads the list, not the table.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.zdzq.entity.dtmodel;

import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the quiz database and, while its dtmodel table is empty, fills it from assets/dt.json.
 */
public class App extends Application {
    /**
     * Null until onCreate has parsed dt.json; MainActivity builds its quiz entries from it.
     */
    public List<QuizCategory> quizCategories;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        try (Reader reader = new InputStreamReader(getAssets().open("dt.json"), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the List<QuizCategory> element type, so Gson
            // can build typed categories and rows.
            quizCategories = new Gson().fromJson(reader, new TypeToken<List<QuizCategory>>() {
            }.getType());
        } catch (IOException e) {
            // If the asset can't be read, the app fails to start.
            throw new UncheckedIOException(e);
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS dtmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, typename TEXT,"
                + " question TEXT, optiona TEXT, optionb TEXT, optionc TEXT, answer TEXT)");
        // Seeding only an empty table stops restarts from adding the rows again, but it also means
        // that once any row exists, changes to dt.json no longer reach the table.
        if (DatabaseUtils.queryNumEntries(db, "dtmodel") == 0) {
            for (QuizCategory category : quizCategories) {
                for (dtmodel row : category.rows) {
                    ContentValues values = new ContentValues();
                    // Each row takes its typename from its category, not from the row object.
                    values.put("typename", category.typename);
                    values.put("question", row.question);
                    values.put("optiona", row.optiona);
                    values.put("optionb", row.optionb);
                    values.put("optionc", row.optionc);
                    values.put("answer", row.answer);
                    db.insert("dtmodel", null, values);
                }
            }
        }
    }

    /**
     * A launcher entry of the quiz: the typename, the type DtActivity shows it as, and the rows it
     * adds to the table.
     */
    public static class QuizCategory {
        public String typename;
        public int type;
        public List<dtmodel> rows = new ArrayList<>();
    }
}
