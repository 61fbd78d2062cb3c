/*
 * Maps a sex code to a mipmap icon: 1 and 2 get their own icons and any other code gets the
 * generic one. Results are cached per code.
 */
package com.nornelio.common.utils;

import android.util.SparseIntArray;

import com.nornelio.common.R;

/**
 * 根据性别获取图标
 */
public class SexIconUtil {

    private static SparseIntArray iconCache = new SparseIntArray();

    /**
     * 获取缓存的性别图标
     *
     * @param sex 性别，1代表男，2代表女
     * @return 对应性别的图标资源ID
     */
    public static int getCachedSexIcon(int sex) {
        int res = iconCache.get(sex);
        // 0 is what SparseIntArray returns for a missing key; resource ids are never 0, so a
        // cached entry always hits.
        if (res == 0) {
            res = getSexIcon(sex);
            iconCache.put(sex, res);
        }
        return res;
    }

    /**
     * @param sex 1：男   2：女
     */
    public static int getSexIcon(int sex) {
        int res = R.mipmap.icon_sex_other;
        if (sex == 1) {
            res = R.mipmap.icon_sex_male;
        } else if (sex == 2) {
            res = R.mipmap.icon_sex_female;
        }
        return res;
    }
}
