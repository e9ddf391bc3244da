package com.dorlavex.litepal;

import com.dorlavex.litepal.crud.Store;

import java.util.List;

/**
 * Stand-in for LitePal 2.x's {@code FluentQuery}: the chained query that {@link LitePal#where} starts,
 * with an optional order and the find/findFirst ends that the IR SDK calls.
 */
public class FluentQuery {

    private final String where;
    private final String[] args;
    private String order;

    FluentQuery(String[] conditions) {
        where = Store.where(conditions);
        args = Store.args(conditions);
    }

    /** Sort order as an SQL ORDER BY text, e.g. "stand_key desc". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    /** All matching rows, in the given order (id order when none was given). */
    public <T> List<T> find(Class<T> modelClass) {
        return Store.query(modelClass, where, args, order, null);
    }

    /** The first matching row, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Store.query(modelClass, where, args, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
