/*
 * Hosts the contacts pager for a user. The uid comes from the "uid" extra or falls back to the
 * logged-in user. "selectPoi", defaulting to 0, is passed to ContactsPagerHolder unchanged. The
 * holder is built into the top frame and then initialized and started, in that order.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.views.ContactsPagerHolder;

@Route(path = "/main/ContactsActivity")
public class ContactsActivity extends AbsActivity {


    private String uid;

    private int selectPoi = 0;
    /**
     * Starts this screen with only "selectPoi" set, so the uid falls back to the current user.
     */
    public static void launch(Context context, int selectPoi) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("selectPoi", selectPoi);
        context.startActivity(intent);
    }

    /**
     * Opens the contacts of the user uid on page selectPoi (2 the users followed, 3 the fans).
     */
    public static void forward(Context context, String uid, int selectPoi) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("selectPoi", selectPoi);
        context.startActivity(intent);
    }


    /**
     * 联系人界面
     */
    @Override
    protected int getLayoutId2() {
        return R.layout.view_contacts;
    }


    @Override
    protected void afterInit() {
        uid = getIntent().getStringExtra("uid");
        selectPoi = getIntent().getIntExtra("selectPoi", 0);
        if (TextUtils.isEmpty(uid)) {
            uid = CommonAppConfig.getInstance().getUserId();
        }
        FrameLayout fl_top = findViewById(R.id.fl_top);
        BaseView contactsPagerHolder = new ContactsPagerHolder(activityContext, fl_top, uid, selectPoi,Boolean.FALSE);
        // Calls init first and start second on the holder, which is held only in this local
        // variable.
        contactsPagerHolder.init();
        contactsPagerHolder.start();
    }


}
