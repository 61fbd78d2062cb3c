/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the notice bar above a chat's messages (hidden until the app shows it).
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Chat notice bar.
 */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
