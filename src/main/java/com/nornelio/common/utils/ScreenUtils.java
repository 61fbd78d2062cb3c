/*
 * Reads the screen size and the system status-bar and navigation-bar heights once, on first
 * getInstance, from the application resources; the values stay fixed after that.
 */
package com.nornelio.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nornelio.common.BaseAppContext;

public class ScreenUtils {


    private static volatile ScreenUtils instance;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    private Resources resources;
    private int navigationBarHeight;
    private int contentHeight;

    /**
     * Double-checked lazy singleton; the field is volatile, so a caller that skips the lock sees
     * the instance fully built.
     */
    public static ScreenUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils();
                }
            }
        }
        return instance;
    }

    private ScreenUtils() {
        resources = BaseAppContext.instance.getResources();
        DisplayMetrics d = resources.getDisplayMetrics();
        screenWidth = d.widthPixels;
        screenHeight = d.heightPixels;
        try {
            // Looks up the platform's dimension resources by name; when a lookup returns 0 or
            // throws, the height stays 0.
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = resources.getDimensionPixelSize(id);
            }
            id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(id);
            }
            contentHeight = screenHeight - statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }


}
