package app.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.royalglobaldev.videocutter.vc.R;

/**
 * Static holders keep the last banner, interstitial and handler alive; each call replaces the
 * previous one, and MainActivity releases the banner and handler when it is destroyed.
 */
public class AdsHelper {

    static e_2 bannerAdView;
    static h interstitialAd;

    static Handler messageHandler;

    /**
     * The container stays as the caller left it until the ad listener reports an event, then
     * becomes visible, so an empty slot is not shown when no ad arrives.
     */
    public static void showBannerAd(final FrameLayout frameLayout, final Context context) {
        // The banner listener posts 121 to reveal the container
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                // Returning false lets the Handler's own handleMessage also run.
                return false;
            }
        });

        bannerAdView = new e_2(context);
        bannerAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        bannerAdView.setAdSize(d_2.g);
        bannerAdView.setAdListener(new AdHandlerListener(context, messageHandler));
        FrameLayout.LayoutParams pr = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frameLayout.addView(bannerAdView, pr);
        // Loading starts only after the view is attached with its unit id, size and listener set.
        bannerAdView.a(new c_2.a_2().a());

        System.out.println("admob called");
    }

    /**
     * Returns true only when an active network exists and reports connected; null means no
     * network.
     */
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
        interstitialAd = new h(context);
        interstitialAd.a(context.getResources().getString(R.string.admob_intersitials));
        interstitialAd.a(new c_2.a_2().a());
        interstitialAd.a(new InterstitialAdListener(context) {
            @Override
            public void a() {
                super.a();
                // Shows the interstitial only once it reports loaded, from within its load
                // callback.
                if (interstitialAd.a())
                    interstitialAd.b();
            }

            @Override
            public void a(int i) {
                super.a(i);
            }
        });
    }
}
