/*
 * A video page as the app opens one from the user's video list (MyVideoActivity, the me tab's
 * "my videos", listing them from the local server): the pager shows the tapped video with its title,
 * the player is moved into its page, the comment button lists the video's comments from the server
 * and a comment typed into its input is posted there and listed, and the share button opens the
 * share sheet of that video. A video chosen on the record screen that my videos opens is
 * published after one of hers was deleted from its share sheet, and plays from my videos; a comment
 * on it is listed there, and not on another user's video.
 */
package com.nornelio.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.main.activity.MyVideoActivity;
import com.nornelio.video.R;
import com.nornelio.video.bean.VideoBean;
import com.nornelio.video.dialog.VideoCommentFragment;
import com.nornelio.video.dialog.VideoInputDialogFragment;
import com.nornelio.video.dialog.VideoShareDialogFragment;
import com.tencent.rtmp.ui.TXCloudVideoView;

import api.VideoHttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import testsupport.BareApp;
import testsupport.SeedLogin;
import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class VideoPlayActivityTest {

    @Test
    public void myVideoPlaysInItsPageWhereACommentIsPostedAndListed() throws Exception {
        SeedLogin.attachedAs10003();
        Taps.clear();
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().visible().get();
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == 2);
        // The newest first: "Sunset at the river" (id 2), then "My first video".
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(mine).getNextStartedActivity();

        VideoPlayActivity page = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().visible().get();
        RecyclerView pager = page.findViewById(R.id.recyclerView);
        await(() -> pager.getChildCount() == 1);

        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("Sunset at the river", ((TextView) pager.findViewById(R.id.title)).getText().toString());
        View playerRoot = pager.findViewById(R.id.video_layout);
        assertNotNull("the player sits in the page on screen", playerRoot);
        assertEquals(TXCloudVideoView.class, ((android.view.ViewGroup) playerRoot).getChildAt(0).getClass());

        VideoCommentFragment comments = comment(page, "Lovely light");
        assertEquals("2", comments.getArguments().getString("videoId"));
        assertEquals("10003", comments.getArguments().getString("videoUser_"));
        comments.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        Taps.tap(pager.findViewById(R.id.btn_share));
        shadowOf(Looper.getMainLooper()).idle();
        VideoShareDialogFragment share = (VideoShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("VideoShareDialogFragment");
        assertEquals("2", ((VideoBean) share.getArguments().getParcelable("videoBean")).getId());
    }

    @Test
    public void aPublishedVideoPlaysFromMyVideos() throws Exception {
        SeedLogin.attachedAs10003();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().visible().get();
        // first she deletes "Sunset at the river" (id 2) from its page's share sheet
        VideoPlayActivity sunset = firstOfMine(mine, 2);
        RecyclerView sunsetPager = sunset.findViewById(R.id.recyclerView);
        Taps.tap(sunsetPager.findViewById(R.id.btn_share));
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((VideoShareDialogFragment) sunset.getSupportFragmentManager()
                .findFragmentByTag("VideoShareDialogFragment")).getDialog().findViewById(R.id.recyclerView_2);
        Taps.clear();
        Taps.tap((View) Views.findText(sheet, sunset.getString(R.string.delete)).getParent());
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        await(Waits::quiet);
        Taps.clear();
        Taps.tap(mine.findViewById(R.id.image_right));
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().visible().get();
        Taps.clear();
        Taps.tap(record.findViewById(R.id.btn_local));
        // the chooser hands back a video of the phone
        File clip = new File(record.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("videoPath", clip.getPath()));
        ((EditText) record.findViewById(R.id.title_input)).setText("Night swim");
        Taps.clear();
        Taps.tap(record.findViewById(R.id.btn_publish));
        await(record::isFinishing);

        VideoPlayActivity page = firstOfMine(Robolectric.buildActivity(MyVideoActivity.class).setup().visible().get(), 2);
        RecyclerView pager = page.findViewById(R.id.recyclerView);
        await(() -> pager.getChildCount() == 1 && Waits.quiet());
        assertEquals("Night swim", ((TextView) pager.findViewById(R.id.title)).getText().toString());
        comment(page, "Deep water");
        // Ben's "Greedy tips" (id 3) keeps its own comments
        assertFalse(Waits.reply(cb -> VideoHttpApi.getComments("3", 1, cb)).contains("Deep water"));
        // played to its end, the page told the server it was watched
        assertEquals("1", JSON.parseObject(Waits.reply(cb -> VideoHttpApi.getHomeVideo("10003", 1, cb))).getString("viewNum"));
    }

    /**
     * Chai's line posted from the page's comment sheet, which had none: the sheet lists it and counts
     * one; the sheet, still open.
     */
    private static VideoCommentFragment comment(VideoPlayActivity page, String line) throws InterruptedException {
        Taps.tap(((RecyclerView) page.findViewById(R.id.recyclerView)).findViewById(R.id.btn_comment));
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentFragment comments = (VideoCommentFragment) page.getSupportFragmentManager().findFragmentByTag("VideoCommentFragment");
        View commentRoot = comments.getDialog().getWindow().getDecorView();
        await(() -> Views.findText(commentRoot, page.getString(R.string.video_comment_count, 0)) != null);
        Taps.tap(Views.findText(commentRoot, page.getString(R.string.video_comment_hint)));
        shadowOf(Looper.getMainLooper()).idle();
        VideoInputDialogFragment input = (VideoInputDialogFragment) page.getSupportFragmentManager().findFragmentByTag("VideoInputDialogFragment");
        ((EditText) input.getDialog().findViewById(R.id.input)).setText(line);
        Taps.tap(input.getDialog().findViewById(R.id.btn_send_comment));
        await(() -> Views.findText(commentRoot, "Chai\n" + line) != null);
        assertNotNull(Views.findText(commentRoot, page.getString(R.string.video_comment_count, 1)));
        return comments;
    }

    /** The page of the first of my videos, opened by a tap once the grid lists the given count. */
    private static VideoPlayActivity firstOfMine(MyVideoActivity mine, int count) throws InterruptedException {
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == count);
        Taps.clear();
        Taps.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        VideoPlayActivity page = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().visible().get();
        RecyclerView pager = page.findViewById(R.id.recyclerView);
        await(() -> pager.getChildCount() == 1);
        return page;
    }
}
