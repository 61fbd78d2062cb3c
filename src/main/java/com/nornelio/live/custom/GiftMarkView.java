/*
 * The corner mark of a gift cell in the gift panel (such as a "new" or "lucky" badge), an image
 * view the gift adapter finds in each cell.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GiftMarkView extends AppCompatImageView {

    public GiftMarkView(Context context) {
        super(context);
    }

    public GiftMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
