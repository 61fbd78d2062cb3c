/*
 * Base for the statistics tab pages. It stores the page index and a tab type fixed at
 * construction, and forwards date and help clicks to one optional Listener, tagged with that type.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;

public abstract class BaseTabView extends BaseView implements View.OnClickListener {

    /**
     * Optional. With no listener set, the two notify methods do nothing.
     */
    protected Listener listener;
    protected int tabType;
    /**
     * Page variant supplied by the subclass. It defaults to 0.
     */
    private int index;

    public BaseTabView(Context context, ViewGroup parentView, Object... vars) {
        super(context, parentView, vars);
        // getTabType runs inside the superclass constructor, before subclass fields are
        // initialized, so overrides must return a constant.
        tabType = getTabType();

    }

    protected void notifyDateClick() {
        if (listener != null) {
            listener.onFirstClick(tabType);
        }
    }

    protected void notifyHelpClick() {
        if (listener != null) {
            listener.onSecondClick(tabType);
        }
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected abstract int getTabType();

    /** Cancels the page's pending requests; the pages override it with their request tags. */
    public void onCancelRequests() {
    }

    public abstract void loadData();

    public interface Listener {
        /**
         * Receives the date click and the help click, each with the tab type of the page that
         * raised it.
         */
        void onFirstClick(int tabType);

        void onSecondClick(int tabType);
    }

}
