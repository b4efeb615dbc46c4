/*
 * Each model's table is created lazily on the first call that touches its class, not from a
 * litepal.xml mapping as LitePal does. The database name and version are fixed here.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the LitePal ORM (not served): one SQLite table per model class, named after the class,
 * with a column for each of its int and String fields; other fields are not stored.
 */
public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<String> created = new HashSet<>();

    public static void initialize(Context context) {
        // The onCreate and onUpgrade methods are empty, so no version-driven upgrade runs, unlike
        // LitePal, which upgrades tables when the configured version rises.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static <T> T findFirst(Class<T> modelClass) {
        try (Cursor cursor = db(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id", "1")) {
            if (!cursor.moveToFirst()) return null;
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (cursor.isNull(index)) continue;
                field.set(model, field.getType() == String.class ? cursor.getString(index) : (Object) cursor.getInt(index));
            }
            ((LitePalSupport) model).setBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(modelClass.getSimpleName(), null, null);
    }

    /**
     * Inserts the model, or updates its row when it was read from or saved to the table before.
     */
    public static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = db(model.getClass());
        String table = model.getClass().getSimpleName();
        if (model.getBaseObjId() > 0
                && db.update(table, values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        model.setBaseObjId(id);
        return id > 0;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(modelClass.getName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == int.class || field.getType() == String.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
