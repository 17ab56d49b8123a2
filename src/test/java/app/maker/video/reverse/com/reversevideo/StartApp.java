/*
 * Walks the -Dvideos folder, copies each regular file to the same relative path under external
 * storage and inserts it as a video row before launching, so files in the app's folder already
 * exist when MainActivity lists them in onCreate. After launch it waits for registration, drains
 * the main looper, prints the visible view tree and draws the whole window into a PNG.
 */
package app.maker.video.reverse.com.reversevideo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import catalog.CatalogServer;
import device.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not part of the default test run: starts the app in Robolectric, its host
 * here, on the files of the folder named by -Dvideos (copied into the device's external storage and
 * entered in the media store) and with the catalog stand-in serving that folder, then prints the
 * main screen and saves it as a PNG (-Dscreenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Without -Dvideos, getProperty returns null and Paths.get throws NullPointerException.
        Path folder = Paths.get(System.getProperty("videos"));
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            // relativize keeps subfolders, so <videos>/Movies/a.mp4 becomes
            // <storage>/Movies/a.mp4; Files.copy throws if that target already exists.
            File copy = new File(Environment.getExternalStorageDirectory(), folder.relativize(file).toString());
            copy.getParentFile().mkdirs();
            Files.copy(file, copy.toPath());
            ContentValues values = new ContentValues();
            values.put("_data", copy.getAbsolutePath());
            values.put("_display_name", copy.getName());
            values.put("_size", copy.length());
            values.put("datetaken", Files.getLastModifiedTime(file).toMillis());
            mediaStore.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        CatalogServer catalog = new CatalogServer(folder.toFile());
        AppConfig.catalogUrl = catalog.url();
        System.out.println("Catalog stand-in at " + catalog.url());

        MainActivity activity = MainActivityTest.launch().setup().get();
        // Waits at most 50 rounds of 100 ms, about 5 seconds, stopping as soon as the server holds
        // a registration.
        for (int i = 0; i < 50 && catalog.registrations().isEmpty(); i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        print(activity.findViewById(android.R.id.content), "");
        // The decor view's laid-out size sets the bitmap, so the whole window is drawn, not only
        // the content view printed above.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Defaults to main-screen.png, resolved against the working directory.
        File png = new File(System.getProperty("screenshot", "main-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
        catalog.stop();
    }

    /**
     * Prints one line per visible view, indented two more spaces per level, with TextView text
     * quoted; a view that isn't VISIBLE is skipped along with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
