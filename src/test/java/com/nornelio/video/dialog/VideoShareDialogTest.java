/*
 * The share sheet of a video as a video page opens it: seven items in the grid (four platforms,
 * copy link, delete or report, download), delete only for the uploader's own video and report for
 * anyone else's, and report opens the report dialog for that video, which reports a reason from
 * the local server's list there and closes.
 */
package com.nornelio.video.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.findText;
import static testsupport.Waits.await;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.video.R;
import com.nornelio.video.activity.VideoChooseClassActivity;
import com.nornelio.video.bean.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.BareApp;
import testsupport.SeedLogin;
import testsupport.Taps;

/**
 * Runs under Robolectric with the plain test application, so only what each test sets up, such as
 * the signed-in session, is in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class VideoShareDialogTest {

    @Test
    public void sheetOffersDeleteToTheUploaderAndReportOpensTheReportDialogForOthers() throws Exception {
        // The sign-in comes before the host is built, so the user id read below belongs to this
        // session.
        SeedLogin.attachedAs10003();
        Taps.clear();
        // The activity serves only as a fragment host; its fragment manager holds both sheets and
        // the report dialog.
        FragmentActivity host = Robolectric.buildActivity(VideoChooseClassActivity.class).setup().get();
        String me = CommonAppConfig.getInstance().getUserId();

        // The video's uid is the signed-in id, so the sheet treats it as her own; a null id is
        // passed on as an empty string.
        RecyclerView ownGrid = showSheet(host, video("41", me == null ? "" : me)).first;
        assertEquals(7, ownGrid.getAdapter().getItemCount());
        assertNotNull(findText(ownGrid, host.getString(R.string.delete)));
        assertNull(findText(ownGrid, host.getString(R.string.report)));

        // The uid 10002 differs from the signed-in 10003, so this sheet is for someone else's
        // video.
        Pair shown = showSheet(host, video("3", "10002"));
        RecyclerView grid = shown.first;
        assertNull(findText(grid, host.getString(R.string.delete)));
        TextView report = findText(grid, host.getString(R.string.report));
        // The tap goes to the label's parent, the item view that takes the click.
        Taps.tap(((View) report.getParent()));
        // Idling runs the queued fragment transaction, so the report dialog can then be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();

        VideoReportFragment reportDialog = (VideoReportFragment) host.getSupportFragmentManager().findFragmentByTag("VideoReportFragment");
        assertNotNull(reportDialog);
        assertEquals("3", reportDialog.getArguments().getString("videoId"));
        // Opening the report dismisses the share sheet, whose dialog is then null.
        assertNull(shown.second.getDialog());

        // A reason from the server's list is reported there, and the report dialog closes.
        RecyclerView reasons = reportDialog.getDialog().findViewById(R.id.recyclerView);
        // The reasons come from the server after the dialog opens, hence the wait.
        await(() -> findText(reasons, "Spam") != null);
        View spam = findText(reasons, "Spam");
        // Climbs from the label to the nearest ancestor with a click listener, the view that
        // selects the reason.
        while (!spam.hasOnClickListeners()) {
            spam = (View) spam.getParent();
        }
        Taps.tap(spam);
        Taps.tap(reasons.findViewById(R.id.btn_report));
        await(() -> reportDialog.getDialog() == null);
    }

    /**
     * Only id, uid, title and a local-server video address are set; the uid decides which of
     * delete or report the sheet offers.
     */
    private static VideoBean video(String id, String uid) {
        VideoBean bean = new VideoBean();
        bean.setId(id);
        bean.setUid(uid);
        bean.setTitle("Sunset");
        bean.setHrefW("http://127.0.0.1:18080/video/" + id + ".mp4");
        return bean;
    }

    /**
     * Keeps the grid together with the sheet that owns it, so a test can check the sheet's dialog
     * later.
     */
    private static final class Pair {
        final RecyclerView first;
        final VideoShareDialogFragment second;

        Pair(RecyclerView first, VideoShareDialogFragment second) {
            this.first = first;
            this.second = second;
        }
    }

    private static Pair showSheet(FragmentActivity host, VideoBean video) {
        VideoShareDialogFragment sheet = new VideoShareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("videoBean", video);
        sheet.setArguments(args);
        // The id is appended to the tag, as in "VideoShareDialogFragment3", so each sheet shown
        // gets its own tag.
        sheet.show(host.getSupportFragmentManager(), "VideoShareDialogFragment" + video.getId());
        // Idling commits the show, so the dialog and its grid exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = sheet.getDialog().findViewById(R.id.recyclerView_2);
        return new Pair(grid, sheet);
    }
}
