package app.maker.video.reverse.com.reversevideo;

import android.app.Application;
import android.content.Context;

/**
 * The Application; keeps the application context for code that must not hold an activity.
 */
public class VideoCutterApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until Application.onCreate runs, so earlier callers of getAppContext get
        // null.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
