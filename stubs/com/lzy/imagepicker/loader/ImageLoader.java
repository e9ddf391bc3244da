package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for lzy ImagePicker's {@code ImageLoader}: how the picker's screens draw a local image
 * file into an ImageView. The app supplies one (utils/photoupload/PicassoImageLoader) through
 * {@link com.lzy.imagepicker.ImagePicker#setImageLoader}, and the grid screen takes it back from
 * {@link com.lzy.imagepicker.ImagePicker#getImageLoader}.
 */
public interface ImageLoader extends Serializable {

    /** Draws the image at path (a local file) into imageView, scaled to about width x height. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Draws the image at full size for a preview; the thumbnail call by default. */
    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        displayImage(activity, path, imageView, width, height);
    }

    /** Drops any cached bitmaps; nothing by default. */
    default void clearMemoryCache() {
    }
}
