/*
 * Ad listener whose callbacks all do nothing. It serves as a base that AdsHelper's interstitial
 * listener extends and overrides.
 */
package app.maker.video.reverse.com.reversevideo;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {

    private Context context;

    public InterstitialAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code, including 3, falls through with no action.
        switch (errorCode) {
            case 3:
                break;
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
