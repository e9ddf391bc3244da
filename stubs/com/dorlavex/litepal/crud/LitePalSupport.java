package com.dorlavex.litepal.crud;

import android.content.ContentValues;

/**
 * Stand-in for LitePal 2.x's {@code LitePalSupport} (repackaged by the IR SDK as com.dorlavex.litepal):
 * the base class of a persisted model. A subclass is stored in the SQLite table named after its simple
 * class name, one column per non-static, non-transient field of a supported type (see {@link Store}); a
 * field named {@code id} (int or long) holds the row id and is filled in by {@link #save()} and by the
 * queries of {@code LitePal}.
 * <p>
 * An object that was saved or loaded writes all its columns when updated. A new object used as a
 * template (e.g. {@code new RcCmd()} with only rid set, then {@code updateAll}) writes only the columns
 * whose values differ from those of a freshly constructed instance.
 */
public class LitePalSupport {

    /**
     * Row id of this object once it is saved or loaded, 0 before. Transient so Gson and the column
     * mapping skip it.
     */
    transient long baseObjId;

    /**
     * Inserts this object as a new row (or rewrites its row if it is already saved) and fills in its
     * id. Returns false if the database refused it.
     */
    public boolean save() {
        try {
            if (baseObjId > 0) {
                Store.update(getClass(), Store.values(this, false), "id = ?", String.valueOf(baseObjId));
                return true;
            }
            long id = Store.insert(getClass(), Store.values(this, false));
            if (id <= 0) {
                return false;
            }
            Store.assignId(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Writes this object's columns into the row with the given id; returns the number of rows
     * changed (0 when no row has that id).
     */
    public int update(long id) {
        ContentValues values = Store.values(this, baseObjId <= 0);
        if (values.size() == 0) {
            return 0;
        }
        return Store.update(getClass(), values, "id = ?", String.valueOf(id));
    }

    /**
     * Writes this object's columns into every row matching {@code conditions} (a where clause with
     * '?' placeholders followed by its arguments; none means all rows). Returns the rows changed.
     */
    public int updateAll(String... conditions) {
        ContentValues values = Store.values(this, baseObjId <= 0);
        if (values.size() == 0) {
            return 0;
        }
        return Store.update(getClass(), values, Store.where(conditions), Store.args(conditions));
    }

    /**
     * Deletes this object's row if it is saved; afterwards the object counts as unsaved. Returns the
     * rows deleted.
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Store.delete(getClass(), "id = ?", String.valueOf(baseObjId));
        Store.assignId(this, 0);
        return rows;
    }
}
