/*
 * The image picker of MediaPickHelper under the name some screens use.
 */
package com.nornelio.common.utils;

import androidx.fragment.app.FragmentActivity;

public class LiveListTab extends MediaPickHelper {

    public LiveListTab(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
