// Plain stand-in for the ads SDK's interstitial: a load reports loaded, through its listener, once
// the caller's code has returned to the main looper; showing it opens a dialog holding the banner's
// placeholder.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // This never calls onAdOpened or onAdClosed, which the real interstitial calls around
        // showing.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new AdView(context));
        dialog.show();
    }
}
