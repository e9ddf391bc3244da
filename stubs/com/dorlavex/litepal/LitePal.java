package com.dorlavex.litepal;

import android.content.ContentValues;
import android.content.Context;

import com.dorlavex.litepal.crud.Store;

import java.util.List;

/**
 * Stand-in for LitePal 2.x's {@code LitePal} entry point (repackaged by the IR SDK as
 * com.dorlavex.litepal), with the static calls the SDK makes: set-up, queries, counts, bulk updates and
 * deletes over the SQLite tables of the {@code LitePalSupport} models. Tables are made on first use
 * from the model classes, so no litepal.xml is read. Conditions are a where clause with '?'
 * placeholders followed by its arguments, e.g. {@code deleteAll(RcCmd.class, "rid = ?", rid)}.
 */
public class LitePal {

    private LitePal() {
    }

    /** Binds the database to the application; call once, before the first query. */
    public static void initialize(Context context) {
        Store.init(context);
    }

    /** Starts a query on the rows matching the where clause and its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Every row of the model's table, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return Store.query(modelClass, null, null, null, null);
    }

    /** The row with the highest id, or null when the table is empty. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = Store.query(modelClass, null, null, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Number of rows in the model's table. */
    public static int count(Class<?> modelClass) {
        return Store.count(modelClass, null, null);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.delete(modelClass, Store.where(conditions), Store.args(conditions));
    }

    /**
     * Sets the given columns (keys are field names) on the rows matching the conditions; returns how
     * many rows changed.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Store.update(modelClass, values, Store.where(conditions), Store.args(conditions));
    }
}
