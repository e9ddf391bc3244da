package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Stand-in for lzy ImagePicker's {@code ImagePicker}: the process-wide settings of the image
 * picking screens (single or multi pick, crop shape and sizes, camera tile, image loader) that the
 * app sets before opening utils/photoupload/ImageGridActivity, which reads back here the image
 * loader and the output size, plus the result code and extra under which that screen returns the
 * picked {@link ImageItem}s.
 */
public class ImagePicker {

    /** Result code of a pick that returns items. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result extra: an ArrayList&lt;ImageItem&gt; of the picked images. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Request code a picker screen may use when it opens the camera. */
    public static final int REQUEST_CODE_TAKE = 1001;
    /** Request code a picker screen may use when it opens its crop step. */
    public static final int REQUEST_CODE_CROP = 1002;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Whether several images may be picked; with false one tap picks one image. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** Whether a single picked image is cropped before it is returned. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Whether the grid starts with a take-photo tile. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Whether a circular crop is still saved as its square; false keeps the circle's shape. */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    /** Shape of the crop frame. */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** Width of the crop frame in pixels (a circle uses the smaller of width and height). */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** Width in pixels of the saved crop. */
    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    /** Height in pixels of the saved crop. */
    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
