/*
 * Hosts a NearbySquareView built for a target uid taken from the launching intent, falling back to
 * the current user. Its add button opens ActivePubActivity. If the cached pub_agreement flag is
 * false and an agreement URL is cached, the URL is first shown in a dialog whose listener opens
 * the publisher. A down-touch outside the focused text field hides the keyboard.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.CacheHelper;
import com.nornelio.live.dialog.AgreementWebDialog;
import com.nornelio.main.R;
import com.nornelio.main.views.NearbySquareView;

public class MyActiveActivity extends AbsActivity implements View.OnClickListener {
    private TextView titleView;

    public static void forward(Context context, String uid) {
        Intent intent = new Intent(context, MyActiveActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    // Returns true when the touch lies outside the focused EditText
    public static boolean isShouldHideInput(View view, MotionEvent event) {
        // Strict comparisons make a touch on an edge count as outside. Example: left 100 and width
        // 200 give right 300, so x 300 returns true. A null focus or one that is not an EditText
        // always returns false.
        if ((view != null) && ((view instanceof EditText))) {
            int[] location = {
                    0,
                    0
            };
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return (!(event.getX() > left)) || (!(event.getX() < right)) || (!(event.getY() > top)) || (!(event.getY() < bottom));
        }
        return false;
    }

    private void startActivePub() {
        Intent intent = new Intent(activityContext, ActivePubActivity.class);
        // Both launch paths pass needToHome false to the publisher.
        intent.putExtra("needToHome", false);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so the tap still
        // reaches its target after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (isShouldHideInput(focusView, ev)) {
                hideKeyboard();
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // The agreement flag reads as false when nothing is stored.
            boolean hadAgreement = CacheHelper.getInstance().getBooleanWithDefault("pub_agreement", Boolean.FALSE);
            String url = CacheHelper.getInstance().getString("url_agreement");
            if (!hadAgreement && !TextUtils.isEmpty(url)) {
                AgreementWebDialog dialog = new AgreementWebDialog();
                dialog.setUrl(url);
                dialog.setListener(this::startActivePub);
                dialog.show(getSupportFragmentManager(), "agreementWebDialog");
            } else {
                Intent intent = new Intent(activityContext, ActivePubActivity.class);
                intent.putExtra("needToHome", false);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_active;
    }

    @Override
    protected void afterInit() {
        titleView = findViewById(R.id.titleView);
        findViewById(R.id.btn_add).setOnClickListener(this);
        String toUid = getIntent().getStringExtra("uid");
        // An empty uid means the current user; the title changes only when the uid belongs to
        // someone else.
        if (TextUtils.isEmpty(toUid)) {
            toUid = CommonAppConfig.getInstance().getUserId();
        } else if (!toUid.equals(CommonAppConfig.getInstance().getUserId())) {
            titleView.setText(getString(R.string.active_dynamic));
        }
        // The view is attached, initialised and then loaded, in that order.
        NearbySquareView squareView = new NearbySquareView(activityContext, findViewById(R.id.container), toUid);
        squareView.addToParent();
        squareView.init();
        squareView.loadData();
    }
}
