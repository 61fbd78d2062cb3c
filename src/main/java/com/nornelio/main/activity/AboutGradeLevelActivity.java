/*
 * Explains how the user's level rises: a titled page with the ways to gain experience. Opened from
 * the upgrade button of the grade page.
 */
package com.nornelio.main.activity;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.main.R;

public class AboutGradeLevelActivity extends AbsActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_about_grade_level;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.about_grade_level));
    }
}
