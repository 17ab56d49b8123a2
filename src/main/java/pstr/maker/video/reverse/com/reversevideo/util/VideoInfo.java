/*
 * Holds a video's title, width and height through plain getters and setters; width and height
 * start at 0 and the title at null until they are set.
 */
package pstr.maker.video.reverse.com.reversevideo.util;

public class VideoInfo {
    private int count = 0;
    private int height = 0;
    private String title;
    private int width = 0;

    public String getTitle() {
        return this.title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }
}
