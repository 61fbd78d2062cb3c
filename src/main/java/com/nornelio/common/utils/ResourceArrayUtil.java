/*
 * Reads a typed array resource of drawables (animation frames) as the list of their resource ids.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class ResourceArrayUtil {

    /** The resource ids of the array's items, in order. */
    public static int[] getResIds(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    /** Same as {@link #getResIds(Context, int)}. */
    public static int[] getResourceIds(Context context, int arrayId) {
        return getResIds(context, arrayId);
    }

    /** Same as {@link #getResIds(Context, int)}. */
    public static int[] getArray(Context context, int arrayId) {
        return getResIds(context, arrayId);
    }
}
