package com.dorlavex.litepal.crud;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the LitePal stand-in (com.dorlavex.litepal), with no counterpart of its own: the storage
 * engine behind {@code LitePal} and {@link LitePalSupport}. It keeps one SQLite database ("litepal.db")
 * in the application's database folder, maps a model class to the table named after its simple class
 * name by reflection over its fields, creates that table on first use (and adds columns for fields
 * added later), and turns rows into objects and back.
 * <p>
 * Column types: String/char → TEXT; int, long, short, byte, boolean (0/1) and their wrappers, Date (epoch
 * ms) → INTEGER; float/double → REAL; byte[] → BLOB. Fields of other types (lists, nested objects) are
 * not stored. Every table has "id INTEGER PRIMARY KEY AUTOINCREMENT"; a model field named id of an
 * integer type mirrors it.
 */
public final class Store {

    private static final String DB_NAME = "litepal.db";

    private static volatile Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> readyTables = new HashSet<>();
    private static final Map<Class<?>, Mapping> mappings = new ConcurrentHashMap<>();

    private Store() {
    }

    /** Binds the engine to the application; called by LitePal.initialize. */
    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (context != app) {
            if (helper != null) {
                helper.close();
            }
            helper = null;
            readyTables.clear();
            context = app;
        }
    }

    /**
     * Rows of {@code cls} matching the where clause, in the given order (null: by id), at most
     * {@code limit} of them (null: all).
     */
    public static <T> List<T> query(Class<T> cls, String where, String[] args, String order, String limit) {
        Mapping m = mapping(cls);
        List<T> list = new ArrayList<>();
        Cursor c = db(m).query(quote(m.table), null, where, args, null, null,
                order == null || order.trim().isEmpty() ? "id" : order, limit);
        try {
            while (c.moveToNext()) {
                list.add(read(c, m, cls));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** Number of rows of {@code cls} matching the where clause (null: all rows). */
    public static int count(Class<?> cls, String where, String[] args) {
        Mapping m = mapping(cls);
        Cursor c = db(m).rawQuery("SELECT COUNT(*) FROM " + quote(m.table)
                + (where == null || where.trim().isEmpty() ? "" : " WHERE " + where), args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    static long insert(Class<?> cls, ContentValues values) {
        Mapping m = mapping(cls);
        return db(m).insertOrThrow(quote(m.table), "id", values);
    }

    /** Sets the given columns on the rows matching the where clause; returns the rows changed. */
    public static int update(Class<?> cls, ContentValues values, String where, String... args) {
        Mapping m = mapping(cls);
        return db(m).update(quote(m.table), values, where, args);
    }

    /** Deletes the rows matching the where clause (null: all rows); returns the rows deleted. */
    public static int delete(Class<?> cls, String where, String... args) {
        Mapping m = mapping(cls);
        return db(m).delete(quote(m.table), where == null || where.trim().isEmpty() ? "1" : where, args);
    }

    /** The where clause of LitePal-style conditions: the first element, or null when there is none. */
    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** The arguments of LitePal-style conditions: the elements after the first, or null. */
    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Records the row id on the object and on its id field, if it has one. */
    static void assignId(LitePalSupport obj, long id) {
        obj.baseObjId = id;
        Mapping m = mapping(obj.getClass());
        if (m.idField != null) {
            setNumber(obj, m.idField, id);
        }
    }

    /**
     * The object's columns as ContentValues: all of them, or with {@code onlyChanged} only those whose
     * values differ from a freshly constructed instance of the class.
     */
    static ContentValues values(Object obj, boolean onlyChanged) {
        Mapping m = mapping(obj.getClass());
        Object fresh = onlyChanged ? newInstanceOrNull(m) : null;
        ContentValues values = new ContentValues();
        try {
            for (Field f : m.columns) {
                Object v = f.get(obj);
                if (onlyChanged && sameValue(v, fresh != null ? f.get(fresh) : javaDefault(f.getType()))) {
                    continue;
                }
                put(values, quote(f.getName()), v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Object javaDefault(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof String) values.put(key, (String) v);
        else if (v instanceof Character) values.put(key, String.valueOf(v));
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Byte) values.put(key, (Byte) v);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
    }

    private static <T> T read(Cursor c, Mapping m, Class<T> cls) {
        Object obj = newInstance(m);
        try {
            int idIndex = c.getColumnIndex("id");
            long id = idIndex >= 0 ? c.getLong(idIndex) : 0;
            for (Field f : m.columns) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(obj, null);
                    continue;
                }
                if (t == String.class) f.set(obj, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
                else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
                else if (t == short.class || t == Short.class) f.set(obj, c.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(obj, (byte) c.getInt(i));
                else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    if (!s.isEmpty()) f.set(obj, s.charAt(0));
                } else if (t == byte[].class) f.set(obj, c.getBlob(i));
                else if (t == Date.class) f.set(obj, new Date(c.getLong(i)));
            }
            if (obj instanceof LitePalSupport) {
                assignId((LitePalSupport) obj, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cls.cast(obj);
    }

    private static void setNumber(Object obj, Field f, long id) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) f.set(obj, (int) id);
            else f.set(obj, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Mapping m) {
        if (m.ctor == null) {
            throw new IllegalStateException(m.table + " needs a no-argument constructor to be loaded");
        }
        try {
            return m.ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + m.table, e);
        }
    }

    private static Object newInstanceOrNull(Mapping m) {
        try {
            return m.ctor == null ? null : m.ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static Mapping mapping(Class<?> cls) {
        Mapping m = mappings.get(cls);
        if (m == null) {
            m = new Mapping(cls);
            mappings.put(cls, m);
        }
        return m;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    /** The open database, with the model's table created (or widened) on its first use. */
    private static synchronized SQLiteDatabase db(Mapping m) {
        if (helper == null) {
            if (context == null) {
                Context app = currentApplication();
                if (app == null) {
                    throw new IllegalStateException("LitePal.initialize(Context) has not been called");
                }
                context = app;
            }
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are created on first use
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!readyTables.contains(m.table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(m.table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : m.columns) {
                sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + quote(m.table) + ")", null);
            try {
                int nameIndex = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            } finally {
                c.close();
            }
            for (Field f : m.columns) {
                if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + quote(m.table) + " ADD COLUMN " + quote(f.getName())
                            + ' ' + sqlType(f.getType()));
                }
            }
            readyTables.add(m.table);
        }
        return db;
    }

    /** The running Application when LitePal.initialize was never called (e.g. the SDK's init skipped). */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** How one model class maps to its table. */
    private static final class Mapping {
        final String table;
        final List<Field> columns = new ArrayList<>();
        Field idField;
        Constructor<?> ctor;

        Mapping(Class<?> cls) {
            table = cls.getSimpleName();
            Map<String, Field> byName = new LinkedHashMap<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
                chain.add(0, k);
            }
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    Class<?> t = f.getType();
                    if (f.getName().equalsIgnoreCase("id")) {
                        if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
                            f.setAccessible(true);
                            idField = f;
                        }
                        continue;
                    }
                    if (sqlType(t) == null) continue;
                    f.setAccessible(true);
                    byName.put(f.getName().toLowerCase(Locale.ROOT), f);
                }
            }
            columns.addAll(byName.values());
            try {
                ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                ctor = null;
            }
        }
    }
}
