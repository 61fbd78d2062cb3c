/*
 * The main part's lists and dialogs as their screens open them, against the local server: the
 * blacklist (BlackAdapter
 * in BlackActivity) lists a blocked user and its unblock button drops the block; the profile editor's sex picker (UserAddInformationDialogFragment) saves the sex chosen on
 * its wheel when done is tapped, and cancel closes it without a change.
 */
package com.nornelio.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static testsupport.Waits.await;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.main.R;
import com.nornelio.main.activity.BlackActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;

import api.AnchorApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.SeedLogin;
import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class MainViewsTest {

    @Before
    public void setUp() throws Exception {
        SeedLogin.routedAs10001();
    }

    /** Opens the editor as the profile opens it, waits for the details, taps the sex row. */
    private static DialogFragment openSexPicker(UserInformationEditorActivity[] editorOut) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInformationEditorActivity.class);
        intent.putExtra("normal", false);
        UserInformationEditorActivity editor =
                Robolectric.buildActivity(UserInformationEditorActivity.class, intent).setup().get();
        editorOut[0] = editor;
        TextView gender = editor.findViewById(R.id.tv_gender);
        await(() -> editor.getString(R.string.sex_female).contentEquals(gender.getText()));
        Taps.clear();
        Taps.tap(editor.findViewById(R.id.ll_sex));
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("forwardSex");
        assertNotNull(picker);
        return picker;
    }

    /** Drags the wheel down far enough to reach its first item, then lifts the finger. */
    private static void dragToFirst(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    /** The number of rows of the signed-in user's blacklist on the server. */
    private static int serverBlackCount() throws InterruptedException {
        AtomicInteger rows = new AtomicInteger(-1);
        AnchorApi.getBlackList(1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                rows.set(info == null ? 0 : info.length);
            }
        });
        await(() -> rows.get() >= 0);
        return rows.get();
    }

    @Test
    public void blacklistListsTheBlockedUserAndUnblockDropsTheRow() throws Exception {
        AtomicInteger blocked = new AtomicInteger(-1);
        AnchorApi.setBlack("10003", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                blocked.set(code);
            }
        });
        await(() -> blocked.get() >= 0);

        BlackActivity screen = Robolectric.buildActivity(BlackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackActivity.class)).setup().get();
        RecyclerView list = ((com.nornelio.common.custom.CommonRefreshView)
                screen.findViewById(com.nornelio.live.R.id.refreshView)).getRecyclerView();
        await(() -> list.getChildCount() == 1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Chai", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());

        Taps.tap(row.itemView.findViewById(R.id.btn_action));
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, serverBlackCount());
    }

    @Test
    public void sexPickerDoneSavesTheChosenSexAndCancelChangesNothing() throws Exception {
        UserInformationEditorActivity[] editor = new UserInformationEditorActivity[1];
        DialogFragment picker = openSexPicker(editor);
        // Cancel: the picker closes and the shown sex stays.
        Taps.tap(picker.getDialog().findViewById(R.id.btn_cancel));
        ShadowLooper.idleMainLooper();
        assertNull(editor[0].getSupportFragmentManager().findFragmentByTag("forwardSex"));

        Taps.clear();
        Taps.tap(editor[0].findViewById(R.id.ll_sex));
        ShadowLooper.idleMainLooper();
        picker = (DialogFragment) editor[0].getSupportFragmentManager().findFragmentByTag("forwardSex");
        assertNotNull(picker);
        // Female (the seed's) is preselected; the wheel is moved to male and done is tapped.
        dragToFirst(picker.getDialog().findViewById(R.id.wheelView));
        Taps.tap(picker.getDialog().findViewById(R.id.btn_done));
        TextView gender = editor[0].findViewById(R.id.tv_gender);
        await(() -> editor[0].getString(R.string.sex_male).contentEquals(gender.getText()));

        AtomicReference<UserBean> profile = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(profile::set);
        await(() -> profile.get() != null);
        assertEquals(1, profile.get().getSex());
    }
}
