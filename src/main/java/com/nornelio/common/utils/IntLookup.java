/*
 * Static int-to-int lookup over a SparseIntArray, whose get returns 0 for keys not present.
 */
package com.nornelio.common.utils;

import android.util.SparseIntArray;

public class IntLookup {
    private static SparseIntArray table = new SparseIntArray();

    public static int get(int key) {
        return table.get(key);
    }

}
