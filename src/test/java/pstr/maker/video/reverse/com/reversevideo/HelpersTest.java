/*
 * Checks two static helpers directly: the size roundBitmap returns and what FileUtils.deleteFile
 * reports for an absent and a present file.
 */
package pstr.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pstr.maker.video.reverse.com.reversevideo.adapter.VideoCursorAdapter;
import pstr.maker.video.reverse.com.reversevideo.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void roundBitmapCropsToASquareOfTheShorterSide() {
        // 80x30 gives 30x30 and 20x50 gives 20x20: the side is the smaller of width and height.
        Bitmap wide = VideoCursorAdapter.roundBitmap(Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888), 10);
        Bitmap tall = VideoCursorAdapter.roundBitmap(Bitmap.createBitmap(20, 50, Bitmap.Config.ARGB_8888), 10);

        assertEquals(30, wide.getWidth());
        assertEquals(30, wide.getHeight());
        assertEquals(20, tall.getWidth());
        assertEquals(20, tall.getHeight());
    }

    @Test
    public void deleteFileIsFalseForAMissingFileAndRemovesAPresentOne() throws Exception {
        File present = folder.newFile("clip.mp4");

        // A missing file must give false rather than an exception; a present one gives true and is
        // removed.
        assertFalse(FileUtils.deleteFile(new File(folder.getRoot(), "missing.mp4")));
        assertTrue(FileUtils.deleteFile(present));
        assertFalse(present.exists());
    }
}
