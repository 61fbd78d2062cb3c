/*
 * Base of the list pages (contacts, admin rooms, goods, classes, ...): a view holder whose list
 * loads when the page is shown. The constructor's arguments go to setParams; refreshData and
 * refreshList are the pages' reload hooks, and checkFirstRun lets a page load only the first time.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

public abstract class BaseListPageView extends BaseView {

    /** True until the page has loaded; a page sets it again to load once more on its next refresh. */
    protected boolean needLoadData = true;

    public BaseListPageView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public BaseListPageView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected void setArgs(Object... args) {
        setParams(args);
    }

    /** Receives the constructor's arguments. */
    protected void setParams(Object... params) {
    }

    /** True the first time it is asked (or after needLoadData is set again), false after. */
    protected boolean checkFirstRun() {
        if (needLoadData) {
            needLoadData = false;
            return true;
        }
        return false;
    }

    /** Whether the page should load its data now: only the first time. */
    protected boolean shouldLoadData() {
        return checkFirstRun();
    }

    /** True while the device has a network connection. */
    @SuppressWarnings("deprecation")
    protected boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Loads the page's data: refreshData. */
    @Override
    public void loadData() {
        refreshData();
    }

    /** Reloads the page's data. */
    public void refreshData() {
    }

    /** Reloads the page's list. */
    public void refreshList() {
    }

    /** The page was shown. */
    public void onVisible() {
    }
}
