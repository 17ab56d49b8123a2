/*
 * Starts EditVideoActivity with a video path and checks that injection hands it the FFmpeg
 * instance for the application context.
 */
package app.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

    @Test
    public void openingAVideoInjectsFfmpegFromTheApplicationContext() {
        Intent intent = new Intent().putExtra("videopath", "/sdcard/clip.mp4").putExtra("fromList", true);

        EditVideoActivity activity = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();

        // assertSame compares references, so a separate FFmpeg object fails even if it is equal.
        assertSame(FFmpeg.getInstance(VideoCutterApp.getAppContext()), activity.ffmpeg);
    }
}
