/*
 * Builds and loads the app's banner and interstitial ads, and checks connectivity. showBannerAd
 * passes its own handler to an AdHandlerListener, so the banner's container becomes visible only
 * after an ad loads. showInterstitialAd loads a full-screen ad and shows it as soon as its load
 * callback fires. The static fields hold the latest ad objects and handler between calls.
 */
package app.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.royalglobaldev.videocutter.vc.R;

/**
 * Static holders keep the last banner, interstitial and handler alive; each call replaces the
 * previous one, and MainActivity releases the banner and handler when it is destroyed.
 */
public class AdsHelper {

    static AdView bannerAdView;
    static InterstitialAd interstitialAd;

    static Handler messageHandler;

    /**
     * Must run on a thread with a Looper, normally the UI thread, because the Handler built below
     * binds to the calling thread's Looper and its callback changes a view.
     */
    public static void showBannerAd(final FrameLayout frameLayout, final Context context) {
        // The banner listener posts 121 to reveal the container
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                // Returning false passes the message on to the Handler's own handleMessage, which
                // does nothing here.
                return false;
            }
        });

        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdListener(new AdHandlerListener(context, messageHandler));
        // The banner is added at its natural size, centred horizontally in the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frameLayout.addView(bannerAdView, params);
        bannerAdView.loadAd(new AdRequest.Builder().build());

        System.out.println("admob called");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    public static void showInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The callback reads the static field rather than the instance it was attached to, so it
        // checks whichever interstitial the latest call to this method created.
        interstitialAd.setAdListener(new InterstitialAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown the moment it loads, so no further call is needed to display it.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
}
