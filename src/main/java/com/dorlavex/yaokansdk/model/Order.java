/*
 * Builds a key command carrying cmd "command", rc_id, key, be_rc_type, a message_id taken from the
 * current time in milliseconds, and a code_type. code_type starts at 1 and each constructor
 * changes it from be_rc_type, oldFlag or changeRc. In the constructors that take oldFlag, types 1
 * to 3 may have their key swapped for one returned by DBUtils.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import com.dorlavex.yaokansdk.utils.DBUtils;

public class Order {
    private String cmd = "command";
    private String rc_id;
    private String key;
    private String message_id = "";
    private int be_rc_type;
    private int code_type = 1;

    public Order(String rcid, String key, int be_rc_type) {
        this.be_rc_type = be_rc_type;
        message_id = "" + System.currentTimeMillis();
        this.rc_id = rcid;
        // be_rc_type 1 gives code_type 3, and 21 through 24 give 4. Any other value keeps 1: 7
        // stays 1 and 22 becomes 4.
        if (be_rc_type == 1) {
            this.code_type = 3;
        }

        this.key = key;
        if (be_rc_type >= 21 && be_rc_type <= 24) {
            this.code_type = 4;
        }
    }

    public Order(String rcid, String key, int be_rc_type, String oldFlag) {
        this.be_rc_type = be_rc_type;
        message_id = "" + System.currentTimeMillis();
        this.rc_id = rcid;
        this.key = key;
        if (be_rc_type == 1) {
            this.code_type = 3;
        }
        if (be_rc_type >= 21 && be_rc_type <= 24) {
            this.code_type = 4;
        }
        // A non-empty oldFlag other than "0" overrides both earlier checks with 2. For example,
        // be_rc_type 22 with oldFlag "1" ends as 2.
        if (!TextUtils.isEmpty(oldFlag) && !"0".equals(oldFlag)) {
            this.code_type = 2;
        }
        // For code types 1, 2 and 3, if DBUtils finds an entry for rcid under key plus "_r" (e.g.
        // "power_r"), key is replaced by DBUtils.getLastKey. Type 4 always sends the key as
        // passed.
        if (this.code_type == 3 || this.code_type == 1 || this.code_type == 2) {
            boolean statusKey = DBUtils.isContainRByRid(rcid, key + "_r");
            if (statusKey) {
                this.key = DBUtils.getLastKey(rcid, key);
            }
        }
    }

    public Order(String rcid, String key, int be_rc_type, String oldFlag, String changeRc) {
        this.be_rc_type = be_rc_type;
        message_id = "" + System.currentTimeMillis();
        this.rc_id = rcid;
        this.key = key;
        if (be_rc_type == 1) {
            this.code_type = 3;
        }
        // Here changeRc equal to "1" gives 4, and this constructor ignores the 21-to-24 range. For
        // example, be_rc_type 22 with changeRc "0" and oldFlag "0" stays 1 and goes through the
        // key lookup.
        if (!TextUtils.isEmpty(changeRc) && "1".equals(changeRc)) {
            this.code_type = 4;
        }
        if (!TextUtils.isEmpty(oldFlag) && !"0".equals(oldFlag)) {
            this.code_type = 2;
        }
        if (this.code_type == 3 || this.code_type == 1 || this.code_type == 2) {
            boolean statusKey = DBUtils.isContainRByRid(rcid, key + "_r");
            if (statusKey) {
                this.key = DBUtils.getLastKey(rcid, key);
            }
        }
    }

    public int getBe_rc_type() {
        return be_rc_type;
    }

    public String getCmd() {
        return cmd;
    }

    public int getCode_type() {
        return code_type;
    }

    public String getKey() {
        return key;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getRc_id() {
        return rc_id;
    }

    public void setBe_rc_type(int be_rc_type) {
        this.be_rc_type = be_rc_type;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

}
