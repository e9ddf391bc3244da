/*
 * Immutable record of one local room row: its id, floor id, sort number and owning account id. It
 * can only be created through the nested Builder, because the constructor is private, and it is
 * read back through getters.
 */
package com.mimevo.app.android.bean.sqlite;

public class RoomLocal {
    private long id;
    private long floor_id;   // 楼层ID
    private int num;    //排序
    private long account_id;   // 当前账号ID

    public long getAccount_id() {
        return this.account_id;
    }

    public long getFloor_id() {
        return this.floor_id;
    }

    public long getId() {
        return this.id;
    }

    public int getNum() {
        return this.num;
    }

    public String toString() {
        return "RoomLocal{id=" + this.id + ", floor_id=" + this.floor_id + ", num=" + this.num + ", account_id=" + this.account_id + "}";
    }

    private RoomLocal(Builder builder) {
        this.id =builder.id;
        this.floor_id = builder.floor_id;
        this.num = builder.num;
        this.account_id = builder.account_id;
    }

    /**
     * Collects the four values before build copies them into a RoomLocal. Any setter that is never
     * called leaves its field at 0.
     */
    public static final class Builder {
        private long account_id;
        private long floor_id;
        private long id;
        private int num;

        public Builder account_id(long account_id) {
            this.account_id = account_id;
            return this;
        }

        public RoomLocal build() {
            return new RoomLocal(this);
        }

        public Builder floor_id(long floor_id) {
            this.floor_id = floor_id;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder num(int num) {
            this.num = num;
            return this;
        }
    }
}
