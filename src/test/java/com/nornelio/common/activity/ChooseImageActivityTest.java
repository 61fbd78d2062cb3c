/*
 * The image chooser as the report screen opens it (maxCount 3): the grid shows the camera cell and
 * the phone's pictures from the media store; done does nothing until a picture is picked, then
 * returns the picked pictures under "chooseImage".
 */
package com.nornelio.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import testsupport.MediaChooser;
import testsupport.Taps;
import testsupport.TestServers;

/**
 * Runs under Robolectric with BaseAppContext as the application, so the chooser is built inside
 * that application rather than a plain one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ChooseImageActivityTest {

    /** The media store of the test phone: two pictures. */
    public static class Pictures extends MediaChooser.Store {
        /**
         * Ignores the uri, projection, selection and sort order, so every query the chooser makes
         * gets the same two rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the id, data path and MIME type columns exist in this cursor, one row per
            // picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MIME_TYPE});
            cursor.addRow(new Object[]{11L, "/sdcard/DCIM/a.jpg", "image/jpeg"});
            cursor.addRow(new Object[]{12L, "/sdcard/DCIM/b.png", "image/png"});
            return cursor;
        }
    }

    @Test
    public void gridShowsThePicturesAndDoneReturnsThePickedOnes() throws Exception {
        // The local servers are started before the chooser is built.
        TestServers.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseImageActivity.class);
        intent.putExtra("maxCount", 3);
        ChooseImageActivity activity = MediaChooser.open(ChooseImageActivity.class, intent, Pictures.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertNotNull("pictures not loaded", grid.getAdapter());
        // Three cells: the camera cell plus the two rows that Pictures returns.
        assertEquals(3, grid.getAdapter().getItemCount());

        View done = activity.findViewById(R.id.btn_done);
        // With nothing picked, done is not clickable, and the tap below must leave the activity
        // running rather than finishing it.
        assertFalse(done.isClickable());
        Taps.tap(done);
        assertFalse(activity.isFinishing());

        // Cell 1 is the first picture, since the camera cell sits at position 0.
        MediaChooser.tapCell(grid, 1);
        assertTrue(done.isClickable());
        Taps.tap(done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // One cell was tapped, so the returned list holds exactly one entry.
        ArrayList<String> picked = shadowOf(activity).getResultIntent().getStringArrayListExtra("chooseImage");
        assertEquals(1, picked.size());
    }
}
