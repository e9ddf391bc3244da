package com.mimevo.app.android.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. It holds the table "room", which keeps the user's order of the rooms
 * on each floor: room id (the key, so a replace overwrites the row), floor id, position number and
 * the account it belongs to.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "mimevo.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_ROOM = "room";
    /**
     * Columns of the room table, in the order queries read them.
     */
    public static final String[] TABLE_ROOM_COLUMN = {"id", "floor_id", "num", "account_id"};

    public MySQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ROOM + " ("
                + "id INTEGER PRIMARY KEY, "
                + "floor_id INTEGER, "
                + "num INTEGER, "
                + "account_id INTEGER)");
    }

    /**
     * The table only caches an order that can be rebuilt, so an upgrade starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROOM);
        onCreate(db);
    }
}
