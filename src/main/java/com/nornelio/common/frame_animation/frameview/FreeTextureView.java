/*
 * TextureView subclass with no behaviour of its own; its three constructors only forward to
 * TextureView, so it can be built in code or inflated from XML.
 */
package com.nornelio.common.frame_animation.frameview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class FreeTextureView extends TextureView {
    public FreeTextureView(Context context) {
        super(context);
    }

    public FreeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
