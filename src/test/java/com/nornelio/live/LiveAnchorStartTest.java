/*
 * The anchor's start against the local server: MainActivity's start-live entry opens
 * LiveAnchorActivity (LiveAnchorActivity.startLiveAnchor), the multi-guest ready page's start button
 * creates the room on the server, the room's views take the ready page's place over the push view,
 * and the close button ends the live on the server and shows the end view. The seat choice of the
 * ready page gives the room its grid (6 seats: the host two thirds wide, five beside and below),
 * and the announcement of the function sheet places its sticker over the room.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.views.SeatVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.LiveApi;
import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class LiveAnchorStartTest {

    @Before
    public void setUp() throws Exception {
        // The anchor's room animates without end (its light effect every 500 ms): frames advance
        // the clock only when the test steps it, so the looper can run dry between steps.
        ShadowChoreographer.setPaused(true);
        TestServers.start();
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        AtomicReference<Object> user = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(user::set);
        await(() -> user.get() != null);
        AtomicReference<Object> config = new AtomicReference<>();
        CommonHttpUtil.getAppConfig(config::set);
        await(() -> config.get() != null);
        // The server's switch for the multi-guest page of the ready screen.
        CommonAppConfig.getInstance().getConfig().setMultiVideoSwitch("1");
        Taps.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("not in time", held);
    }

    /** The page of the ready screen's pager that holds the view id. */
    private static View pageWith(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(id) != null) {
                return page;
            }
        }
        return null;
    }

    /** The server's answer code to whether the anchor 10003 is on air (0: on air). */
    private static int onAirCode() throws InterruptedException {
        AtomicReference<Integer> code = new AtomicReference<>();
        LiveApi.checkLiveRoom("10003", new HttpCallback() {
            @Override
            public void onSuccess(int c, String msg, String[] info) {
                code.set(c);
            }
        });
        await(() -> code.get() != null);
        return code.get();
    }

    @Test
    public void anchorStartsALiveAndEndsIt() throws Exception {
        ActivityController<LiveAnchorActivity> controller = openReadyScreen();
        LiveAnchorActivity room = controller.get();
        View multiPage = pageWith(room.findViewById(R.id.viewPager), R.id.rg_people);
        assertNotNull(multiPage);
        Taps.tap(multiPage.findViewById(R.id.btn_start_live));

        // The server's new room: its stream is the anchor's, the ready screen is gone and the
        // room's views stand over the push view.
        await(() -> room.getStream() != null);
        assertTrue(room.getStream().startsWith("10003_"));
        assertEquals(0, onAirCode());
        assertEquals(null, room.findViewById(R.id.rg_people));
        View preview = room.findViewById(R.id.camera_preview);
        assertNotNull(preview);
        assertTrue(((ViewGroup) room.findViewById(R.id.container)).getChildCount() > 0);

        endLive(controller);
        assertEquals(1, onAirCode());
    }

    /**
     * Ends the live as the close button does, which asks first; ending stops the live on the
     * server and shows the end view. The screen is closed then.
     */
    private static void endLive(ActivityController<LiveAnchorActivity> controller) throws InterruptedException {
        LiveAnchorActivity room = controller.get();
        // The throttle keeps the start tap on the wall clock: a fast run would swallow this one.
        Taps.clear();
        Taps.tap(room.findViewById(R.id.iv_room_close));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        await(() -> confirm.findViewById(R.id.btn_cancel).getWidth() > 0);
        Taps.tap(confirm.findViewById(R.id.btn_cancel));
        await(() -> room.findViewById(R.id.et_connect) != null);
        controller.pause().stop().destroy();
    }

    /** Opens the anchor's ready screen as MainActivity's start-live entry does, on its multi-guest page. */
    private static ActivityController<LiveAnchorActivity> openReadyScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveAnchorActivity.startLiveAnchor(host, 2, 0);
        ActivityController<LiveAnchorActivity> controller = Robolectric.buildActivity(LiveAnchorActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return controller;
    }

    /** The views of the given type under root. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The dialog fragment of the tag, once its dialog shows. */
    private static DialogFragment shownDialog(LiveAnchorActivity room, String tag) throws InterruptedException {
        DialogFragment[] f = new DialogFragment[1];
        await(() -> (f[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getDialog() != null && f[0].getDialog().isShowing());
        return f[0];
    }

    @Test
    public void sixSeatsChosenOnTheReadyPageGiveTheRoomItsSixSeatGrid() throws Exception {
        ActivityController<LiveAnchorActivity> controller = openReadyScreen();
        LiveAnchorActivity room = controller.get();
        View multiPage = pageWith(room.findViewById(R.id.viewPager), R.id.rg_people);
        Taps.tap(multiPage.findViewById(R.id.rg_people_six));
        Taps.clear();
        Taps.tap(multiPage.findViewById(R.id.btn_start_live));
        await(() -> room.getStream() != null);
        List<SeatVideoView> seats = new ArrayList<>();
        await(() -> {
            seats.clear();
            return all(room.findViewById(R.id.multi_contain), SeatVideoView.class, seats).size() == 6
                    && seats.get(5).getWidth() > 0;
        });
        // The host's seat is two thirds of the grid's width, the others one third.
        int width = room.findViewById(R.id.multi_contain).getWidth();
        assertEquals(width * 2 / 3, seats.get(0).getWidth(), 2);
        assertEquals(width / 3, seats.get(5).getWidth(), 2);
        assertTrue(seats.get(3).getTop() >= seats.get(0).getBottom());
        // An empty seat fills its place, its add sign in its middle and its number inside it.
        Rect seat = new Rect(), add = new Rect(), number = new Rect();
        seats.get(5).getGlobalVisibleRect(seat);
        seats.get(5).findViewById(R.id.img_add).getGlobalVisibleRect(add);
        seats.get(5).findViewById(R.id.tv_index).getGlobalVisibleRect(number);
        assertEquals(seat.centerX(), add.centerX(), 2);
        assertEquals(seat.centerY(), add.centerY(), 2);
        assertTrue(number.width() > 0 && seat.contains(number));
        endLive(controller);
    }

    @Test
    public void announcementOfTheFunctionSheetPlacesItsStickerOverTheRoom() throws Exception {
        ActivityController<LiveAnchorActivity> controller = openReadyScreen();
        LiveAnchorActivity room = controller.get();
        Taps.clear();
        Taps.tap(pageWith(room.findViewById(R.id.viewPager), R.id.rg_people).findViewById(R.id.btn_start_live));
        await(() -> room.getStream() != null);

        Taps.clear();
        View function = room.findViewById(R.id.btn_function);
        await(() -> function.getWidth() > 0);
        Taps.tap(function);
        View sheet = shownDialog(room, "LiveFunctionDialogFragment").getDialog().getWindow().getDecorView();
        RecyclerView functions = sheet.findViewById(R.id.rv_function);
        await(() -> testsupport.Views.findText(functions, room.getString(R.string.live_announcement)) != null);
        Taps.tap(((View) testsupport.Views.findText(functions, room.getString(R.string.live_announcement)).getParent()));

        DialogFragment editor = shownDialog(room, "LiveAnnounceFragment");
        RecyclerView backgrounds = editor.getDialog().findViewById(R.id.recycler);
        await(() -> backgrounds.getChildCount() == 6 && backgrounds.getChildAt(0).getHeight() > 0);
        Taps.tap(backgrounds.getChildAt(0));
        DialogFragment[] input = new DialogFragment[1];
        await(() -> (input[0] = (DialogFragment) editor.getChildFragmentManager()
                .findFragmentByTag("StickerInputDialogFragment")) != null && input[0].getDialog() != null);
        ((TextView) input[0].getDialog().findViewById(R.id.input)).setText("Welcome");
        ShadowLooper.idleMainLooper();
        Taps.tap(editor.getDialog().findViewById(R.id.tv_sure));

        // The sticker's card stands over the room with its text, through the room's next layout passes.
        await(() -> room.findViewById(R.id.fl_card) != null && room.findViewById(R.id.fl_card).getWidth() > 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("Welcome", ((TextView) room.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(room.findViewById(R.id.fl_card).isShown());
        endLive(controller);
    }
}
