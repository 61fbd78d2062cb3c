/*
 * Thin wrappers over one Random that all instances share.
 */
package com.nornelio.common.utils;

import java.util.Random;

/**
 * 生成随机数
 */
public class RandomUtils {
    private static final Random random = new Random();

    // 生成0-range之间的随机浮点数（不含range）
    public static float nextFloat(float range) {
        return random.nextFloat() * range;
    }

    /**
     * 生成指定范围内的随机数
     * @param start from
     * @param end to
     * @return 随机值
     */
    public static float nextFloatInRange(float start, float end){
        // The bounds may come in either order: start 5 and end 2 give min 2 and a value in [2, 5).
        float min = Math.min(start, end);
        return nextFloat(Math.max(start, end) - min) + min;
    }

    // 生成0-range整型随机数（不含range）
    public static int nextInt(int range) {
        // range must be positive, otherwise Random.nextInt throws IllegalArgumentException.
        return random.nextInt(range);
    }
}
