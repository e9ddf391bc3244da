package com.mimevo.app.android.utils.photoupload;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Image loader handed to the image picker: shows a local picture, given as a file path or a
 * content:// uri, in an ImageView through Picasso, scaled down to the given size and centre
 * cropped. A grey square stands in while it loads or when the picture can't be read.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#DDDDDD"));
        Uri uri = path != null && path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path == null ? "" : path));
        Picasso picasso;
        try {
            picasso = Picasso.get();
        } catch (IllegalStateException e) {
            picasso = new Picasso.Builder(activity.getApplicationContext()).build();
        }
        if (width > 0 && height > 0) {
            picasso.load(uri).placeholder(placeholder).error(placeholder)
                    .resize(width, height).centerCrop().into(imageView);
        } else {
            picasso.load(uri).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }
}
