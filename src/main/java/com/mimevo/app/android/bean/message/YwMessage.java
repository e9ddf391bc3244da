/*
 * Carries one message record: a string id, an int type and read flag, a long creation time and
 * account id, and text content, with getters, setters and a debug toString.
 */
package com.mimevo.app.android.bean.message;

public class YwMessage {

    private String _id;
    private int type;
    private long create_time;
    private String content;
    private long account_id;
    /**
     * An int rather than a boolean, so any value is accepted; nothing here limits it to 0 or 1.
     */
    private int read;


    public long getAccount_id() {
        return account_id;
    }

    public String getContent() {
        return content;
    }


    public long getCreate_time() {
        return create_time;
    }

    public int getRead() {
        return read;
    }

    public int getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Only _id and content are quoted; numeric fields print bare, so a record with type 2 and
        // read 0 shows type=2 and read=0 between them.
        return "YwMessage{" +
                "_id='" + _id + '\'' +
                ", type=" + type +
                ", create_time=" + create_time +
                ", content='" + content + '\'' +
                ", account_id=" + account_id +
                ", read=" + read +
                '}';
    }
}
