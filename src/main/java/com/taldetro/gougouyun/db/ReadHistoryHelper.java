package com.taldetro.gougouyun.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 已读记录（按条目id）
 */
public class ReadHistoryHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public ReadHistoryHelper(Context context) {
        super(context, "search_history.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isRead(String id) {
        Cursor cursor = database.rawQuery("SELECT id FROM history WHERE id = ?", new String[]{id});
        boolean read = cursor.moveToFirst();
        cursor.close();
        return read;
    }

    public void markRead(String id) {
        database.execSQL("INSERT OR IGNORE INTO history (id) VALUES (?)", new Object[]{id});
    }
}
