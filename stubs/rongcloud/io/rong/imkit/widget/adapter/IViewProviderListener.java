/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter), which no registry serves: what a
 * row provider tells the list about taps on its views.
 */
package io.rong.imkit.widget.adapter;

/**
 * Taps reported by row providers; clickType says what was tapped.
 */
public interface IViewProviderListener<T> {

    /** A view of type clickType in the row of data was tapped. */
    void onViewClick(int clickType, T data);

    /** A view of type clickType in the row of data was long-pressed; true when handled. */
    boolean onViewLongClick(int clickType, T data);
}
