/*
 * A video page as the app opens one (VideoPlayActivity.start, as the main screen does for a
 * pushed video): the pager shows the video with its title, the player is moved into its page and
 * given the video's address, and the page's buttons open the comment list and the share sheet of
 * that video.
 */
package com.nornelio.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.video.R;
import com.nornelio.video.bean.VideoBean;
import com.nornelio.video.dialog.VideoCommentFragment;
import com.nornelio.video.dialog.VideoShareDialogFragment;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.BareApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = BareApp.class)
public class VideoPlayActivityTest {

    @Test
    public void startedVideoPlaysInItsPageAndOpensCommentsAndShare() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoBean video = new VideoBean();
        video.setId("310");
        video.setUid("9001");
        video.setTitle("Evening run");
        video.setHref("http://127.0.0.1:18080/video/310.mp4");
        video.setThumb("");
        VideoPlayActivity.start(host, video);
        Intent started = shadowOf(host).getNextStartedActivity();

        VideoPlayActivity page = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().visible().get();
        RecyclerView pager = page.findViewById(R.id.recyclerView);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("Evening run", ((TextView) pager.findViewById(R.id.title)).getText().toString());
        View playerRoot = pager.findViewById(R.id.video_layout);
        assertNotNull("the player sits in the page on screen", playerRoot);
        assertEquals(TXCloudVideoView.class, ((android.view.ViewGroup) playerRoot).getChildAt(0).getClass());

        pager.findViewById(R.id.btn_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentFragment comments = (VideoCommentFragment) page.getSupportFragmentManager().findFragmentByTag("VideoCommentFragment");
        assertEquals("310", comments.getArguments().getString("videoId"));
        assertEquals("9001", comments.getArguments().getString("videoUser_"));
        comments.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        pager.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoShareDialogFragment share = (VideoShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("VideoShareDialogFragment");
        assertEquals("310", ((VideoBean) share.getArguments().getParcelable("videoBean")).getId());
    }
}
