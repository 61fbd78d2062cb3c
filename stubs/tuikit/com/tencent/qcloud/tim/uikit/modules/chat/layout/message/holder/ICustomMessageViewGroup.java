/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the row of a custom message, into which the app draws its own views.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A custom message row.
 */
public interface ICustomMessageViewGroup {

    /** Shows view as the whole row (no portrait). */
    void addMessageItemView(View view);

    /** Shows view as the row's content, beside the portrait. */
    void addMessageContentView(View view);
}
