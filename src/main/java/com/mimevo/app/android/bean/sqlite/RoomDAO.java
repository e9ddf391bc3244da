/*
 * Reads and writes rows of the local SQLite table "room" as RoomLocal objects, through one shared
 * instance that owns a single MySQLiteOpenHelper. Each read opens a readable database, queries it,
 * maps every row with parseRoom, then closes the cursor and the database before returning. Writes
 * go through insertRoomData, which opens a writable database for each row. insertAllRoom turns
 * incoming RoomCover items into RoomLocal rows, giving each one a running order number and the
 * current account id before writing it.
 */
package com.mimevo.app.android.bean.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mimevo.app.android.App;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.utils.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoomDAO {
    public static final String TAG = "RoomDAO";
    private Context context;
    /**
     * Created lazily by getInstance and then shared by every caller, together with its open
     * helper.
     */
    private static RoomDAO instance;
    private MySQLiteOpenHelper openHelper;

    private RoomDAO(Context context) {
        this.context = context;
        openHelper = new MySQLiteOpenHelper(context);
    }

    public static RoomDAO getInstance(Context context) {
        // Only the first call builds the object, and it builds it from App.getInstance(); every
        // later call returns that same object.
        if (RoomDAO.instance == null) RoomDAO.instance = new RoomDAO(App.getInstance());
        return instance;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must already have moved the
     * cursor onto a valid row. The query's projection must include the id, floor_id, num and
     * account_id columns.
     */
    private RoomLocal parseRoom(Cursor cursor) {
        return new RoomLocal.Builder()
                .id(cursor.getLong(cursor.getColumnIndex("id")))
                .floor_id(cursor.getLong(cursor.getColumnIndex("floor_id")))
                .num(cursor.getInt(cursor.getColumnIndex("num")))
                .account_id(cursor.getLong(cursor.getColumnIndex("account_id")))
                .build();


    }

    //获取所有的房间
    public List<RoomLocal> getAllDate(){
        // Both start as null so the finally block closes only what was actually opened, including
        // when opening the database throws.
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openHelper.getReadableDatabase();
            String table = "room";
            String[] columns = MySQLiteOpenHelper.TABLE_ROOM_COLUMN;

            // There is no selection and no ordering, so this returns rows for every account in
            // whatever order SQLite yields them.
            cursor = database.query(table, columns, null, null, null, null, null);
            if (cursor.getCount()>0){
                List<RoomLocal> rooms = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    rooms.add(parseRoom(cursor));
                }
                return rooms;
            }
            // When there are no rows the result is null, not an empty list, and the catch below
            // also returns null, so callers must check for null.
            return null;

        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        } finally {
            if (cursor!=null)cursor.close();
            if (database!=null)database.close();

        }
    }
    // 根据楼层ID查询数据
    public List<RoomLocal> getDateByFloor(long floor_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openHelper.getReadableDatabase();

            // The numbers are passed as string selection arguments; for example, floor 3 under
            // account 7 gives {"3","7"}. The account id is read from App each time this runs. Rows
            // are ordered by num ascending, which is the order insertAllRoom assigns.
            cursor = database.query("room", MySQLiteOpenHelper.TABLE_ROOM_COLUMN, "floor_id = ? and account_id = ?", new String[]{""+floor_id,""+App.getInstance().getAccountInfo().getId()}, null, null,"num");
            if (cursor.getCount()>0){
                List<RoomLocal> rooms = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    rooms.add(parseRoom(cursor));
                }
                return rooms;
            }
            return null;

        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        } finally {
            if (cursor!=null)cursor.close();
            if (database!=null)database.close();
        }
    }

    //插入所有的房间数据
    public boolean insertAllRoom(List<RoomCover> list) {
        // num counts the rows insertRoomData reports as written and becomes each room's sort
        // position. Because that method returns true, the first room gets 0, the second 1 and the
        // third 2.
        int num = 0;
        Iterator<RoomCover> iterator = list.iterator();
        while (iterator.hasNext()){
            RoomCover bean = iterator.next();
            RoomLocal roomLocal = new RoomLocal.Builder()
                    .id(bean.getRoom().getId())
                    .floor_id(bean.getRoom().getFloor_id())
                    .num(num)
                    .account_id(App.getInstance().getAccountInfo().getId())
                    .build();
            if (insertRoomData(roomLocal))num++;
        }
        // Returns true no matter what happened to the individual rows.
        return true;
    }

    // 写入数据
    public boolean insertRoomData(RoomLocal room) {
        SQLiteDatabase sqlite = null;
        try {
            ContentValues values = new ContentValues();
            values.put("id", room.getId());
            values.put("floor_id", room.getFloor_id());
            values.put("num", room.getNum());
            values.put("account_id", room.getAccount_id());
            try {
                // Opening and replacing sit in their own try block, so a failure is only logged.
                // The outer finally still closes any database that did open.
                sqlite = openHelper.getWritableDatabase();
                // replace performs an insert-or-replace, so a row that conflicts with an existing
                // one on a unique key overwrites that row instead of failing.
                sqlite.replace("room", null, values);
            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
        } finally {
            if (sqlite != null) {
                sqlite.close();
            }
        }
        // Returns true even when the replace above threw and was only logged.
        return true;
    }

}
