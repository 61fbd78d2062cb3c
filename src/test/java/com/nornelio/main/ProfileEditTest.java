/*
 * The profile job of the main part against the local server: a nickname typed into
 * EditNameActivity (opened as the profile editor opens it) is saved to the server, handed back to
 * the editor and read back from the server's profile; an empty name is refused without a request.
 */
package com.nornelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static testsupport.Waits.await;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.main.activity.EditNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.SeedLogin;
import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ProfileEditTest {

    @Before
    public void setUp() throws Exception {
        SeedLogin.routedAs10001();
        Taps.clear();
    }

    private static ActivityController<EditNameActivity> openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
        intent.putExtra("nickname", "Anna");
        return Robolectric.buildActivity(EditNameActivity.class, intent).setup();
    }

    /** Taps closer than 500 ms (wall clock) to the last accepted one are ignored by the click throttle. */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
    }

    @Test
    public void nicknameIsCheckedThenSavedToTheServerAndReadBack() throws Exception {
        EditNameActivity editor = openEditor().get();
        EditText input = editor.findViewById(R.id.edit);

        // An empty name is refused with a message and no request.
        input.setText("   ");
        tap(editor.findViewById(R.id.btn_save));
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        input.setText("Anna Lee");
        tap(editor.findViewById(R.id.btn_save));
        await(editor::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        assertEquals("Anna Lee", Shadows.shadowOf(editor).getResultIntent().getStringExtra("nickname"));

        AtomicReference<UserBean> profile = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(profile::set);
        await(() -> profile.get() != null);
        assertEquals("Anna Lee", profile.get().getUserNiceName());
    }
}
