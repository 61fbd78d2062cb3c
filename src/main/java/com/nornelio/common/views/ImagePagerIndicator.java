/*
 * The picture indicator of the pager tabs (ImgPagerIndicator) under the name some screens use.
 */
package com.nornelio.common.views;

import android.content.Context;

public class ImagePagerIndicator extends ImgPagerIndicator {

    public ImagePagerIndicator(Context context) {
        super(context);
    }
}
