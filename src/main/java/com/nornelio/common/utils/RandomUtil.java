/*
 * The random numbers of RandomUtils under the name some screens use, with randomInt for a number
 * below a bound.
 */
package com.nornelio.common.utils;

public class RandomUtil extends RandomUtils {

    /** A random int from 0 to bound - 1. */
    public static int randomInt(int bound) {
        return nextInt(bound);
    }
}
