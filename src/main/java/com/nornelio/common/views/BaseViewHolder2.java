/*
 * Base of the page holders that a screen shows one over another (user home, contributors,
 * admins, web pages): a piece of screen made from one layout inside a parent view. The
 * constructor hands its arguments to initArgs (then setArguments, then bindArguments, for the
 * name a holder overrides), makes the layout and puts it into the parent; the host then calls
 * initViews once to set the page up, and loads it. Back (handleBack, onBack) takes
 * the page out of its parent; the host calls loadContent, refreshTabs and unfreezeList as the page
 * shows, and onDestroy ends with onDestroyView and releaseResources.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.RechargeNavigator;

public abstract class BaseViewHolder2 {

    /** The screen the page belongs to. */
    protected Context mContext;
    /** The view the page goes into. */
    protected ViewGroup mParentView;
    /** The page's content. */
    protected View mContentView;
    /** Set by a page once its content was loaded the first time. */
    protected boolean isLoaded;

    public BaseViewHolder2(Context context, ViewGroup parentView, Object... args) {
        mContext = context;
        mParentView = parentView;
        initArgs(args);
        int layoutId = getLayoutId();
        if (context != null && layoutId != 0) {
            mContentView = LayoutInflater.from(context).inflate(layoutId, parentView, false);
            addToParent();
        }
    }

    /** The page's layout; by default getLayoutId3(). */
    protected int getLayoutId() {
        return getLayoutId3();
    }

    /** The page's layout (0: none). */
    protected int getLayoutId3() {
        return 0;
    }

    /** Receives the constructor's arguments; by default hands them to setArguments. */
    protected void initArgs(Object... args) {
        setArguments(args);
    }

    /** Receives the constructor's arguments; by default hands them to bindArguments. */
    protected void setArguments(Object... args) {
        bindArguments(args);
    }

    /** Receives the constructor's arguments. */
    protected void bindArguments(Object... args) {
    }

    /** Sets up the content; the host calls it once, after the constructor. */
    public void initViews() {
    }

    /** The view of the content with the given id. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /** Same as {@link #findViewById(int)}. */
    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** The page's content. */
    public View getContentView() {
        return mContentView;
    }

    /** True with a logged-in user; otherwise asks the user to log in. */
    protected boolean checkLogin() {
        String uid = CommonAppConfig.getInstance().getUserId();
        if (uid == null || "-1".equals(uid)) {
            RechargeNavigator.showLoginPrompt(null);
            return false;
        }
        return true;
    }

    /** Puts the page into its parent (once). */
    public void addToParent() {
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    /** Takes the page out of the view that holds it. */
    public void removeFromParent() {
        if (mContentView != null) {
            ViewParent parent = mContentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
    }

    /** Back was pressed on the page; by default onBack. */
    public void handleBack() {
        onBack();
    }

    /** Leaves the page: takes it out of its parent. */
    public void onBack() {
        removeFromParent();
    }

    /** Loads what the page shows, when it is shown. */
    public void loadContent() {
    }

    /** Brings the page's tabs to their first state, when it is shown. */
    public void refreshTabs() {
    }

    /** Lets the host's list scroll again, when the page goes. */
    public void unfreezeList() {
    }

    /** The screen came to the front. */
    public void onResume() {
    }

    /** The screen went to the back. */
    public void onPause() {
    }

    /** The screen is destroyed; by default onDestroyView. */
    public void onDestroy() {
        onDestroyView();
    }

    /** The page's views go; by default releaseResources. */
    public void onDestroyView() {
        releaseResources();
    }

    /** Lets go of what the page holds. */
    public void releaseResources() {
    }

    /** True while the page is in a parent and visible. */
    public boolean isShowed() {
        return mContentView != null && mContentView.getParent() != null
                && mContentView.getVisibility() == View.VISIBLE;
    }

    /** Takes the page away and calls onViewHidden. */
    public void hide() {
        removeFromParent();
        onViewHidden();
    }

    /** The page was taken away by hide. */
    public void onViewHidden() {
    }
}
