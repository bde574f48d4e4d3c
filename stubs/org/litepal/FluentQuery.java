/*
 * Stand-in for LitePal's FluentQuery (LitePal is not served by the registry): a where clause with
 * its arguments, limit and offset, run on the table named after the model class, each row turned
 * into an object by its String fields.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private int limit = -1;
    private int offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(modelClass.getSimpleName(), null, conditions[0], args,
                null, null, null, limit < 0 ? null : offset + "," + limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : modelClass.getFields()) {
                    int column = cursor.getColumnIndex(field.getName());
                    // Only public String fields are filled here, while LitePal also fills numeric,
                    // boolean and other supported types, which stay at their defaults in this
                    // stub.
                    if (column >= 0 && field.getType() == String.class) {
                        field.set(model, cursor.getString(column));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
