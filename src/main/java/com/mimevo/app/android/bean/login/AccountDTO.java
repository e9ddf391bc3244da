/*
 * Holds account profile fields for sending: birthday as text, a name, and sex as an int code.
 * Instances are made only through the Builder. The class has no getters, setters or toString, so
 * its own methods give no way to read the values back after building.
 */
package com.mimevo.app.android.bean.login;

public class AccountDTO {
    private String birthday;
    private String name;
    private int sex;

    public static final class Builder {
        private String birthday;
        private String name;
        private int sex;

        public Builder() {
        }

        public Builder birthday(String val) {
            birthday = val;
            return this;
        }

        public AccountDTO build() {
            return new AccountDTO(this);
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        /**
         * An int with no range check, and 0 if never set.
         */
        public Builder sex(int val) {
            sex = val;
            return this;
        }
    }

    private AccountDTO(Builder builder) {
        birthday = builder.birthday;
        name = builder.name;
        sex = builder.sex;
    }
}
