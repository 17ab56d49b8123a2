/*
 * Returns true only when the file existed and File.delete removed it.
 */
package pstr.maker.video.reverse.com.reversevideo.util;

import java.io.File;

public class FileUtils {
    public static boolean deleteFile(File file) {
        if (file.exists() && file.delete()) {
            return true;
        }
        return false;
    }
}
