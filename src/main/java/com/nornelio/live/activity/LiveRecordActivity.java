package com.nornelio.live.activity;

import android.view.ViewGroup;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.views.LiveRecordView;

/**
 * Shows the live broadcast history of the user passed in the "userBean" parcelable extra by
 * hosting a LiveRecordView in the container.
 */
public class LiveRecordActivity extends AbsActivity {

    private UserBean user;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_record;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.live_record));
        user = getIntent().getParcelableExtra("userBean");
        // Without a user, only the title is set.
        if (user == null) {
            return;
        }
        LiveRecordView recordView = new LiveRecordView(activityContext,
                (ViewGroup) findViewById(R.id.container), user.getId());
        // The provider hands the view the same UserBean whose id it was built with.
        recordView.setUserProvider(new LiveRecordView.UserProvider() {
            @Override
            public UserBean getUser() {
                return user;
            }
        });
        recordView.init();
        recordView.loadRecords();
    }
}
