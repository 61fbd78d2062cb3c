/*
 * Loads a picture file (downloaded skins and animation frames) as a drawable; null when it cannot
 * be read.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableLoader {

    /** The picture of the file, or null. */
    public static Drawable loadFromFile(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Same as {@link #loadFromFile(Context, String)}. */
    public static Drawable loadDrawable(Context context, String path) {
        return loadFromFile(context, path);
    }
}
