/*
 * Base class for live view holders. initViews looks up the shared loading view and close link-mic
 * button and creates a Handler for subclasses, which implement room binding, data loading, status
 * updates, click wiring and release.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.live.R;

public abstract class LiveBaseViewHolder extends com.nornelio.common.views.BaseView {

    /** Log tag of the holder: its class name. */
    protected final String tag = getClass().getSimpleName();
    protected View loadingView;
    protected Handler handler;
    protected View closeLinkMicButton;
    protected boolean isOpen,isEnabled;
    protected boolean linkMicOn;

    public LiveBaseViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading);
        closeLinkMicButton = findViewById(R.id.btn_close_link_mic);
        // The no-argument Handler binds to the calling thread's Looper, so initViews must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
    }

    public boolean isAvailable() {
        // Always true here; subclasses override it to report that they cannot be used.
        return true;
    }

    public boolean isLinkMicOn() {
        return linkMicOn;
    }

    /**
     * onPageSelected and onTabChanged do nothing by default and serve as overridable hooks.
     */
    public void onPageSelected(int position) {

    }

    public void onTabChanged(int index) {

    }

    public abstract void setRoomId(String roomId);

    public abstract void refreshData();

    public abstract void updateStatus(String key, String value);

    public abstract void loadData();

    public abstract void setLinkMicClickListener(View.OnClickListener listener);

    public abstract void setCloseClickListener(View.OnClickListener listener);

    public LiveBaseViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }
    @Override
    public abstract void release();
}
