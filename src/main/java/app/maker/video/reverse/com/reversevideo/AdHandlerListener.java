/*
 * Turns a banner ad's load event into message 121 on the given handler, so the handler's owner can
 * react to the load. Every other ad callback does nothing.
 */
package app.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

public class AdHandlerListener extends AdListener {

    private Context context;
    private Handler handler;

    public AdHandlerListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        // A fresh Message is posted on each load. If the handler is null, the load event is
        // dropped.
        Message message = new Message();
        message.what = 121;
        if(handler != null)
            handler.sendMessage(message);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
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
