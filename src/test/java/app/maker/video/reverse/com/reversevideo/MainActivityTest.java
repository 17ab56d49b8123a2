/*
 * Drives MainActivity through Robolectric controllers to check saved-video rows, banner
 * visibility, interstitial pacing and the permission flows. AppConfig fields are static and carry
 * over between tests and test classes, so setUp resets the ones these tests rely on. launch() is
 * also used by CatalogTest and StartApp, so its launcher-intent check covers their launches too.
 */
package app.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.royalglobaldev.videocutter.vc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * With enableGcm false no registration is attempted, and clickCount must start at 0 or the
     * interstitial test would see the ad on the wrong click.
     */
    @Before
    public void setUp() {
        AppConfig.enableGcm = false;
        AppConfig.moreApps = null;
        AppConfig.clickCount = 0;
    }

    /**
     * Resolves the manifest's launch intent for this package and requires it to name MainActivity.
     * It then returns the controller without running any lifecycle step, so callers choose
     * create(), setup() or a longer chain.
     */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a row by its video_name text rather than position, since the order File.list() yields
     * is unspecified; fails with AssertionError when no row matches.
     */
    private static View savedVideoRow(Activity activity, String name) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.savedVideos);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.video_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void savedVideosCanBeSharedDeletedAndPlayed() throws Exception {
        // Empty files under external storage's "Video Cutter" folder, which must be the folder
        // MainActivity reads through my_video_folder_name for two rows to appear.
        File folder = new File(Environment.getExternalStorageDirectory(), "Video Cutter");
        folder.mkdirs();
        File first = new File(folder, "first.mp4");
        File second = new File(folder, "second.mp4");
        new FileOutputStream(first).close();
        new FileOutputStream(second).close();
        MainActivity activity = launch().setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.savedVideos);
        assertEquals(2, list.getChildCount());

        savedVideoRow(activity, "first.mp4").findViewById(R.id.share_button).performClick();
        // Sharing is expected as a chooser wrapping the real intent in EXTRA_INTENT, whose
        // EXTRA_STREAM is the file Uri of first.mp4.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(first), share.getParcelableExtra(Intent.EXTRA_STREAM));

        savedVideoRow(activity, "first.mp4").findViewById(R.id.delete_button).performClick();
        assertFalse(first.exists());
        // The file is gone at once, but the row count and toast are only asserted after advancing
        // the main looper by a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.getChildCount());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());

        // Tapping the name must play the file: a VIEW intent typed video/mp4 with the file Uri as
        // data.
        savedVideoRow(activity, "second.mp4").findViewById(R.id.video_name).performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(Uri.fromFile(second), play.getData());
    }

    @Test
    public void bannerContainerShowsOnceTheAdLoadsAndStaysGoneOffline() {
        // After create() alone Robolectric reports a connected network, so the banner is
        // requested; its container must stay GONE until queued looper work runs, then turn
        // VISIBLE.
        MainActivity online = launch().create().get();
        View banner = online.findViewById(R.id.bannerContainer);
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next launch skip the banner, so its container
        // stays GONE even after idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = launch().setup().get();
        idle();
        assertEquals(View.GONE, offline.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void interstitialShowsOnTheIntervalthClickOnly() {
        MainActivity activity = launch().setup().get();
        View button = activity.findViewById(R.id.btnVideoList);
        // Clicks 1 to interval-1 each open VideoListActivity and show no dialog, and the
        // interval-th click must show one; an interval of 3 means two silent clicks, then the ad.
        for (int i = 1; i < AppConfig.interstitialInterval; i++) {
            button.performClick();
            idle();
            assertEquals(VideoListActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(ShadowDialog.getLatestDialog());

        button.performClick();
        idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
    }

    @Test
    public void storageAndCameraNotGrantedAreRequested() {
        MainActivity activity = launch().setup().get();
        ShadowActivity.PermissionsRequest storage = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, storage.requestedPermissions[0]);
        // setup() alone must trigger a READ_EXTERNAL_STORAGE request with request code 100.
        assertEquals(100, storage.requestCode);

        PermissionHelper.requestCameraPermission(activity, activity);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * Shared by the storage and camera cases: both rationale dialogs carry the title "Access
     * Storage". The positive button must open this app's details settings page instead of
     * requesting the permission again.
     */
    private static void assertSettingsOpenFromTheRationaleDialog(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access Storage", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void whenARationaleIsDueSettingsOpensTheAppDetailsForStorageAndCamera() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the rationale flag for both permissions sends each request down the explanatory
        // dialog path.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity activity = launch().setup().get();
        assertSettingsOpenFromTheRationaleDialog(activity);

        PermissionHelper.requestCameraPermission(activity, activity);
        assertSettingsOpenFromTheRationaleDialog(activity);
    }
}
