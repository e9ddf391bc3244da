package com.mimevo.app.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads device pictures and list icons from the cloud into ImageViews with Picasso. While loading,
 * and when the picture is missing or the url is empty, a plain grey placeholder is shown.
 */
public class ImageLoaderUtils {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E0E0E0");

    private ImageLoaderUtils() {
    }

    /**
     * Loads the large device picture at the top of a device screen, scaled to fit the view.
     */
    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView, false);
    }

    /**
     * Loads a small device icon in a list row, scaled to fit and cropped to fill the view.
     */
    public static void loadIcon(String url, ImageView imageView) {
        load(url, imageView, true);
    }

    private static void load(String url, ImageView imageView, boolean crop) {
        if (imageView == null) return;
        ColorDrawable placeholder = new ColorDrawable(PLACEHOLDER_COLOR);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        if (crop) {
            picasso(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                    .fit().centerCrop().into(imageView);
        } else {
            picasso(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                    .fit().centerInside().into(imageView);
        }
    }

    /**
     * Picasso's shared instance. When Picasso could not find its context by itself, one is built
     * from the view's application and installed as the shared instance, so later Picasso.get()
     * calls elsewhere work as well.
     */
    private static Picasso picasso(Context context) {
        try {
            return Picasso.get();
        } catch (IllegalStateException e) {
            Picasso picasso = new Picasso.Builder(context.getApplicationContext()).build();
            try {
                Picasso.setSingletonInstance(picasso);
            } catch (IllegalStateException alreadySet) {
                return Picasso.get();
            }
            return picasso;
        }
    }
}
