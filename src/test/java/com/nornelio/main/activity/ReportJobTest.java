/*
 * The report job against the local server, opened as the app opens it: with the room's screenshot
 * kept (as the screen capture keeps it), the report screen (route /main/ReportTypeListActivity)
 * lists the server's report types; the first type opens the form, whose text and screenshot are
 * uploaded and sent, and the server's answer closes both screens.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ReportJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    @Test
    public void reportWithTheScreenshotIsSubmitted() throws Exception {
        CommonAppConfig.getInstance().saveScreenshot(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ARouter.getInstance().build("/main/ReportTypeListActivity")
                .withString("toUid", "10003").withString("reportType", "1")
                .withString("userName", "Chai").withString("goodNum", "10003")
                .navigation(host);
        Activity types = WalletJobsTest.follow(host);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        Waits.await(() -> list.getChildCount() == 4);
        assertEquals("Spam", Views.findText(list, "Spam").getText().toString());
        Taps.tap(list.getChildAt(0));

        Activity form = WalletJobsTest.follow(types);
        ((EditText) form.findViewById(R.id.et_content)).setText("Spam in the room");
        assertTrue(form.findViewById(R.id.tv_submit).isEnabled());
        Taps.tap(form.findViewById(R.id.tv_submit));
        // The server's answer closes the form (showMessage) and, through ReportSuccessEvent, the list.
        Waits.await(form::isFinishing);
        Waits.await(types::isFinishing);
    }
}
