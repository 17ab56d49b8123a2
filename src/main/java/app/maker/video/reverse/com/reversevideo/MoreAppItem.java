/*
 * Holds one promoted app's image file name on the catalog server and the link it opens when
 * tapped.
 */
package app.maker.video.reverse.com.reversevideo;

public class MoreAppItem {
    String imageName;
    String link;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
