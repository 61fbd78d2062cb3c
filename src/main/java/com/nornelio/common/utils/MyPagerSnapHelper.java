/*
 * Snaps the live room list one page at a time, like a pager.
 */
package com.nornelio.common.utils;

import androidx.recyclerview.widget.PagerSnapHelper;

public class MyPagerSnapHelper extends PagerSnapHelper {
}
