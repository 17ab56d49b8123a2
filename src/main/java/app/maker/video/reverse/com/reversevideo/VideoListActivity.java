/*
 * Lists the device's videos in a grid, newest first, leaving out those stored under the app's own
 * output folder. onCreate sets up the layout and a shared image loader for thumbnails, then posts
 * loadVideosRunnable 200 ms later. That runnable starts LoadVideosTask, which shows a blocking
 * progress dialog, queries the media store off the UI thread and, back on the UI thread, hands the
 * resulting cursor to a VideoCursorAdapter. The screen is kept on while the activity is open, and
 * the flag is cleared on back press.
 */
package app.maker.video.reverse.com.reversevideo;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.royalglobaldev.videocutter.vc.R;
import pstr.maker.video.reverse.com.reversevideo.adapter.VideoCursorAdapter;

public class VideoListActivity extends AppCompatActivity {

    Context context;
    ImageLoader imageLoader;
    GridView gridView;
    /**
     * Created while the activity is constructed on the UI thread, so runnables posted to it run
     * there.
     */
    Handler handler = new Handler();

    private void initViews() {
        gridView = (GridView) findViewById(R.id.lvVideoList);
    }

    private void initImageLoader() {
        // ImageLoader.getInstance returns a process-wide singleton, so the configuration below
        // applies to that shared instance.
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .showImageOnLoading(R.mipmap.ic_launcher)
                .displayer(new FadeInBitmapDisplayer(400))
                .build();
        // Memory cache entries are weakly held, and the disk cache is capped at 100 * 1024 * 1024
        // = 104,857,600 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onBackPressed() {
        // Clears the keep-screen-on flag set in onCreate before finishing, without calling super.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_list);

        initViews();
        // Set before the delayed task runs, because LoadVideosTask builds its progress dialog with
        // this context.
        context = this;
        initImageLoader();

        handler.postDelayed(loadVideosRunnable, 200);
    }

    Runnable loadVideosRunnable = new Runnable() {
        @Override
        public void run() {

            // Drops any still-pending post of this runnable before starting the task.
            handler.removeCallbacks(loadVideosRunnable);
            try {
                // A new task object is made each time, since an AsyncTask can be executed only
                // once. Anything execute throws is printed and ignored.
                new LoadVideosTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled but does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {

        Cursor cursor = null;

        ProgressDialog progressDialog = null;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading Videos...");
            // The dialog is not cancelable, so it stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.DATE_ADDED};
            // Excludes rows whose file path contains the app's folder name. The argument is
            // wrapped in % wildcards, so a folder named Out would filter out every path with Out
            // anywhere in it.
            String selection = MediaStore.Files.FileColumns.DATA + " not like ? ";

            String[] selectionArgs = new String[]{"%" + getResources().getString(R.string.my_video_folder_name) + "%"};
            cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,        // Table to query
                    projection,     // Projection to return
                    selection,            // Skip videos inside the app's own folder
                    selectionArgs,
                    "datetaken DESC"             // Newest first
            );
            // Positions the cursor on its first row before the adapter receives it.
            cursor.moveToFirst();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // The cursor is handed to the adapter here, on the UI thread, after the dialog has
            // been dismissed.
            gridView.setAdapter(new VideoCursorAdapter(VideoListActivity.this, R.layout.row_videolist_adapter, cursor, imageLoader));
        }
    }
}
