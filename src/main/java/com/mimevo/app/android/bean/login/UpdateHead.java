package com.mimevo.app.android.bean.login;

/**
 * Reply data of the head-picture upload: the stored file name, which is appended to
 * UrlConfig.PIC_USER_HEAD to load the picture and saved in the account as its head.
 */
public class UpdateHead {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "UpdateHead{" +
                "fileName='" + fileName + '\'' +
                '}';
    }
}
