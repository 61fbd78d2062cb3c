/*
 * Common views and beans as other packages use them: the SMS code input reports edits and the full
 * code; the image picker offers its add slot (position -1) while below the maximum; the emoji
 * pages hand a tapped emoji's token to the input; a user bean keeps its sign-in, noble and medal
 * fields through a Parcel; worn medals sort by their slot; the drawable cache (BitmapLRU, the
 * frame animations' cache) keeps what is put in it whatever the heap limit; the tab bar tells its
 * listener of a tap on the tab already shown too (the main screen's reselect).
 */
package com.nornelio.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ImChatFacePagerAdapter;
import com.nornelio.common.adapter.ImagePickerAdapter;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.TabButtonGroup;
import com.nornelio.common.utils.BitmapLRU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import picker.CommentSendListener;

import testsupport.Taps;

/**
 * Runs on a plain Application; each test builds its views over a fresh activity from activity().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonViewsTest {

    /**
     * Each call builds a new set-up activity with an AppCompat theme; callers use it as the
     * context for views and adapters.
     */
    private AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void codeInputReportsEditsAndTheFullCode() {
        VerificationCodeView view = new VerificationCodeView(activity());
        final List<String> changed = new ArrayList<>();
        final List<String> completed = new ArrayList<>();
        view.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void onCodeChanged(String inputCode) {
                changed.add(inputCode);
            }

            @Override
            public void onComplete(String code) {
                completed.add(code);
            }
        });
        // The code view holds an EditText as a direct child; the text is set on that field to
        // simulate typing.
        EditText input = findEditText(view);
        input.setText("123");
        // A partial code of three digits is reported as a change only, with no call to onComplete.
        assertEquals(Collections.singletonList("123"), changed);
        assertTrue(completed.isEmpty());

        // Seven digits go in, but only six are kept: onComplete fires once with "123456", and the
        // same trimmed code is the second change.
        input.setText("1234567");
        assertEquals(Collections.singletonList("123456"), completed);
        assertEquals(Arrays.asList("123", "123456"), changed);
        assertEquals("123456", view.getText());

        // clear empties the code, so getText returns an empty string afterwards.
        view.clear();
        assertEquals("", view.getText());
    }

    /**
     * Looks at direct children only, not nested ones, and fails the test when none is an EditText.
     */
    private static EditText findEditText(FrameLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof EditText) {
                return (EditText) parent.getChildAt(i);
            }
        }
        throw new AssertionError("no input field");
    }

    @Test
    public void imagePickerOffersItsAddSlotBelowTheMaximum() {
        AppCompatActivity activity = activity();
        // An empty list with a maximum of 3 gives one item, the add slot.
        ImagePickerAdapter adapter = new ImagePickerAdapter(activity, new ArrayList<>(), 3);
        assertEquals(1, adapter.getItemCount());
        final int[] reported = {Integer.MIN_VALUE};
        // Starts at MIN_VALUE so that a reported position of -1 can be told apart from no report
        // at all.
        adapter.setOnItemActionListener((v, position) -> reported[0] = position);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs pending layout so the list has a first child to tap.
        ShadowLooper.idleMainLooper();
        // Tapping the image of the add slot reports position -1, not 0.
        Taps.tap(list.getChildAt(0).findViewById(R.id.item_selector_image));
        assertEquals(-1, reported[0]);
        // The add slot shows no cancel control.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_cancel).getVisibility());

        // Three images reach the maximum, so the add slot goes: the item count of 3 equals the
        // number of images.
        adapter.replaceItems(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, adapter.getImages().size());
    }

    @Test
    public void drawableCacheKeepsWhatIsPutInIt() {
        ColorDrawable frame = new ColorDrawable(0xff00ff00);
        // The cache is one instance reached through Companion.getInstance, so this put and the get
        // below work on the same store.
        BitmapLRU.Companion.getInstance().putDrawable("frame://1", frame);
        // The same object must come back for the key, not a copy.
        assertSame(frame, BitmapLRU.Companion.getInstance().getDrawable("frame://1"));
    }

    @Test
    public void tabBarTellsItsListenerOfTheShownTabToo() {
        TabButtonGroup tabs = new TabButtonGroup(activity());
        final List<Integer> heard = new ArrayList<>();
        // The listener receives the checked position, so heard records each position it is told.
        tabs.setOnCheckListener(heard::add);
        tabs.setCurPosition(1);
        // Choosing the position already shown calls the listener again, so heard holds 1 twice.
        tabs.setCurPosition(1);
        assertEquals(Arrays.asList(1, 1), heard);
        assertEquals(1, tabs.getCurPosition());
    }

    @Test
    public void emojiPageHandsTheTappedTokenToTheInput() {
        AppCompatActivity activity = activity();
        final List<String> sent = new ArrayList<>();
        ImChatFacePagerAdapter adapter = new ImChatFacePagerAdapter(activity, new CommentSendListener() {
            @Override
            public void onSendText(String content, int barrageStyle) {
                sent.add(content + "/" + barrageStyle);
            }
        });
        // Five pages of emoji.
        assertEquals(5, adapter.getCount());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Page index 1, the second page, holds 21 items.
        GridView page = (GridView) adapter.instantiateItem(container, 1);
        assertEquals(21, page.getAdapter().getCount());
        // Steps the looper 16 ms at a time, at most ten times, until the grid has laid out its
        // children.
        for (int frame = 0; frame < 10 && page.getChildCount() == 0; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // The first item of page 1 yields "[face_022]", consistent with 21 items per page: 1 × 21
        // + 1 = 22.
        Taps.tap(page.getChildAt(0));
        // the grid clicks its item once the item's pressed look ends
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
        // The listener receives the token together with barrage style 0, recorded here as
        // "[face_022]/0".
        assertEquals(Collections.singletonList("[face_022]/0"), sent);

        GridView last = (GridView) adapter.instantiateItem(container, 4);
        // The last page holds the rest: 103 − 4 × 21 = 19 items, which gives 103 items in all over
        // the five pages.
        assertEquals(103 - 4 * 21, last.getAdapter().getCount());
    }

    @Test
    public void userBeanKeepsSignInNobleAndMedalsThroughAParcel() {
        UserBean bean = new UserBean();
        bean.setId("42");
        bean.setTodaySignTask(1);
        bean.setIsOpenNoble(true);
        UserBean.Noble noble = new UserBean.Noble();
        noble.setNoble_level("3");
        noble.setList_invisible(true);
        noble.setClose_nobleEffect(true);
        bean.setNoble(noble);

        // The bean is written, the position is reset to 0 so reading starts at the beginning, and
        // the parcel is recycled once the copy is built.
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserBean copy = UserBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("42", copy.getId());
        assertEquals(1, copy.getTodaySignTask());
        assertTrue(copy.getIsOpenNoble());
        assertEquals("3", copy.getNoble().getNoble_level());
        assertTrue(copy.getNoble().getList_invisible());
        assertTrue(copy.getNoble().getClose_nobleEffect());
        // Live invisibility was never set, so it comes back false.
        assertFalse(copy.getNoble().getLive_invisible());
    }

    @Test
    public void wornMedalsSortByTheirSlot() {
        List<MedalWearBean> medals = new ArrayList<>();
        // Slots are added out of order, 3, 1, 2, so the sort has work to do.
        for (int slot : new int[]{3, 1, 2}) {
            MedalWearBean medal = new MedalWearBean();
            medal.setFit_out(slot);
            medal.setId("m" + slot);
            medals.add(medal);
        }
        // MedalWearBean is sorted by its natural order, which puts fit_out 1, 2, 3 first to last.
        Collections.sort(medals);
        assertEquals("m1", medals.get(0).getId());
        assertEquals("m2", medals.get(1).getId());
        assertEquals("m3", medals.get(2).getId());
    }
}
