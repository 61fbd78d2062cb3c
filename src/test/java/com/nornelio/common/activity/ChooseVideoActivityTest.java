/*
 * The video chooser as the app opens it: the grid holds the record cell and the phone's readable
 * .mp4 clips with a length (others are left out); a tapped clip opens its preview, whose "use"
 * returns the clip's path and length under "chooseVideo" and "videoDuration".
 */
package com.nornelio.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import testsupport.MediaChooser;
import testsupport.Taps;
import testsupport.TestServers;

/**
 * Runs under Robolectric with BaseAppContext as the application; clipPath is filled in by the test
 * before the chooser queries the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ChooseVideoActivityTest {

    /**
     * Static because Videos is handed over as a class, not as an instance, and reads this path
     * when queried; it must be set before the activity opens.
     */
    static String clipPath;

    /** The media store of the test phone: one usable clip, one .MP4 and one without length. */
    public static class Videos extends MediaChooser.Store {
        /**
         * Every query gets the same three rows, whatever its arguments, and all three point at the
         * same file.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED});
            // The one row the grid keeps: a lower-case .mp4 name, a length of 12000 and a path to
            // a file that exists.
            cursor.addRow(new Object[]{1L, clipPath, "clip.mp4", 12000L, 3L});
            // Same file and length as the first row, but the upper-case extension leaves it out of
            // the grid.
            cursor.addRow(new Object[]{2L, clipPath, "CLIP.MP4", 12000L, 2L});
            // Same file, but a length of 0 leaves it out of the grid.
            cursor.addRow(new Object[]{3L, clipPath, "still.mp4", 0L, 1L});
            return cursor;
        }
    }

    @Test
    public void aPickedClipComesBackWithItsLength() throws Exception {
        TestServers.start();
        // A real temporary file, so the clip's path names a file that can be read; it is removed
        // when the JVM exits.
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        clipPath = clip.getAbsolutePath();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseVideoActivity.class);
        ChooseVideoActivity activity = MediaChooser.open(ChooseVideoActivity.class, intent, Videos.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertNotNull("videos not loaded", grid.getAdapter());
        // Two cells: the record cell plus the only row that passes, so both other rows were
        // dropped.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Cell 1 is the clip, since the record cell sits at position 0.
        MediaChooser.tapCell(grid, 1);
        // Runs pending main-looper work so the preview's fragment is added before it is looked up
        // by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment preview = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoPreviewDialog");
        assertNotNull("no preview", preview);
        Taps.tap(preview.getDialog().findViewById(R.id.btn_use));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(clipPath, result.getStringExtra("chooseVideo"));
        // A default of -1 makes a missing length fail the check instead of passing as zero.
        assertEquals(12000L, result.getLongExtra("videoDuration", -1));
    }
}
