/*
 * Mutable static settings shared across the app: ad switches and counters, grid width, feature
 * flags, the promoted-apps list and the catalog server address.
 */
package app.maker.video.reverse.com.reversevideo;

import java.util.ArrayList;

public class AppConfig {

    public static boolean showBannerAds = true;
    public static boolean showInterstitialAds = true;
    public static int clickCount = 0;
    public static int interstitialInterval = 7;
    public static int gridColumns = 8;
    public static boolean enableGcm = true;
    public static boolean enableMoreApps = true;
    /**
     * Stays null until some code assigns a list.
     */
    public static ArrayList<MoreAppItem> moreApps = null;
    /**
     * Base URL of the catalog server, with its trailing slash.
     */
    public static String catalogUrl = "http://catalog.example/";
}
