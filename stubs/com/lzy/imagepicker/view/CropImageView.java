package com.lzy.imagepicker.view;

/**
 * Stand-in for lzy ImagePicker's {@code CropImageView}: what the app uses of it, the shape of the
 * crop frame ({@link Style}) that it passes to {@link com.lzy.imagepicker.ImagePicker#setStyle}.
 */
public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
