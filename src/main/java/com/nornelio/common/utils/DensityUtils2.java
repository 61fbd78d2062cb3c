/*
 * Converts between dp, sp and pixels with the display metrics of the system resources, and measures
 * the screen and single views. Needs no context for the conversions, so fields can use it at
 * construction.
 */
package com.nornelio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DensityUtils2 {

    private static Resources resources;

    /** Converts with the metrics of the context's resources from now on. */
    public static void init(Context context) {
        resources = context.getApplicationContext().getResources();
    }

    private static DisplayMetrics metrics() {
        return (resources != null ? resources : Resources.getSystem()).getDisplayMetrics();
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /** Same as {@link #dp2px(float)}. */
    public static int dp(float dp) {
        return dp2px(dp);
    }

    /** Same as {@link #dp2px(float)}. */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** Same as {@link #dp2px(float)}. */
    public static int dpToPxInt(float dp) {
        return dp2px(dp);
    }

    /** Pixels to dp, rounded. */
    public static int pxToDp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /** sp to pixels, as a float for text sizes. */
    public static float sp2px(float sp) {
        return sp * metrics().scaledDensity;
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** Same as {@link #dp2px(int)}. */
    public static int dp(int dp) {
        return dp2px((float) dp);
    }

    /** Same as {@link #dp2px(int)}. */
    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    /** Same as {@link #dp2px(int)}. */
    public static int dpToPxInt(int dp) {
        return dp2px((float) dp);
    }

    /** Pixels to dp, rounded. */
    public static int pxToDp(int px) {
        return pxToDp((float) px);
    }

    /** sp to pixels, as a float for text sizes. */
    public static float sp2px(int sp) {
        return sp2px((float) sp);
    }

    /** Same as {@link #dp2px(int)}. */
    public static int dip2px(int dp) {
        return dp2px((float) dp);
    }

    /** Same as {@link #dp2px(int)}. */
    public static int toPx(int dp) {
        return dp2px((float) dp);
    }

    /** Same as {@link #sp2px(float)}. */
    public static float spToPx(float sp) {
        return sp2px(sp);
    }

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            return metrics();
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
            return dm;
        }
        return context.getResources().getDisplayMetrics();
    }

    /** Width of the whole screen in pixels. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height of the whole screen in pixels. */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Same as {@link #getScreenWidth(Context)}. */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /** Same as {@link #getScreenHeight(Context)}. */
    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** Height of the area the app draws in (the screen less the system bars). */
    public static int getDisplayHeight(Context context) {
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The smaller of the screen's width and height. */
    public static int getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** Measured width of a view that may not be laid out yet. */
    public static int getViewWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /** Measured height of a view that may not be laid out yet. */
    public static int getViewHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
