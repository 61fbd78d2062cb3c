/*
 * Base of the home pages that open live rooms and load their content the first time they are
 * shown (follow, hot, explore, PK and live-class pages). It adds to LiveEnterView the hook through
 * which their hosts cancel the holders' tagged requests.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseHolderView extends LiveEnterView {

    /** Builds the holder inside parentView. */
    public BaseHolderView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /** Builds the holder inside parentView, handing args to setArgs. */
    public BaseHolderView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /** Cancels the holder's pending requests; the pages override it with their request tags. */
    public void onCancelRequests() {
    }
}
