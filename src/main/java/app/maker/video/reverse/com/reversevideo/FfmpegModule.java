/*
 * Supplies the FFmpeg instance obtained for the application context.
 */
package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public class FfmpegModule {
    FFmpeg provideFFmpeg() {
        return FFmpeg.getInstance(VideoCutterApp.getAppContext());
    }
}
