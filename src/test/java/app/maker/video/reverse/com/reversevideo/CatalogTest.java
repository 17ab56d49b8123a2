/*
 * Checks MainActivity against a local HTTP catalog rooted in a temporary folder: each test points
 * AppConfig.catalogUrl at a fresh server, and tearDown stops it. One test drives registration
 * across launches with the network toggled; the other writes images into the served folder and
 * follows them into the more apps grid.
 */
package app.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.royalglobaldev.videocutter.vc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import catalog.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CatalogServer catalog;

    @Before
    public void setUp() throws Exception {
        catalog = new CatalogServer(folder.getRoot());
        // AppConfig is static, so every field these tests depend on is set afresh: the URL of this
        // test's server, registration on, and no more apps unless a test adds them.
        AppConfig.catalogUrl = catalog.url();
        AppConfig.enableGcm = true;
        AppConfig.moreApps = null;
        // Makes AsyncTask work started during setup() complete before it returns, so the server's
        // list can be read right after a launch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        catalog.stop();
    }

    @Test
    public void registersOnceAndOnlyWhenOnline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Offline, the launch must send no POST yet store 0 under the "Video Cutter" key; reading
        // with -1 as default proves a value was written.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivityTest.launch().setup();
        assertTrue(catalog.registrations().isEmpty());
        assertEquals(0, context.getSharedPreferences("Video Cutter", 0).getInt("Video Cutter", -1));

        // Back online, two launches must give exactly one registration carrying the package name,
        // and the stored value turns 1.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        MainActivityTest.launch().setup();
        MainActivityTest.launch().setup();
        assertEquals(Arrays.asList(context.getPackageName()), catalog.registrations());
        assertEquals(1, context.getSharedPreferences("Video Cutter", 0).getInt("Video Cutter", 0));
    }

    /**
     * Writes a 32x32 PNG of one color into the served folder and returns an item naming that file,
     * so its image is only reachable through the server.
     */
    private MoreAppItem item(String imageName, int color, String link) throws Exception {
        Bitmap image = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), imageName))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MoreAppItem item = new MoreAppItem();
        item.setImageName(imageName);
        item.setLink(link);
        return item;
    }

    /**
     * Polls up to 100 times 50 ms apart, running main-looper tasks each round; a
     * TransitionDrawable is unwrapped to layer 1, the image faded in, and the loop returns once a
     * GlideBitmapDrawable is showing.
     */
    private static Bitmap served(ImageView thumbnail) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Drawable shown = thumbnail.getDrawable();
            if (shown instanceof TransitionDrawable) {
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            if (shown != null && shown.getCurrent() instanceof GlideBitmapDrawable) {
                return ((GlideBitmapDrawable) shown.getCurrent()).getBitmap();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no image arrived");
    }

    @Test
    public void moreAppsShowServedThumbnailsAndOpenTheirLinks() throws Exception {
        AppConfig.moreApps = new ArrayList<MoreAppItem>(Arrays.asList(
                item("red.png", Color.RED, "http://apps.example/red"),
                item("green.png", Color.GREEN, "http://apps.example/green")));

        ActivityController<MainActivity> controller = MainActivityTest.launch().create();
        MainActivity activity = controller.get();

        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.moreApps);
        // The grid creates no rows until it is measured and laid out, here at a fixed 480 px width
        // with unbounded height.
        grid.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        assertEquals(2, grid.getChildCount());
        ImageView red = (ImageView) grid.getChildAt(0).findViewById(R.id.more_app_thumbnail);
        ImageView green = (ImageView) grid.getChildAt(1).findViewById(R.id.more_app_thumbnail);
        Bitmap placeholder = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.loading)).getBitmap();
        // Before start() the first row must still show the loading drawable's bitmap.
        assertTrue(placeholder.sameAs(((BitmapDrawable) red.getDrawable()).getBitmap()));
        controller.start().resume().visible();
        // Pixel (10,10) tells red from green, so each row must carry its own served file.
        assertEquals(Color.RED, served(red).getPixel(10, 10));
        assertEquals(Color.GREEN, served(green).getPixel(10, 10));

        green.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://apps.example/green", open.getDataString());
    }
}
