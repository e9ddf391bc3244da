package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for lzy ImagePicker's {@code ImageItem}: one picked image, returned in the result list
 * under {@link com.lzy.imagepicker.ImagePicker#EXTRA_RESULT_ITEMS}. The app reads {@link #path}.
 */
public class ImageItem implements Serializable {

    /** Display name of the file. */
    public String name;
    /** Absolute path of the image file. */
    public String path;
    /** File size in bytes. */
    public long size;
    public int width;
    public int height;
    /** MIME type, e.g. image/jpeg. */
    public String mimeType;
    /** Time the image was added, in milliseconds. */
    public long addTime;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    /** Two items are the same image when their paths are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
