/*
 * Checks the device video grid against a media store provider registered under the "media"
 * authority, with AsyncTask work run inline. Each test inserts empty files as video rows with
 * chosen datetaken values and starts the list, advancing the main looper 200 ms. It then inspects
 * grid children by position, so row order follows the sort the activity applies.
 */
package app.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.royalglobaldev.videocutter.vc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoListActivityTest {

    private final File storage = Environment.getExternalStorageDirectory();
    private RecordingMediaStore mediaStore;

    /** The media store, keeping the thumbnail cursors it hands out to see that each is closed. */
    public static class RecordingMediaStore extends MediaStoreProvider {
        final List<Cursor> thumbnailCursors = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Only thumbnail-table queries are kept; the video list query passes through
            // unrecorded.
            if (uri.getPath().endsWith("/thumbnails")) {
                thumbnailCursors.add(cursor);
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        // Registering under "media" routes the MediaStore content URIs the activity queries to
        // this provider, and overrideExecutor makes AsyncTask background work finish on the
        // calling thread.
        mediaStore = Robolectric.setupContentProvider(RecordingMediaStore.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Creates an empty file and inserts a video row with its path, name and datetaken; the id
     * parsed from the inserted row's URI lets a thumbnail row point at the video.
     */
    private long addVideo(File file, long datetaken) throws Exception {
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("datetaken", datetaken);
        return ContentUris.parseId(mediaStore.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
    }

    private VideoListActivity startList() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // Advancing 200 ms of looper time lets delayed main-looper tasks queued during setup run
        // before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /**
     * Uses child index, which equals adapter position only while the grid sits at its top, as it
     * does with these few rows.
     */
    private static View row(VideoListActivity activity, int position) {
        return ((GridView) activity.findViewById(R.id.lvVideoList)).getChildAt(position);
    }

    /**
     * Presses the row's delete button, answers the confirmation with the given AlertDialog button,
     * then drains the main looper so the answer's effects land.
     */
    private static void answer(View row, int button) {
        row.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDeviceVideosOutsideTheAppFolderNewestFirstWithRoundedStoredThumbnails() throws Exception {
        addVideo(new File(storage, "Movies/old.mp4"), 1000);
        long newId = addVideo(new File(storage, "Movies/new.mp4"), 3000);
        // A video inside the app's own "Video Cutter" folder, newest of all, must be left out of
        // the grid.
        addVideo(new File(storage, "Video Cutter/saved.mp4"), 5000);
        File thumb = new File(storage, "thumbs/new.png");
        thumb.getParentFile().mkdirs();
        Bitmap image = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        // The thumbnail row ties the blue 64x40 PNG to new.mp4 through video_id.
        values.put("video_id", newId);
        values.put("kind", 1);
        values.put("_data", thumb.getAbsolutePath());
        mediaStore.insert(MediaStore.Video.Thumbnails.getContentUri("external"), values);

        VideoListActivity activity = startList();

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Videos...", shadowOf(progress).getMessage().toString());
        // The loading dialog must exist with its message and already be dismissed once the list is
        // ready.
        assertFalse(progress.isShowing());
        GridView grid = (GridView) activity.findViewById(R.id.lvVideoList);
        // Two rows, newest datetaken first: new.mp4 (3000) above old.mp4 (1000).
        assertEquals(2, grid.getAdapter().getCount());
        Cursor first = (Cursor) grid.getAdapter().getItem(0);
        assertTrue(first.getString(first.getColumnIndex("_data")).endsWith("Movies/new.mp4"));
        Cursor second = (Cursor) grid.getAdapter().getItem(1);
        assertTrue(second.getString(second.getColumnIndex("_data")).endsWith("Movies/old.mp4"));

        ImageView thumbnail = (ImageView) row(activity, 0).findViewById(R.id.ivVideoThumb);
        Bitmap shown = null;
        // Polls up to 100 times 50 ms apart until the image is a 40-pixel-wide bitmap: the 64x40
        // thumbnail cut to a square of its shorter side, which tells it apart from anything shown
        // before.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (thumbnail.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 40) {
                shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            }
        }
        assertNotNull(shown);
        assertEquals(40, shown.getHeight());
        // Pixel (0,0) must be 0, fully transparent, so the corner was rounded off, while (20,20)
        // in the middle keeps the blue.
        assertEquals(0, shown.getPixel(0, 0));
        assertEquals(Color.BLUE, shown.getPixel(20, 20));
        // Checking non-empty first keeps the closed check below from passing with nothing
        // recorded.
        assertFalse(mediaStore.thumbnailCursors.isEmpty());
        for (Cursor thumbnailCursor : mediaStore.thumbnailCursors) {
            assertTrue(thumbnailCursor.isClosed());
        }

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenDeletesTheRowsFileOnYesOnly() throws Exception {
        File kept = new File(storage, "Movies/kept.mp4");
        File deleted = new File(storage, "Movies/deleted.mp4");
        addVideo(kept, 2000);
        addVideo(deleted, 1000);
        VideoListActivity activity = startList();

        // Row 0 is kept.mp4 since 2000 sorts before 1000; answering No must keep the file and
        // raise no toast.
        answer(row(activity, 0), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Are you sure?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(kept.exists());
        assertNull(ShadowToast.getTextOfLatestToast());

        answer(row(activity, 1), AlertDialog.BUTTON_POSITIVE);
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        // Robolectric records each path passed to MediaScannerConnection.scanFile, and the deleted
        // file's path must be among them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(deleted.getAbsolutePath()));
        assertEquals("Video Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItsVideoForEditing() throws Exception {
        File video = new File(storage, "Movies/clip.mp4");
        addVideo(video, 1000);
        VideoListActivity activity = startList();

        row(activity, 0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), started.getComponent().getClassName());
        // The edit screen receives the absolute file path as videopath and fromList set to true.
        assertEquals(video.getAbsolutePath(), started.getStringExtra("videopath"));
        assertTrue(started.getBooleanExtra("fromList", false));
    }
}
