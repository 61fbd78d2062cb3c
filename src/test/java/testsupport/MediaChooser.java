/*
 * The flow of the common part's media choosers (ChooseImageActivity, ChooseVideoActivity) under
 * test: the phone's media store is a provider of fixed rows, the chooser is opened on it and its
 * grid fills once the store is read off the main thread; a cell is tapped once the grid shows it.
 */
package testsupport;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public final class MediaChooser {

    private MediaChooser() {
    }

    /** A media store that answers its queries with fixed rows and takes no writes. */
    public abstract static class Store extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Puts the store in place of the media store, opens the chooser and waits up to ten seconds
     * for its grid to get its adapter.
     */
    public static <A extends Activity> A open(Class<A> chooser, Intent intent, Class<? extends Store> store)
            throws InterruptedException {
        Robolectric.setupContentProvider(store, MediaStore.AUTHORITY);
        A activity = Robolectric.buildActivity(chooser, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 10000;
        while (grid.getAdapter() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    /** Taps the cell at the position once the grid shows it. */
    public static void tapCell(RecyclerView grid, int position) throws InterruptedException {
        Waits.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        Taps.tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }
}
